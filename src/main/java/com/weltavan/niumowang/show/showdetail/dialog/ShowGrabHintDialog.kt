/*
 * Shows a hint before a grab action, unless the caller says no hint is needed or the user has
 * chosen never to see it again. In those cases newInstance runs the callback at once with null and
 * returns no dialog, so callers must handle a null result. Otherwise tapping either button passes
 * that button's text to the callback and then dismisses the dialog. The ignore button also stores
 * a preference, so later newInstance calls skip the dialog.
 */
package com.weltavan.niumowang.show.showdetail.dialog

import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.utils.lux.LuxScreenUtil
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.sp.ShowPreference
import com.weltavan.niumowang.show.databinding.ShowGrabHintDialogBinding
import java.util.concurrent.TimeUnit

class ShowGrabHintDialog : MFV2DialogFragment() {

    private var binding: ShowGrabHintDialogBinding? = null
    /**
     * Assigned only by newInstance. When it is null, a button tap just dismisses the dialog.
     */
    private var actionCallback: ((String?) -> Unit)? = null

    companion object {
        fun newInstance(
            needHint: Boolean,
            nextActionCallback: ((String?) -> Unit)?,
        ): ShowGrabHintDialog? {
            // Both early exits call the callback synchronously, before newInstance returns null.
            if (!needHint) {
                nextActionCallback?.invoke(null)
                return null
            }
            if (ShowPreference.getInstance().showDetailGrabHintClosed) {
                nextActionCallback?.invoke(null)
                return null
            }
            return ShowGrabHintDialog().apply {
                actionCallback = nextActionCallback
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.show_grab_hint_dialog
    }

    override fun getWidth(): Int {
        // The dialog is 80% of the screen width; for example, a 1080 px screen gives 864.
        return (LuxScreenUtil.getScreenWidth() * 0.8f).toInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ShowGrabHintDialogBinding.bind(view)
        initViewClick()
    }

    private fun initViewClick() {
        // throttleFirst ignores further taps within one second, so a double tap runs the callback
        // once before dismiss.
        binding?.grabHintKnow?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            actionCallback?.invoke(binding?.grabHintKnow?.text?.toString())
            dismiss()
        }?.let { it.addToComposite() }
        binding?.grabHintIgnore?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            // The preference is written before the callback runs, so any newInstance call made
            // from the callback already skips the hint.
            ShowPreference.getInstance().showDetailGrabHintClosed = true
            actionCallback?.invoke(binding?.grabHintIgnore?.text?.toString())
            dismiss()
        }?.let { it.addToComposite() }
    }

    /**
     * Touching outside the dialog does not close it.
     */
    override fun canceledOnTouchOutside(): Boolean {
        return false
    }
}

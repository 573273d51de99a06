/*
 * Gives the same alert as LuxAlertDialog but inflates the common_dialog_lux_alert_ver layout, so
 * only the arrangement of the same views differs. A Builder collects the texts, listeners and
 * auto-dismiss flags, and Builder.build or the companion build attaches it to a fresh fragment.
 * onViewCreated applies those settings once, showing a part only when its text is non-empty, and
 * each button calls its listener before it dismisses. onDismiss drops the Builder, so its
 * listeners are no longer referenced.
 */
package com.weltavan.module.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.databinding.CommonDialogLuxAlertVerBinding

/**
 * Instances come from Builder.build or the companion build; every setting is read from the stored
 * builder, so one the system recreates after a rotation has none.
 */
class LuxAlertVerDialog : MFV2DialogFragment() {

    override fun getLayoutResId(): Int = R.layout.common_dialog_lux_alert_ver

    /**
     * Written only by Builder.build and set back to null in onDismiss. A null value hides every
     * part and skips every listener.
     */
    private var builder: Builder? = null

    private var binding: CommonDialogLuxAlertVerBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CommonDialogLuxAlertVerBinding.bind(view)
        binding?.luxAlertClose.visibleOrGone(builder?.closeIconVisible ?: false)
        // Because this is let on a nullable value rather than ?.let, a missing title still reaches
        // the block and makes the view gone.
        builder?.title.let {
            binding?.luxAlertTitle?.visibleOrGone(!it.isNullOrEmpty())
            binding?.luxAlertTitle?.text = it
        }
        builder?.message.let {
            binding?.luxAlertMessage?.visibleOrGone(!it.isNullOrEmpty())
            binding?.luxAlertMessage?.text = it
        }
        builder?.cancelText.let { cancelText ->
            binding?.luxAlertCancel?.visibleOrGone(!cancelText.isNullOrEmpty())
            binding?.luxAlertCancel?.text = cancelText
            binding?.luxAlertCancel?.setTextColor(res2Color(mf.common.res.R.color.color_323038))
            binding?.luxAlertCancel?.setOnClickListener {
                Tracker.onClick(it)
                // The listener is called first, with the fragment's possibly null Dialog, and
                // dismiss follows it.
                builder?.cancelListener?.invoke(dialog)
                // Dismisses unless the builder explicitly turned auto-dismiss off
                if (builder?.cancelAutoDismiss != false) {
                    dismiss()
                }
            }
        }
        builder?.confirmText.let { confirmText ->
            binding?.luxAlertConfirm?.visibleOrGone(!confirmText.isNullOrEmpty())
            binding?.luxAlertConfirm?.text = confirmText
            binding?.luxAlertConfirm?.setTextColor(res2Color(mf.common.res.R.color.color_FFFFFF))
            binding?.luxAlertConfirm?.setOnClickListener {
                Tracker.onClick(it)
                builder?.confirmListener?.invoke(dialog)
                // Only an explicit false for confirmAutoDismiss leaves the dialog showing; null
                // and true both dismiss.
                if (builder?.confirmAutoDismiss != false) {
                    dismiss()
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Once this is cleared, later button clicks call no listener but still dismiss, because a
        // null flag compares unequal to false.
        builder = null
    }

    class Builder {
        var closeIconVisible: Boolean? = null
        var title: CharSequence? = null
        var message: CharSequence? = null
        var cancelText: CharSequence? = null
        var cancelAutoDismiss: Boolean? = null
        var cancelListener: ((dialog: Dialog?) -> Unit)? = null
        var confirmText: CharSequence? = null
        var confirmAutoDismiss: Boolean? = null
        var confirmListener: ((dialog: Dialog?) -> Unit)? = null

        fun build(): LuxAlertVerDialog {
            val dialog = LuxAlertVerDialog()
            dialog.builder = this
            return dialog
        }
    }
    companion object {
        /**
         * The block configures a new Builder before build runs. For example, build { message =
         * "Sure?"; cancelText = "No" } shows only the message and the cancel button.
         */
        fun build(block: Builder.() -> Unit): LuxAlertVerDialog {
            val builder = Builder()
            block.invoke(builder)
            return builder.build()
        }
    }
}

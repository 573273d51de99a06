/*
 * Shows a fixed-width loading dialog with a message line and a progress bar plus a percent label.
 * Its views are bound once the dialog's view exists, and both setters then change them only while
 * the dialog is showing, so calls made before it is shown or after it is hidden have no effect.
 */
package com.weltavan.module.utils.videoselect.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.utils.lux.LuxScreenUtil
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.databinding.CommonVideoProcessDialogBinding

class VideoProcessDialog : MFV2DialogFragment() {
    companion object {
        fun newInstance(): VideoProcessDialog {
            val args = Bundle()
            val fragment = VideoProcessDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.common_video_process_dialog
    }

    private var binding: CommonVideoProcessDialogBinding? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding stays null until this point, so the safe calls in the setters skip any view
        // update made before the view exists.
        binding = CommonVideoProcessDialogBinding.bind(view)
        setMessage(null)
        setProcess(0f)
    }

    fun setMessage(msg: String?) {
        if (dialog?.isShowing != true) {
            return
        }
        binding?.preloadTitle?.text = msg ?: ""
    }

    @SuppressLint("SetTextI18n")
    fun setProcess(process: Float) {
        if (dialog?.isShowing != true) {
            return
        }
        val p = (process * 100).toInt()
        binding?.preloadProgressBar?.progress = p
        binding?.preloadProgressTv?.text = "${p}%"
    }

    override fun getTheme(): Int {
        return mf.common.res.R.style.CommonDialog_LoadingTheme
    }

    override fun gravity(): Int {
        return super.gravity()
    }

    override fun getWidth(): Int {
        // Takes 120dp off the full screen width, so the dialog never spans the whole width.
        return LuxScreenUtil.getScreenWidth() - 120.dp2px
    }

    /**
     * Returns false to the base dialog fragment, so touching outside the dialog does not cancel
     * it.
     */
    override fun canceledOnTouchOutside(): Boolean {
        return false
    }

}

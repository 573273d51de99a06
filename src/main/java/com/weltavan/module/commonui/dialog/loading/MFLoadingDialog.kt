/*
 * Shows a fixed 140dp square loading dialog with a tinted progress spinner and a message. The
 * message travels two ways: newInstance sets the field and also stores it in the arguments, and
 * onResume falls back to the arguments when the field is null, as it is after the fragment is
 * recreated.
 */
package com.weltavan.module.commonui.dialog.loading

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.databinding.LayoutLoadingDialogBinding
import mf.common.res.R

class MFLoadingDialog : MFV2DialogFragment() {

    private var binding: LayoutLoadingDialogBinding? = null
    var message: String? = null

    override fun getTheme() = R.style.CommonDialog_LoadingTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = LayoutLoadingDialogBinding.bind(view)
        // SRC_IN keeps the drawable's shape but replaces its color with the given resource.
        binding?.loadingProgressBar?.indeterminateDrawable?.setColorFilter(res2Color(mf.common.res.R.color.color_FF1D41), PorterDuff.Mode.SRC_IN)
    }

    override fun onResume() {
        super.onResume()
        if (message == null) message = arguments?.getString("message")
        // The text is applied on every resume, so a message assigned after show appears only once
        // onResume runs again.
        binding?.message?.text = message
    }

    override fun getLayoutResId() = com.weltavan.niumowang.app.R.layout.layout_loading_dialog

    override fun getWidth(): Int = 140.dp2px

    override fun getHeight(): Int = 140.dp2px

    companion object {
        fun newInstance(message: String? = null): MFLoadingDialog {
            val args = Bundle()
            val fragment = MFLoadingDialog()
            // A null message falls back to "加载中". The arguments bundle keeps it for recreation.
            fragment.message = message ?: "加载中"
            args.putString("message", fragment.message)
            fragment.arguments = args
            return fragment
        }
    }
}

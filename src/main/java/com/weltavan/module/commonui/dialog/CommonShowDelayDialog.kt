/*
 * Shows a dialog whose text view joins two argument strings, each tinted with its own color
 * resource, and dismisses it from the confirm button. newInstance stores both strings in the
 * arguments bundle and onViewCreated reads them back, so the text survives the fragment being
 * recreated.
 */
package com.weltavan.module.commonui.dialog

import android.os.Bundle
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.databinding.CommonDialogShowDelayBinding

/**
 * 以两种颜色拼接展示两段提示文字
 */
class CommonShowDelayDialog : MFV2DialogFragment() {

    override fun dimAmount(): Float = 0.4f

    override fun getLayoutResId(): Int = R.layout.common_dialog_show_delay

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = CommonDialogShowDelayBinding.bind(view)
        // The order of the append calls sets the order on screen, with the first string placed
        // before the second and no separator between them.
        val spanUtils = SpanUtils()
        spanUtils.append(arguments?.getString(KEY_TEXT_A))
            .setForegroundColor(res2Color(mf.common.res.R.color.color_323038))
        spanUtils.append(arguments?.getString(KEY_TEXT_B))
                .setForegroundColor(res2Color(mf.common.res.R.color.color_FF1D41))
        binding.showDelayText.text = spanUtils.create()
        // The click is tracked before the dialog is dismissed.
        binding.showDelaySure.setOnClickListener {
            Tracker.onClick(it)

            dismiss()
        }
    }

    companion object{
        private const val KEY_TEXT_A = "text_a"
        private const val KEY_TEXT_B = "text_b"

        fun newInstance(
                firstText: String?,
                secondText: String?,
        ): CommonShowDelayDialog {
            val bundle = Bundle()
            bundle.putString(KEY_TEXT_A, firstText)
            bundle.putString(KEY_TEXT_B, secondText)
            val fragment = CommonShowDelayDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}

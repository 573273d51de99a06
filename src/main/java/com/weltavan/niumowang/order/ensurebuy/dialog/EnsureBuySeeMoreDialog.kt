/*
 * Shows a full-width dialog at the bottom of the screen with a title, time, address and notice
 * taken from its arguments bundle, plus a tappable customer service phone line. newInstance writes
 * the bundle under the same private keys that onViewCreated reads. The confirm button closes it.
 */
package com.weltavan.niumowang.order.ensurebuy.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.view.clickspan.CellphoneClickSpan
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderEnsureDialogSeeMoreBinding

class EnsureBuySeeMoreDialog : MFV2DialogFragment() {

    override fun getLayoutResId() = R.layout.order_ensure_dialog_see_more

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = OrderEnsureDialogSeeMoreBinding.bind(view)

        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state,
        // where plain dismiss would throw.
        binding.confirm.setOnClickListener { dismissAllowingStateLoss() }
        // A missing key or null value leaves the view with null text, so it shows empty.
        binding.tvTitle.text = arguments?.getString(BUNDLE_TITLE)
        binding.tvTime.text = arguments?.getString(BUNDLE_TIME)
        binding.tvAddress.text = arguments?.getString(BUNDLE_ADDRESS)
        binding.tvNotice.text = arguments?.getString(BUNDLE_NOTICE)

        val builder = SpanUtils()
        builder.append("客服热线：")
        // Only the number carries the click span, so tapping the prefix "客服热线：" does nothing.
        builder.append(NMWAppManager.get().properties.customerPhone)
                .setClickSpan(CellphoneClickSpan(context, NMWAppManager.get().properties.customerPhone, ""))
        binding.tvTel.text = builder.create()
        // Without LinkMovementMethod the TextView would not pass taps to the click span.
        binding.tvTel.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * This width and the BOTTOM gravity below make the base dialog span the screen and anchor to
     * its lower edge.
     */
    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    companion object {
        private const val BUNDLE_TITLE = "BUNDLE_TITLE"
        private const val BUNDLE_TIME = "BUNDLE_TIME"
        private const val BUNDLE_ADDRESS = "BUNDLE_ADDRESS"
        private const val BUNDLE_NOTICE = "BUNDLE_NOTICE"

        /**
         * Any argument may be null, and its text view then stays blank.
         */
        fun newInstance(title: String?, time: String?, address: String?, notice: String?): EnsureBuySeeMoreDialog {
            val dialog = EnsureBuySeeMoreDialog()
            val bundle = Bundle()
            bundle.putString(BUNDLE_TITLE, title)
            bundle.putString(BUNDLE_TIME, time)
            bundle.putString(BUNDLE_ADDRESS, address)
            bundle.putString(BUNDLE_NOTICE, notice)
            dialog.arguments = bundle
            return dialog
        }
    }
}

/*
 * A bottom-anchored confirmation dialog that shows a unit price, a total price and an agreement
 * checkbox, and runs a caller-supplied callback on submit only when the agreement is ticked.
 * newInstance stores every input in plain fields. onViewCreated binds the layout, and initView
 * then copies those fields into the views before initViewClick wires the close and submit buttons.
 * Once set up, the agreement state lives in the protocol view, so submit reads it from there
 * rather than from the field.
 */
package com.weltavan.niumowang.transfer.transfercreate.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.transfer.R
import com.weltavan.niumowang.transfer.common.data.entity.PreTransferOrderEn
import com.weltavan.niumowang.transfer.databinding.TransferNormalCheckDialogBinding

class TransferNormalCheckDialog : MFV2DialogFragment() {

    private var binding: TransferNormalCheckDialogBinding? = null

    private var preOrderEn: PreTransferOrderEn? = null

    private var isProtocolSelect = false

    private var unitPrice: String? = null

    private var totalPrice: Int = 0

    private var submitClickListener: (() -> Unit)? = null

    companion object {
        /**
         * Inputs are assigned straight to the fragment's fields, not to arguments. A null
         * isProtocolSelect becomes false and a null totalPrice becomes 0.
         */
        fun newInstance(
            preOrderEn: PreTransferOrderEn? = null,
            isProtocolSelect: Boolean?,
            unitPrice: String?,
            totalPrice: Int?,
            listener: (() -> Unit)?
        ): TransferNormalCheckDialog {
            val fragment = TransferNormalCheckDialog()
            fragment.preOrderEn = preOrderEn
            fragment.isProtocolSelect = isProtocolSelect == true
            fragment.unitPrice = unitPrice
            fragment.totalPrice = totalPrice ?: 0
            fragment.submitClickListener = listener
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The prices, the agreement and the submit listener are not kept across recreation, so a
        // restored instance is closed instead of showing without them.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.transfer_normal_check_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding = TransferNormalCheckDialogBinding.bind(view)
        initView()
        initViewClick()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding?.inputPrice?.text = unitPrice

        val span = SpanUtils()
        // The total is shown as a whole number. For example, totalPrice 120 renders as "¥", a 2dp
        // gap, then "120". A null total passed to newInstance shows as "¥ 0".
        span.append("¥").appendSpace(2.dp2px).append("$totalPrice").setFontSize(16.dp2px)
        binding?.inputPriceTotal?.text = span.create()

        // The checkbox state is set before the label. initProtocolView returns early on a null
        // agreement, which leaves the checkbox shown without any agreement text.
        binding?.floatProtocolView?.isProtocolSelect = isProtocolSelect
        binding?.floatProtocolView?.initProtocolView(preOrderEn?.agreement)
    }

    private fun initViewClick() {
        binding?.titleClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding?.floatSubmitBtn?.setOnClickListener {
            // This reads the view's live state, which the user may have toggled after setup, not
            // the isProtocolSelect field.
            if (binding?.floatProtocolView?.isProtocolSelect == true) {
                // The listener runs before dismiss, so it is called while the dialog is still
                // attached.
                submitClickListener?.invoke()
                dismiss()
            } else {
                LuxToast.showToast("您未同意服务协议")
            }
        }
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getHeight(): Int {
        return 560.dp2px
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}

/*
 * Shows a bottom-anchored confirmation dialog for a transfer order. Its data comes from fields
 * that newInstance sets: the order, the price breakdown, the protocol flag, the hint price and a
 * callback. Once the view exists, onViewCreated binds the layout, initView fills the amount rows
 * and the submit view, and bindListeners wires the close and submit actions. The cash, points and
 * discount rows each show only when their amount is positive. Submitting hands the submit view's
 * protocol choice to the callback and then dismisses the dialog.
 */
package com.weltavan.niumowang.transfer.transfercreate.dialog

import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.niumowang.transfer.R
import com.weltavan.niumowang.transfer.common.data.entity.PreTransferOrderEn
import com.weltavan.niumowang.transfer.common.data.entity.PreTransferOrderPriceNormalEn
import com.weltavan.niumowang.transfer.databinding.TransferCreateCheckDialogBinding
import com.weltavan.niumowang.transfer.transfercreate.view.TransferCreateSubmitView


import java.math.BigDecimal

/**
 * 转单确认dialog
 */
class TransferCreateCheckDialog : MFV2DialogFragment() {

    private var preTransferOrder: PreTransferOrderEn? = null
    private var priceInfo: PreTransferOrderPriceNormalEn? = null
    private var protocolSelected: Boolean? = null
    /**
     * newInstance stores 0 here when it gets null. The value appears both as the headline amount
     * and as the submit view's hint.
     */
    private var submitHintPrice: Int = 0
    private var submitCallback: ((Boolean) -> Unit)? = null

    /**
     * Stays null until onViewCreated, so every access goes through a safe call.
     */
    private var binding: TransferCreateCheckDialogBinding? = null

    companion object {
        fun newInstance(
            preTransferOrder: PreTransferOrderEn? = null,
            priceInfo: PreTransferOrderPriceNormalEn?,
            protocolSelected: Boolean?,
            submitHintPrice: Int?,
            submitCallback: ((Boolean) -> Unit)?
        ) = TransferCreateCheckDialog().apply {
            // The arguments Bundle stays empty and these fields live only in memory, so a dialog
            // recreated by the system closes itself in onCreate.
            arguments = Bundle()
            this.preTransferOrder = preTransferOrder
            this.priceInfo = priceInfo
            this.protocolSelected = protocolSelected
            this.submitHintPrice = submitHintPrice ?: 0
            this.submitCallback = submitCallback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order, the prices and the submit callback are not kept across recreation, so a
        // restored instance is closed instead of showing without them.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getHeight(): Int {
        return 464.dp2px
    }

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutResId(): Int {
        return R.layout.transfer_create_check_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TransferCreateCheckDialogBinding.bind(view)
        // Both calls read the binding set just above, so they must run after it.
        initView()
        bindListeners()
    }

    private fun bindListeners() {
        binding?.titleClose?.setOnClickListener { dismissAllowingStateLoss() }
        binding?.dialogSubmitView?.setOnCreateSubmitListener(object : TransferCreateSubmitView.SubmitListener {
            override fun onSubmitClicked(isProtocolSelect: Boolean) {
                submitCallback?.invoke(isProtocolSelect)
                // The callback runs before the dialog closes. Unlike the close button, this uses
                // dismiss rather than dismissAllowingStateLoss.
                dismiss()
            }
        })
    }

    /**
     * Compares the amount as a Float, so null, zero and negative values all hide the row. For
     * example, 0.00 gives false and 0.01 gives true.
     */
    private fun hasPositiveAmount(value: BigDecimal?): Boolean {
        return value != null && value.toFloat() > 0
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // 金额
        binding?.amountTitleValue?.text = "¥${submitHintPrice}"

        // 现金
        binding?.cashLayout?.let { it.visibleOrGone(hasPositiveAmount(priceInfo?.refundTicketCashAmount)) }
        // The text is filled even when the row is hidden.
        binding?.cashValue?.text = "¥${priceInfo?.refundTicketCashAmount.safeStringStrip()}"

        // 积分
        binding?.pointLayout?.let { it.visibleOrGone(hasPositiveAmount(priceInfo?.refundPoint)) }
        // Whether this row shows depends only on refundPoint, not on refundPointAmount. If the
        // stripped strings are 100 and 1, the text reads 100（¥1).
        binding?.pointValue?.text = "${priceInfo?.refundPoint.safeStringStrip()}（¥${priceInfo?.refundPointAmount.safeStringStrip()})"

        // 优惠金额
        binding?.discountLayout?.let { it.visibleOrGone(hasPositiveAmount(priceInfo?.refundDiscountAmount)) }
        binding?.discountValue?.text = "¥${priceInfo?.refundDiscountAmount.safeStringStrip()}"

        // A null protocol flag starts the checkbox unselected.
        binding?.dialogSubmitView?.let { it.setProtocolSelect(protocolSelected ?: false) }
        binding?.dialogSubmitView?.setSubmitHintPrice(submitHintPrice)
        binding?.dialogSubmitView?.setSubmitBtnClickable(true)
        binding?.dialogSubmitView?.initProtocolView(preTransferOrder?.agreement)
    }
}

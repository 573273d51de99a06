/*
 * Shows a full-width bottom dialog, 560dp tall, that confirms a direct transfer. It shows the
 * total and unit prices and a refund breakdown whose rows appear only for positive amounts. It
 * also shows either a transfer/refund button pair or a single submit button, depending on whether
 * the price data asks to remind about refund. All inputs go through newInstance into fields;
 * onViewCreated binds the layout, fills it, then wires the clicks. Every action button first
 * requires the protocol view to be ticked, then reports to the caller's OnDirectClickListener, and
 * the dialog submits nothing itself.
 */
package com.weltavan.niumowang.transfer.transfercreate.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding4.view.clicks
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.isOverThan0
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.transfer.R
import com.weltavan.niumowang.transfer.common.data.entity.PreTransferOrderEn
import com.weltavan.niumowang.transfer.common.data.entity.PreTransferOrderPriceEn
import com.weltavan.niumowang.transfer.databinding.TransferDirectCheckDialogBinding
import java.util.concurrent.TimeUnit

class TransferDirectCheckDialog: MFV2DialogFragment() {
    private var preOrderEn: PreTransferOrderEn? = null
    private var orderPriceEn: PreTransferOrderPriceEn? = null
    /**
     * This is the initial tick state for the protocol view; the click checks read the view's live
     * state instead.
     */
    private var isProtocolSelect = false
    private var unitPrice: String? = null
    /**
     * Holds 0 when newInstance receives a null total.
     */
    private var totalPrice = 0
    private var binding: TransferDirectCheckDialogBinding? = null
    private var directClickListener: OnDirectClickListener? = null

    companion object {

        fun newInstance(
            preOrderEn: PreTransferOrderEn? = null,
            orderPriceEn: PreTransferOrderPriceEn?,
            isProtocolSelect: Boolean?,
            unitPrice: String?,
            totalPrice: Int?,
            listener: OnDirectClickListener?
        ): TransferDirectCheckDialog {
            // The arguments bundle stays empty, so every input lives only in the fields set below.
            val bundle = Bundle()
            val fragment = TransferDirectCheckDialog()
            fragment.arguments = bundle
            fragment.preOrderEn = preOrderEn
            fragment.orderPriceEn = orderPriceEn
            fragment.isProtocolSelect = isProtocolSelect ?: false
            fragment.unitPrice = unitPrice
            fragment.totalPrice = totalPrice ?: 0
            fragment.directClickListener = listener
            return fragment
        }
    }


    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = 560.dp2px

    override fun gravity(): Int = Gravity.BOTTOM

    override fun getLayoutResId(): Int {
        return R.layout.transfer_direct_check_dialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist before initView and initViewClick run, because both reach views
        // only through it and do nothing when it is null.
        binding = TransferDirectCheckDialogBinding.bind(view)
        initView()
        initViewClick()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Builds "¥", a 2dp gap and then the total, with setFontSize(16dp) applied after the
        // amount is appended.
        val priceStr = SpanUtils()
        priceStr.append("¥").appendSpace(2.dp2px).append(totalPrice.toString())
            .setFontSize(16.dp2px)
        binding?.inputPriceTotal?.text = priceStr.create()

        binding?.inputPrice?.text = unitPrice
        val refundDetail = orderPriceEn?.transferRefundAmountDetail
        // Each breakdown row is shown only when its amount is above 0. The value text is set
        // either way, so a hidden row still holds a string.
        binding?.cashLayout?.visibleOrGone(refundDetail?.refundTicketCashAmount.isOverThan0())
        binding?.cashValue?.text = "¥" + refundDetail?.refundTicketCashAmount.safeStringStrip()
        binding?.pointLayout?.visibleOrGone(refundDetail?.refundPoint.isOverThan0())
        // The point row shows the points followed by their cash value in parentheses.
        binding?.pointValue?.text =
            refundDetail?.refundPoint.safeStringStrip() + "（¥" + refundDetail?.refundPointAmount.safeStringStrip() + ")"
        binding?.discountLayout?.visibleOrGone(refundDetail?.refundDiscountAmount.isOverThan0())
        binding?.discountValue?.text = "¥" + refundDetail?.refundDiscountAmount.safeStringStrip()

        // A null remindRefund counts as false. That shows only the single submit button and hides
        // the refund block, the hint and the transfer/refund pair.
        val isRefund = orderPriceEn?.remindRefund ?: false
        binding?.refundLayout?.visibleOrGone(isRefund)

        val refundStr = SpanUtils()
        // The refund total comes from the direct-refund detail, not from the transfer refund
        // breakdown used for the rows above.
        refundStr.append("¥").appendSpace(2.dp2px)
            .append(orderPriceEn?.directRefundAmountDetail?.totalAmount.safeStringStrip().toString())
            .setFontSize(16.dp2px)
        binding?.refundValue?.text = refundStr.create()
        // The selection state is set before initProtocolView receives the agreement.
        binding?.floatProtocolView?.isProtocolSelect = isProtocolSelect
        binding?.floatProtocolView?.initProtocolView(preOrderEn?.agreement)
        binding?.floatHintText?.visibleOrGone(isRefund)
        binding?.floatCheckLayout?.visibleOrGone(isRefund)
        binding?.floatSubmitLayout?.visibleOrGone(!isRefund)
    }

    private fun initViewClick(){
        binding?.titleClose?.setOnClickListener {
            // dismissAllowingStateLoss avoids the exception that plain dismiss throws once the
            // host's state has been saved.
            this.dismissAllowingStateLoss()
        }
        // The refund rule link is not gated by the protocol check.
        binding?.refundRule?.setOnClickListener {
            directClickListener?.onRefundRuleClick()
        }
        // throttleFirst passes the first tap and drops any further taps within one second, so a
        // double tap fires one callback. The subscription is handed to the base class composite.
        binding?.floatCheckTransfer?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            if (checkProtocol()) {
                directClickListener?.onTransferClick()
            }
        }?.let { it.addToComposite() }
        binding?.floatCheckRefund?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            if (checkProtocol()) {
                directClickListener?.onRefundClick()
            }
        }?.let { it.addToComposite() }
        // The single submit button raises the same onTransferClick as the transfer button of the
        // pair.
        binding?.floatSubmitBtn?.clicks()?.throttleFirst(1, TimeUnit.SECONDS)?.subscribe {
            if (checkProtocol()) {
                directClickListener?.onTransferClick()
            }
        }?.let { it.addToComposite() }
    }

    private fun checkProtocol(): Boolean {
        // Reads the protocol view's current selection, so a tick made inside the dialog counts.
        // Otherwise a toast tells the user the service agreement has not been accepted, and the
        // action is dropped.
        if(binding?.floatProtocolView?.isProtocolSelect == true) return true
        LuxToast.showToast("您未同意服务协议")
        return false
    }

    /**
     * These are the callbacks the host implements, and the dialog does not dismiss itself after
     * any of these taps.
     */
    interface OnDirectClickListener{
        fun onRefundClick()
        fun onTransferClick()
        fun onRefundRuleClick()
    }
}

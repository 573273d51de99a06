/*
 * Shows a refund's amount breakdown in a full-width dialog anchored to the bottom of the screen.
 * newInstance stores the TransferOrderRefundDetailEn in a field. onViewCreated then binds the
 * view, fills the total, ticket-price and service-fee rows from that detail, and wires the close
 * button. The point row and the service-fee section are shown or hidden based on their amounts.
 */
package com.weltavan.niumowang.transfer.common.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.isOverThan0
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.transfer.R
import com.weltavan.niumowang.transfer.common.data.entity.TransferOrderRefundDetailEn
import com.weltavan.niumowang.transfer.databinding.TransferDialogRefundAmountDetailBinding

class RefundAmountDetailDialog : MFV2DialogFragment() {

    /**
     * Set in onViewCreated, and every later access goes through a safe call.
     */
    private var binding: TransferDialogRefundAmountDetailBinding? = null
    /**
     * Read only in initView, so newInstance must assign it before the view is created.
     */
    private var detailEn: TransferOrderRefundDetailEn? = null

    companion object {
        fun newInstance(detailEn: TransferOrderRefundDetailEn?): RefundAmountDetailDialog {
            val dialog = RefundAmountDetailDialog()
            dialog.detailEn = detailEn
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding has to exist before initView and initViewClick run, because both read it.
        binding = TransferDialogRefundAmountDetailBinding.bind(view)
        initView()
        initViewClick()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding?.amountSumNum?.text = "¥${detailEn?.totalAmount}"

        binding?.amountTicketPriceTotal?.text = "总额  ¥${detailEn?.ticketPrice?.total}"
        binding?.amountTicketPriceCash?.text = "¥${detailEn?.ticketPrice?.cash}"
        // Visibility depends only on the point money amount, and the point text below is set even
        // when this layout is hidden.
        binding?.amountTicketPricePointLayout?.visibleOrGone(detailEn?.ticketPrice?.pointMoneyAmount.isOverThan0())
        // Shows the point count followed by its cash equivalent in parentheses.
        binding?.amountTicketPricePointText?.text = "${detailEn?.ticketPrice?.point}（¥${detailEn?.ticketPrice?.pointMoneyAmount}）"

        val serviceCash = detailEn?.serviceFee?.cash
        val serviceTotal = detailEn?.serviceFee?.total
        // The service section shows only when its total passes isOverThan0; the total label shows
        // the total and the cash label shows the cash.
        binding?.amountServiceLayout?.visibleOrGone(serviceTotal.isOverThan0())
        binding?.amountServiceNum?.text = "总额  ¥${serviceTotal.safeStringStrip()}"
        binding?.amountServiceCash?.text = "¥${serviceCash.safeStringStrip()}"
    }

    private fun initViewClick() {
        // Tracker.onClick records the tap before dismiss closes the dialog.
        binding?.amountClose?.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.transfer_dialog_refund_amount_detail
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }
}

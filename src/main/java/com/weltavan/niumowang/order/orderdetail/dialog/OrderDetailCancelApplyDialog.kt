/*
 * Shows a refund confirmation for an order's distance guarantee. It displays the cancel text with
 * highlighted parts and a confirm button labelled with the guarantee fee. newInstance keeps the
 * guarantee and the callback in fields, not in the empty arguments bundle. onViewCreated reads
 * those fields to fill the views, and a confirm tap runs the callback and then closes the dialog.
 */
package com.weltavan.niumowang.order.orderdetail.dialog

import com.weltavan.module.utils.lux.res2Color
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.weltavan.module.api.entity.OrderDistanceGuaranteeEn
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.MFStringUtils
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderDetailCancelApplyDialogBinding

class OrderDetailCancelApplyDialog : MFV2DialogFragment() {

    private var binding: OrderDetailCancelApplyDialogBinding? = null

    /**
     * May be null, and every read goes through a safe call, so the dialog still opens without text
     * or fee.
     */
    private var guarantee: OrderDistanceGuaranteeEn? = null
    private var onConfirm: (() -> Unit)? = null

    companion object {
        fun newInstance(en: OrderDistanceGuaranteeEn?, onConfirm: (() -> Unit)?): OrderDetailCancelApplyDialog {
            val fragment = OrderDetailCancelApplyDialog()
            val bundle = Bundle()
            fragment.arguments = bundle

            fragment.guarantee = en
            fragment.onConfirm = onConfirm

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guarantee and callback are not kept across recreation, so a restored instance is
        // closed instead of showing empty with a confirm that refunds nothing.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.order_detail_cancel_apply_dialog
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = OrderDetailCancelApplyDialogBinding.bind(view)
        val spanUtils = SpanUtils()
        // Parts of the cancel text listed as highlight text are colored
        MFStringUtils.split(guarantee?.cancelText, guarantee?.cancelHighlightText).forEach {
            // This is a substring test on cancelHighlightText, so any piece that occurs anywhere
            // inside it is colored, not only a piece equal to the whole highlight.
            if (guarantee?.cancelHighlightText?.contains(it) == true) {
                spanUtils.append(it).setForegroundColor(res2Color(R.color.color_FB5200))
            } else {
                spanUtils.append(it)
            }
        }

        binding?.applyMessage?.text = spanUtils.create()

        // The fee is turned into a BigDecimal and formatted by safeStringStrip before the ¥ sign
        // and label are prefixed.
        binding?.applyConfirm?.text = "确认退款 ¥${guarantee?.guaranteeFee?.toBigDecimal().safeStringStrip()}"

        binding?.applyCancel?.setOnClickListener {
            this@OrderDetailCancelApplyDialog.dismissAllowingStateLoss()
        }
        // The callback runs before dismiss. With no callback, a tap only closes the dialog.
        binding?.applyConfirm?.setOnClickListener {
            onConfirm?.invoke()
            this@OrderDetailCancelApplyDialog.dismiss()
        }
    }

}

/*
 * Header above the voucher list that shows either one title or two switchable tabs. setData finds
 * the first two distinct types among ENTRANCE_CODE and PURCHASE_CODE. With two types it shows a
 * tab bar with the left tab selected, with one type a single title, and with neither it hides
 * itself. Tab clicks change leftSelected and report that tab's type to the listener. setSelectData
 * moves the highlight from outside without calling the listener.
 */
package com.weltavan.niumowang.order.et3voucher.view

import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.ktx.visibleOrInvisible
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.weltavan.module.api.entity.OrderFulfillmentDetailTicketEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderViewEticketV3VoucherTitleBinding

class ETicketV3TitleView : FrameLayout {

    /**
     * Inflated and attached to this view in the constructor.
     */
    private var binding: OrderViewEticketV3VoucherTitleBinding? = null
    private var tabClickListener: ((String?) -> Unit)? = null

    private var firstVoucherType: String? = null  // 第一个券种
    private var secondVoucherType: String? = null  // 第二个券种
    /**
     * True while the left tab, which holds the first type, is highlighted; the click handlers use
     * it to ignore taps on the tab that is already selected.
     */
    private var leftSelected = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = OrderViewEticketV3VoucherTitleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The selected tab shows its underline and bold red text. The other tab's underline is made
     * invisible, so it keeps its space, and its text turns regular grey.
     */
    private fun selectTab(leftSelected: Boolean) {
        this.leftSelected = leftSelected
        binding?.voucherTitleTwoLeftLine?.let { it.visibleOrInvisible(leftSelected) }
        binding?.voucherTitleTwoRightLine?.let { it.visibleOrInvisible(!leftSelected) }
        styleTab(binding?.voucherTitleTwoLeftText, leftSelected)
        styleTab(binding?.voucherTitleTwoRightText, !leftSelected)
    }

    private fun styleTab(tv: TextView?, checked: Boolean) {
        if (checked) {
            tv?.setTypeface(Typeface.DEFAULT_BOLD)
            tv?.setTextColor(res2Color(R.color.color_FF1D41))
        } else {
            tv?.setTypeface(Typeface.DEFAULT)
            tv?.setTextColor(res2Color(R.color.color_95949D))
        }
    }

    /**
     * Any type other than ENTRANCE_CODE, including null, gets the second title.
     */
    private fun voucherTitleOf(type: String?): String {
        return if ("ENTRANCE_CODE" == type) "入场凭证" else "配票凭证"
    }

    fun setData(voucherList: List<OrderFulfillmentDetailTicketEn>?) {
        // Reset so that types from a previous list cannot carry over into this one.
        firstVoucherType = null
        secondVoucherType = null
        if (voucherList.isNullOrEmpty()) {
            this.visibleOrGone(false)
            return
        }
        // Keeps the first recognised type and stops at the first different recognised type,
        // skipping any other type. For example, [PURCHASE_CODE, PURCHASE_CODE, ENTRANCE_CODE]
        // gives first = PURCHASE_CODE and second = ENTRANCE_CODE, so the purchase tab sits on the
        // left.
        for (voucher in voucherList) {
            val ticketVoucherType = voucher.ticketVoucherType
            if (ticketVoucherType == "ENTRANCE_CODE" || ticketVoucherType == "PURCHASE_CODE") {
                if (firstVoucherType == null) {
                    firstVoucherType = ticketVoucherType
                } else if (firstVoucherType != ticketVoucherType) {
                    secondVoucherType = ticketVoucherType
                    break
                }
            }
        }

        // Reached when the list has no ENTRANCE_CODE or PURCHASE_CODE voucher.
        if (firstVoucherType.isNullOrEmpty() && secondVoucherType.isNullOrEmpty()) {
            this.visibleOrGone(false)
            return
        }

        if (!firstVoucherType.isNullOrEmpty() && !secondVoucherType.isNullOrEmpty()) {
            this.visibleOrGone(true)
            binding?.voucherTitleTwo?.let { it.visibleOrGone(true) }
            binding?.voucherTitleOne?.let { it.visibleOrGone(false) }
            // Every setData resets the selection to the left tab without notifying the listener.
            selectTab(true)
            binding?.voucherTitleTwoLeftText?.text = voucherTitleOf(firstVoucherType)
            binding?.voucherTitleTwoLeft?.setOnClickListener {
                // A tap on the tab that is already selected does nothing, so the listener hears
                // only real switches.
                if (leftSelected) return@setOnClickListener
                selectTab(true)
                tabClickListener?.invoke(firstVoucherType)
            }

            binding?.voucherTitleTwoRightText?.text = voucherTitleOf(secondVoucherType)
            binding?.voucherTitleTwoRight?.setOnClickListener {
                if (!leftSelected) return@setOnClickListener
                selectTab(false)
                tabClickListener?.invoke(secondVoucherType)
            }
        } else {
            this.visibleOrGone(true)
            binding?.voucherTitleTwo?.let { it.visibleOrGone(false) }
            binding?.voucherTitleOne?.let { it.visibleOrGone(true) }
            // In this branch firstVoucherType is set and secondVoucherType is null.
            binding?.voucherTitleOneText?.text = voucherTitleOf(firstVoucherType ?: secondVoucherType)
        }
    }

    /**
     * The click handlers read this field when tapped, so the listener may be set before or after
     * setData.
     */
    fun setOnTabClickListener(listener: ((String?) -> Unit)?) {
        this.tabClickListener = listener
    }

    /**
     * Moves the highlight to the tab whose type matches the ticket, without calling the tab
     * listener. A type that matches neither tab selects the right one. A null ticket, a single
     * title or a hidden header leaves the view unchanged.
     */
    fun setSelectData(ticketEn: OrderFulfillmentDetailTicketEn?) {
        ticketEn ?: return
        if (!firstVoucherType.isNullOrEmpty() && !secondVoucherType.isNullOrEmpty()) {
            selectTab(ticketEn.ticketVoucherType == firstVoucherType)
        }
    }

}

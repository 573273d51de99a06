/*
 * Binds locked orders into list rows that show the title, time, price, quantity and total, plus
 * optional seat and discount lines and a payment countdown. A caller passes elapsed milliseconds
 * to notifyForCountdown. Each order then works out its own remaining time, and its row is
 * refreshed with PAYLOAD_COUNT, which sends the bind to the payload convert overload so only the
 * countdown views are rewritten. refreshByLeftTime is shared by both bind paths and switches a row
 * between the pay state and the cancel state.
 */
package com.weltavan.niumowang.order.orderlock.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.isOverThan0
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.TimeMillisUtils
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.common.data.entity.OrderLockEn
import com.weltavan.niumowang.order.databinding.OrderLayoutOrderLockItemBinding

/**
 * 无票预约Adapter
 */
class OrderLockV2Adapter : BaseQuickAdapter<OrderLockEn, BaseViewHolder>(R.layout.order_layout_order_lock_item) {

    /**
     * The payload overload of convert does not inspect this value, so any non-empty payload list
     * sends the bind there.
     */
    companion object {
        /**
         * 只用于更新倒计时的Payload
         */
        const val PAYLOAD_COUNT = 1
    }

    /**
     * Expects the milliseconds elapsed since the countdown started. Every order in data updates
     * its remaining time from that value, then gets a payload-only change, so RecyclerView rebinds
     * it without redrawing the whole row.
     */
    fun notifyForCountdown(countMills: Long) {
        data.forEachIndexed { index, orderLockEn ->
            orderLockEn.buildCountLeftTime(countMills)
            notifyItemChanged(index, PAYLOAD_COUNT)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: OrderLockEn) {
        val itemViewBinding = OrderLayoutOrderLockItemBinding.bind(holder.itemView)

        // Null names and times become empty strings, so a recycled row never keeps the previous
        // order's text.
        itemViewBinding.tvTitle.text = item.showName ?: ""
        itemViewBinding.tvTime.text = item.showTime ?: ""

        //价格
        itemViewBinding.tvOriginalPrice.text = item.getSeatPlanNameOrPrice()

        //座位数
        itemViewBinding.tvNum.text = "${item.qty}${item.seatPlanUnitName ?: "张"}"

        //总价
        val total = SpanUtils().append(item.total.safeStringStrip()).setFontSize(16, true).setBold()
            .append("元")
            .create()
        itemViewBinding.tvPrice.text = total

        //显示看台信息
        itemViewBinding.tvSeatInfo.visibleOrGone(!item.ticketTitle.isNullOrEmpty())
        itemViewBinding.tvSeatInfo.text = item.ticketTitle
        itemViewBinding.tvOriginalPriceComment.visibleOrGone(!item.originalPriceComment.isNullOrEmpty())
        itemViewBinding.tvOriginalPriceComment.text = item.originalPriceComment
        // The savings line is shown only when cutPrice passes isOverThan0, but its text is set
        // either way.
        itemViewBinding.tvCutPrice.visibleOrGone(item.cutPrice.isOverThan0())
        itemViewBinding.tvCutPrice.text =
            "立省" + item.cutPrice.safeStringStrip() + "元"
        // A full bind shows countLeftTime, or reserveTime while it is still 0 before the first
        // tick; later ticks refresh it through the payload path.
        refreshByLeftTime(itemViewBinding, item.getCountLeftTime().takeIf { it != 0L } ?: item.reserveTime)
    }

    /**
     * Handles payload binds such as countdown ticks, rewriting only the countdown-related views
     * and leaving titles and prices from the last full bind untouched.
     */
    override fun convert(holder: BaseViewHolder, item: OrderLockEn, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val itemViewBinding = OrderLayoutOrderLockItemBinding.bind(holder.itemView)
        refreshByLeftTime(itemViewBinding, item.getCountLeftTime())
    }

    /**
     * A non-null leftTime of 0 or more shows the pay button and countdown and hides cancel, while
     * null or a negative value does the reverse; for example, -1 ms leaves only the cancel button
     * visible. The formatted string is written even when the countdown view is hidden.
     */
    private fun refreshByLeftTime(
        itemBinding: OrderLayoutOrderLockItemBinding?,
        leftTime: Long?
    ) {
        val leftTimeStr = TimeMillisUtils.timeMillisToSecondV2(leftTime)
        val isLastTime = (leftTime != null && leftTime >= 0)
        itemBinding?.tvToPayment?.visibleOrGone(isLastTime)
        itemBinding?.tvCountDown?.visibleOrGone(isLastTime)
        itemBinding?.tvCountDown?.text = leftTimeStr
        itemBinding?.tvCancelOrder?.visibleOrGone(!isLastTime)
    }

}

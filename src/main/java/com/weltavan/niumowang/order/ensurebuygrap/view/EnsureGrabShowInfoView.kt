/*
 * Fills an order summary card from an IOrderItemPost, using its nested show, session and seat-plan
 * entries. The card shows the poster, the show name, the venue (hidden when empty), the session
 * name, a seat line and a price-and-quantity line. Styled text for the seat and price lines is
 * assembled with SpanUtils before being set on the binding's views.
 */
package com.weltavan.niumowang.order.ensurebuygrap.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderEnsureShowInfoViewBinding

class EnsureGrabShowInfoView : FrameLayout {

    private var binding: OrderEnsureShowInfoViewBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = OrderEnsureShowInfoViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /** 刷新所有的演出信息 */
    fun initViewByPost(orderItemPost: IOrderItemPost?) {
        val showEn = orderItemPost?.showEn
        val showSessionEn = orderItemPost?.showSessionEn
        val seatPlanEn = orderItemPost?.seatPlanEn
        binding?.showPoster?.load(showEn?.posterBigUrl)
        binding?.showName?.text = showEn?.showName
        binding?.showVenueName?.visibleOrGone(!showEn?.venueName.isNullOrEmpty())
        binding?.showVenueName?.text = showEn?.venueName
        binding?.showTime?.text = showSessionEn?.sessionName
        refreshSeatInfo(orderItemPost?.ticketSeatInfo, orderItemPost?.isShowSeat)
        val span = SpanUtils()
        // Without a seat plan name, the line falls back to the whole original price followed by
        // the price type string.
        if (seatPlanEn?.seatPlanName.isNullOrEmpty()) {
            span.append("${seatPlanEn?.originalPriceInt}")
            span.append(seatPlanEn?.priceTypeStr)
        } else {
            span.append(seatPlanEn?.seatPlanName)
        }
        if (!seatPlanEn?.comments.isNullOrEmpty()) {
            span.append(" ${seatPlanEn?.comments}")
        }
        // 直观价格
        if ((orderItemPost?.count ?: 0) > 0) {
            // The price view is written only when count is positive; with a zero or null count it
            // keeps whatever text it already had.
            span.appendSpace(10.dp2px)
            span.append("X")
            span.appendSpace(2.dp2px)
            span.append("${orderItemPost?.count}")
            span.appendSpace(2.dp2px)
            // The seat plan's unit takes precedence over the post's count unit when both exist.
            span.append(seatPlanEn?.unit ?: orderItemPost?.countUnit)
            binding?.seatTicketPrice?.text = span.create()
        }
    }

    private fun refreshSeatInfo(seatTicketDesc: String?, isConstSeat: Boolean?) {
        binding?.seatTicket?.visibleOrGone(!seatTicketDesc.isNullOrEmpty())
        val spanUtils = SpanUtils()
        spanUtils.append(seatTicketDesc)
        // Only an explicit true adds the connected-seat icon after the description; null is
        // treated as false.
        if (isConstSeat == true) {
            spanUtils.appendImage(R.drawable.order_seat_connected)
        }
        binding?.seatTicket?.text = spanUtils.create()
    }
}

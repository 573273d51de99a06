/*
 * A FrameLayout that inflates its own binding when built and fills poster, show name, venue,
 * session time, a seat line and a price-with-quantity line from an IOrderItemPost. initViewByPost
 * is the entry point: it reads the show, session and seat plan entities, passes the seat line to
 * bindSeatTicket, and builds the price line with SpanUtils. The binding is nullable, so every
 * write is skipped while it is null.
 */
package com.weltavan.niumowang.order.ensurebuggrap.view

import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderEnsureShowInfoViewBinding


class EnsureGrabShowInfoView: FrameLayout {

    private var binding: OrderEnsureShowInfoViewBinding? = null

    /**
     * Passing this with attachToRoot true adds the inflated views as children of this FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        binding = OrderEnsureShowInfoViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The seat line is hidden for null or empty text, yet its span is still built and assigned;
     * the connected-seat icon is added only when isShowSeat is exactly true, so null counts as
     * false.
     */
    private fun bindSeatTicket(seatTicket: String?, isShowSeat: Boolean?) {
        binding?.seatTicket?.visibleOrGone(!seatTicket.isNullOrEmpty())
        val spanUtils = SpanUtils()
        spanUtils.append(seatTicket)
        if (isShowSeat == true) {
            spanUtils.appendImage(R.drawable.order_seat_connected)
        }
        binding?.seatTicket?.text = spanUtils.create()
    }

    fun initViewByPost(post: IOrderItemPost?) {
        val showEn = post?.showEn
        val showSessionEn = post?.showSessionEn
        val seatPlanEn = post?.seatPlanEn

        binding?.showPoster?.load(showEn?.posterBigUri)
        binding?.showName?.text = showEn?.showName
        binding?.showVenueName?.visibleOrGone(!showEn?.venueName.isNullOrEmpty())
        binding?.showVenueName?.text = showEn?.venueName
        binding?.showTime?.text = showSessionEn?.sessionName

        bindSeatTicket(post?.ticketSeatInfo, post?.isShowSeat)

        val stringSpan = SpanUtils()
        // Without a seat plan name the line shows original price then price type; otherwise only
        // the name.
        if (seatPlanEn?.seatPlanName.isNullOrEmpty()) {
            stringSpan.append(seatPlanEn?.originalPriceInt?.toString() ?: "null")
            stringSpan.append(seatPlanEn?.priceTypeStr)
        } else {
            stringSpan.append(seatPlanEn?.seatPlanName)
        }
        if (!seatPlanEn?.comments.isNullOrEmpty()) {
            stringSpan.append(" ${seatPlanEn?.comments}")
        }

        // For count 2 and unit "pcs" this appends a 10dp gap, "X", 2dp, "2", 2dp, "pcs"; the price
        // view is assigned only when count is above zero, so a zero or null count leaves its
        // earlier text.
        post?.count?.let { count ->
            if (count > 0) {
                stringSpan.appendSpace(10.dp2px)
                stringSpan.append("X")
                stringSpan.appendSpace(2.dp2px)
                stringSpan.append(count.toString())
                stringSpan.appendSpace(2.dp2px)
                // The seat plan unit takes precedence over the post's countUnit.
                stringSpan.append(seatPlanEn?.unit ?: post.countUnit)
                binding?.seatTicketPrice?.text = stringSpan.create()
            }
        }

    }
}

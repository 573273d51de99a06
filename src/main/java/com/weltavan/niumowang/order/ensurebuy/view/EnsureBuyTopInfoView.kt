/*
 * Shows the top part of the order screen: the show, session, ticket title and seat count, plus a
 * chip list of pre-order notes. initBaseView fills the text from the ticket detail.
 * initPreOrderView filters the notes and shows the reminder block only when some remain. Taps on
 * the reminder block and on the chip list both go to the listener's onRefundRemindClick, while the
 * expand area goes to onShowPopViewClick.
 */
package com.weltavan.niumowang.order.ensurebuy.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.api.entity.ShowTicketDetailEn
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.order.common.data.entity.EnsureOrderV2En
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyTopInfoViewBinding
import com.weltavan.niumowang.order.ensurebuy.adapter.OrderDeliveryAdapter

/**
 *  其它 view
 */
class EnsureBuyTopInfoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var viewBinding: OrderEnsureBuyTopInfoViewBinding? = null
    private val deliveryTagAdapter = OrderDeliveryAdapter()
    private var clickListener: OnTopViewClickListener? = null

    init {
        viewBinding = OrderEnsureBuyTopInfoViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initViewClick()
    }

    private fun initView() {
        viewBinding?.deliveryTags?.run {
            // Notes are laid out as horizontal chips that wrap across lines.
            this.layoutManager = ChipsLayoutManager.newBuilder(context).setOrientation(ChipsLayoutManager.HORIZONTAL).build()
            this.adapter = deliveryTagAdapter
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViewClick() {
        viewBinding?.ticketRefundReminderLayout?.setOnClickListener {
            Tracker.onClick(it)
            clickListener?.onRefundRemindClick()
        }
        // taps on the tag list count as a click on the refund reminder
        viewBinding?.deliveryTags?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                clickListener?.onRefundRemindClick()
            }
            // Returning false leaves the event unconsumed, so the list still handles its own touch
            // handling.
            return@setOnTouchListener false
        }
        viewBinding?.topExpandLayout?.setOnClickListener {
            Tracker.onClick(it)
            clickListener?.onShowPopViewClick()
        }
    }

    fun setOnTopViewClickListener(listener: OnTopViewClickListener?) {
        this.clickListener = listener
    }

    @SuppressLint("SetTextI18n")
    fun initBaseView(ticketDetailEn: ShowTicketDetailEn?, count: Int) {
        // A non-empty city name gets a "·" separator before the show name, giving "city·showName".
        // A null or empty city adds nothing.
        val cityDesc = ticketDetailEn?.show?.cityName?.let { if (it.isNotEmpty()) "$it·" else "" } ?: ""
        viewBinding?.showName?.text = cityDesc + ticketDetailEn?.show?.showName

        viewBinding?.sessionName?.text = ticketDetailEn?.session?.sessionName

        val ticketTitle = ticketDetailEn?.ticket?.ticketTitle
        viewBinding?.seatTicketInfo?.run {
            // The ticket title line is hidden when the title is null or empty.
            val isEmpty = ticketTitle == null || ticketTitle.isEmpty()
            val visibleOrGone = !isEmpty
            visibleOrGone(visibleOrGone)
        }
        viewBinding?.seatTicketInfo?.text = ticketTitle
        // The seat count text is built by the ticket detail from count; it is null when the detail
        // is null.
        viewBinding?.seatTicketCount?.text = ticketDetailEn?.getSeatCountDesc(count, true)
    }

    fun initPreOrderView(ensureOrderEn: EnsureOrderV2En?) {
        // Notes of type "showPreSale" and "invoiceDescription" are left out of this list.
        val preOrderTextTips = ensureOrderEn?.preOrderTextTips?.filter {
            it.noteType != "showPreSale" && it.noteType != "invoiceDescription"
        }
        viewBinding?.ticketRefundReminderLayout?.run {
            // The block is hidden if the order or its tips are null, or if every tip was filtered
            // out.
            val visibleOrGone = !(preOrderTextTips==null || preOrderTextTips.isEmpty())
            visibleOrGone(visibleOrGone)
        }
        deliveryTagAdapter.setList(preOrderTextTips)
    }

    interface OnTopViewClickListener {

        fun onRefundRemindClick()

        fun onShowPopViewClick()

    }
}

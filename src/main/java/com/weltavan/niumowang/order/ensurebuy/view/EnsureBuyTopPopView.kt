/*
 * Builds the top pop-up panel of the ensure-buy order screen: it inflates its layout, sets up two
 * lists (wrapped delivery/refund tags and vertical ticket-face notes), and forwards taps to one
 * OnTopViewClickListener. The host calls initBaseView to fill the show, session and ticket text,
 * and calls initPreOrderView once order data arrives to fill the note lists and tips. Listeners
 * are attached in init and read clickListener when tapped, so the host may set or replace the
 * listener at any time.
 */
package com.weltavan.niumowang.order.ensurebuy.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.weltavan.module.api.entity.ShowTicketDetailEn
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.lux.LuxScreenUtil
import com.weltavan.niumowang.app.entity.api.ServiceNoteTag
import com.weltavan.niumowang.order.common.data.entity.EnsureOrderV2En
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyTopPopViewBinding
import com.weltavan.niumowang.order.ensurebuy.adapter.EnsureBuySeatInfoAdapter
import com.weltavan.niumowang.order.ensurebuy.adapter.OrderDeliveryAdapter

class EnsureBuyTopPopView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Assigned in init before any other member runs, so the safe-calls below only guard the
     * nullable type.
     */
    private var viewBinding: OrderEnsureBuyTopPopViewBinding? = null
    private val deliveryTagAdapter = OrderDeliveryAdapter()
    private val seatInfoAdapter = EnsureBuySeatInfoAdapter()

    private var clickListener: OnTopViewClickListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        viewBinding = OrderEnsureBuyTopPopViewBinding.inflate(inflater, this, true)
        initView()
        initViewClick()
    }

    private fun initView() {
        // Caps the scroll area at screen height minus 300dp so the panel never fills the whole
        // screen.
        viewBinding?.popScrollView?.setMaxHeight(LuxScreenUtil.getScreenHeight() - 300.dp2px)

        viewBinding?.deliveryTags?.apply {
            // Lays tags out horizontally and wraps them onto new lines, chip style.
            layoutManager = ChipsLayoutManager.newBuilder(this@EnsureBuyTopPopView.context)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build()
            adapter = deliveryTagAdapter
        }

        // 票面信息
        viewBinding?.ensureSeatInfoRecycler?.apply {
            layoutManager = LinearLayoutManager(this@EnsureBuyTopPopView.context, RecyclerView.VERTICAL, false)
            adapter = seatInfoAdapter
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViewClick() {
        viewBinding?.ticketRefundReminderLayout?.setOnClickListener {
            clickListener?.onRefundRemindClick()
        }
        // Returning false leaves the touch to the RecyclerView so it can still scroll. Every
        // ACTION_UP on the tags, including one that ends a drag, opens the refund reminder, the
        // same as tapping its layout.
        viewBinding?.deliveryTags?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                clickListener?.onRefundRemindClick()
            }
            return@setOnTouchListener false
        }
        viewBinding?.topCloseLayout?.setOnClickListener {
            clickListener?.onClosePopViewClick()
        }
        // The dimmed mask and the close button both ask the host to close the panel.
        viewBinding?.topPopMask?.setOnClickListener {
            clickListener?.onClosePopViewClick()
        }
    }

    fun setOnTopViewClickListener(listener: OnTopViewClickListener?) {
        this.clickListener = listener
    }

    /**
     * 初始化基本信息
     * @param ticketDetailEn ShowTicketDetailEn
     * @param count 购票数量
     */
    @SuppressLint("SetTextI18n")
    fun initBaseView(ticketDetailEn: ShowTicketDetailEn?, count: Int) {
        // 演出信息
        viewBinding?.posterView?.load(ticketDetailEn?.show?.showPosterUrl)
        // Example: city "Shanghai" and show "Live" give "Shanghai·Live"; with an empty or null
        // city only the show name is shown.
        val cityName = if (TextUtils.isEmpty(ticketDetailEn?.show?.cityName)) "" else ticketDetailEn?.show?.cityName + "·"
        viewBinding?.showName?.text = cityName + ticketDetailEn?.show?.showName
        viewBinding?.venueName?.text = ticketDetailEn?.show?.venueName
        viewBinding?.sessionName?.text = ticketDetailEn?.session?.sessionName
        // 票面信息 座位、数量
        val ticketTitle = ticketDetailEn?.ticket?.ticketTitle
        // The ticket title row is gone when the title is null or empty.
        viewBinding?.seatTicketInfo?.visibleOrGone(!TextUtils.isEmpty(ticketTitle))
        viewBinding?.seatTicketInfo?.text = ticketTitle
        viewBinding?.seatTicketCount?.text = ticketDetailEn?.getSeatCountDesc(count, true)
    }

    /**
     * Called again for each new order; each call rebinds both lists and the tip.
     */
    fun initPreOrderView(ensureOrderEn: EnsureOrderV2En?) {

        // 票面信息
        val serviceNoteTags: MutableList<ServiceNoteTag> = ArrayList()
        // Copies the tags into a new list, so a null order or null tag list shows an empty list.
        ensureOrderEn?.ticketNoteTags?.let { serviceNoteTags.addAll(it) }
        // Replaces the adapter's listener; the adapter reads the order through onGetEnsureOrderEn,
        // which returns the order from this call.
        seatInfoAdapter.setOnSeatClickListener(object : EnsureBuySeatInfoAdapter.OnSeatInfoClickListener {
            override fun onGetEnsureOrderEn() = ensureOrderEn
            override fun onAptitudeClick() {
                clickListener?.onAptitudeClick()
            }
        })
        seatInfoAdapter.setNewInstance(serviceNoteTags)

        // 观演提醒
        viewBinding?.topPopTip?.text = ensureOrderEn?.disclaimer
        viewBinding?.topPopTip?.visibleOrGone(!TextUtils.isEmpty(ensureOrderEn?.disclaimer))
        // 退款规则
        val refundNoteTips = ensureOrderEn?.preOrderTextTips?.filter { it.noteType != "showPreSale" && it.noteType != "invoiceDescription" }
        viewBinding?.ticketRefundReminderLayout?.visibleOrGone(!refundNoteTips.isNullOrEmpty())
        deliveryTagAdapter.setList(refundNoteTips)
    }

    /**
     * Implemented by the host; all three callbacks run on the UI thread from click or touch
     * events.
     */
    interface OnTopViewClickListener {
        fun onAptitudeClick()
        fun onClosePopViewClick()
        fun onRefundRemindClick()
    }
}

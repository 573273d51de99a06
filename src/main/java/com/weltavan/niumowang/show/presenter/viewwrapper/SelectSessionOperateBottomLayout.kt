/*
 * Lets the user pick a ticket count for a session and a purchase path. onBindData stores the order
 * item and passes its count through setTicketCount, which clamps it, updates the counter views and
 * writes it back into the item. setOperateButton then shows one or two purchase buttons. The plus
 * and minus buttons reach the same setTicketCount, and the purchase buttons hand their label to
 * the OperateCallback set through setOnCallback.
 */
package com.weltavan.niumowang.show.presenter.viewwrapper

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.entity.api.ShowSessionEn
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper
import com.weltavan.niumowang.show.databinding.ShowSelectSessionOperateBottomLayoutBinding
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.view.toast.LuxToast
import kotlin.math.max
import kotlin.math.min

class SelectSessionOperateBottomLayout(
        context: Context,
        attrs: AttributeSet?
) :
        FrameLayout(context, attrs) {
    private var binding: ShowSelectSessionOperateBottomLayoutBinding? = null
    /**
     * Shared state for all counting methods: while it is null, addTicket, minusTicket and
     * setTicketCount change nothing.
     */
    private var orderItem: IOrderItemPost? = null
    /**
     * Mirrors the displayed count, kept within 1..maxBuyCount by setTicketCount, except after
     * resetViews sets it to 0.
     */
    private var ticketCount = 0
    private var callback: OperateCallback? = null

    init {

        // Inflated into this layout, so the child views exist before the listeners are bound
        // below.
        binding =
                ShowSelectSessionOperateBottomLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        initView()
        bindClickListeners()
    }

    private fun initView() {
    }

    private fun bindClickListeners() {
        binding?.addCountBtn?.setOnClickListener {
            addTicket()
        }
        binding?.minusCountBtn?.setOnClickListener {
            minusTicket()
        }
        binding?.leftBuyTv?.setOnClickListener {
            // Passes the button's current label, so the name matches whatever setOperateButton
            // last set.
            callback?.gotoSelectSeatPlan(binding?.leftBuyTv?.text?.toString())
        }
        binding?.rightBuyTv?.setOnClickListener {
            callback?.gotoSelectSeat(binding?.rightBuyTv?.text?.toString())
        }
    }

    private fun addTicket() {
        orderItem?.let {
            // The per-order limitation is checked before stock: with limitation 4, maxBuyCount 6
            // and a count of 4, the limit toast shows, not the stock one.
            if (ticketCount >= it.limitation) {
                LuxToast.showToast("最多购买" + it.limitation + "张哦")
            } else if (ticketCount >= it.maxBuyCount) {
                LuxToast.showToast("已达库存上限了哦")
            } else {
                val nextCount = ticketCount + 1
                setTicketCount(nextCount)
                ShowTrackHelper.trackClickStock("add", nextCount, it.showEn)
            }
        }
    }

    private fun minusTicket() {
        orderItem?.let {
            // Reaches 0 from a count of 1; setTicketCount then clamps the shown count back to 1.
            val lastCount = ticketCount - 1
            // Re-enables plus once the count drops below stock.
            if (lastCount < it.maxBuyCount) {
                binding?.addCountBtn?.setEnabled(true)
            }
            setTicketCount(lastCount)
            ShowTrackHelper.trackClickStock("minus", lastCount, it.showEn)
        }
    }

    private fun setOperateButton(showSessionEn: ShowSessionEn?) {
        // Seat-picking sessions get two buttons, and the left one leads to the ticket-face choice;
        // other sessions get a single confirm button.
        if (showSessionEn?.isSupportSeatPicking() == true) {
            binding?.rightBuyTv?.setVisibility(View.VISIBLE)
            binding?.leftBuyTv?.setVisibility(View.VISIBLE)
            binding?.leftBuyTv?.setEnabled(true)
            binding?.leftBuyTv?.setText("选票面")
            binding?.leftBuyTv?.setBackgroundResource(R.drawable.app_btn_yellow_left_radius)
        } else {
            binding?.rightBuyTv?.setVisibility(View.GONE)
            binding?.leftBuyTv?.setVisibility(View.VISIBLE)
            binding?.leftBuyTv?.setEnabled(true)
            binding?.leftBuyTv?.setText("确定")
            binding?.leftBuyTv?.setBackgroundResource(R.drawable.app_btn_main)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setTicketCount(inCount: Int) {
        orderItem?.let {
            // Clamps to 1..maxBuyCount: with maxBuyCount 5, an input of 0 gives 1 and 9 gives 5.
            // If maxBuyCount is below 1, min wins and the count falls below 1.
            val count = max(inCount, 1)
            ticketCount = min(count, it.maxBuyCount)
            binding?.count?.text = "" + ticketCount
            binding?.minusCountBtn?.setSelected(ticketCount > 1)
            binding?.minusCountBtn?.setEnabled(ticketCount > 1)
            binding?.addCountBtn?.setSelected(ticketCount < it.maxBuyCount)
            it.count = ticketCount
            val showEn = it.showEn
            // The seating notice shows only for non-permanent sessions where isDaipai() is false,
            // and its text changes once the count exceeds 3.
            if (showEn != null && !showEn.isPermanent && !showEn.isDaipai()) {
                if (ticketCount > 3) {
                    binding?.countNotifyTv?.setText("同订单3张以上尽可能连座")
                } else {
                    binding?.countNotifyTv?.setText("同订单3张及以内保证连座")
                }
                binding?.countNotifyTv?.setTextColor(res2Color(R.color.color_CFCFCF))
                binding?.countNotifyTv
                    ?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.app_promotion_notify, 0, 0, 0)
                binding?.countNotifyTv?.setVisibility(View.VISIBLE)
            } else {
                binding?.countNotifyTv?.setVisibility(View.GONE)
            }
        }
    }

    fun onBindData(orderItemPost: IOrderItemPost?) {
        orderItem = orderItemPost
        // orderItem must be set first, because setTicketCount does nothing while it is null; a
        // missing count starts at 1.
        setTicketCount(orderItemPost?.count ?: 1)
        setOperateButton(orderItemPost?.showSessionEn)
        binding?.root?.visibleOrGone(true)
    }

    fun resetViews() {
        // Clears the counter but keeps orderItem and the enabled states, so the next plus press
        // goes from 0 to 1.
        ticketCount = 0
        binding?.count?.text = ""
        binding?.minusCountBtn?.setSelected(false)
        binding?.addCountBtn?.setSelected(false)
    }

    fun setOnCallback(callback: OperateCallback?) {
        this.callback = callback
    }

    interface OperateCallback {
        fun gotoSelectSeatPlan(buttonName: String?)
        fun gotoSelectSeat(buttonName: String?)
    }
}

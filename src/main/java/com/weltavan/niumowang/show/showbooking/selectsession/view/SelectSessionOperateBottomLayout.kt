/*
 * Bottom bar of the session page with a ticket-count stepper and one or two buy buttons.
 * onBindData stores the order item and oversea host URL, clamps the count through setTicketCount
 * and picks the button layout from the session's seat options. The add and minus clicks check the
 * order item's limits, then route through setTicketCount, which updates the stepper, the seating
 * note and the listener. Buy clicks go to the oversea seat page when a host URL is set; otherwise
 * the left button goes to the seat plan and the right to seat selection.
 */
package com.weltavan.niumowang.show.showbooking.selectsession.view

import com.weltavan.module.view.toast.LuxToast
import com.weltavan.module.ktx.visibleOrGone
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.app.entity.api.ShowSessionEn
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper
import com.weltavan.niumowang.show.databinding.ShowSelectSessionOperateBottomLayoutBinding
import kotlin.math.max
import kotlin.math.min

class SelectSessionOperateBottomLayout : FrameLayout {

    /**
     * Stays null until onBindData; the stepper methods return early while it is null.
     */
    private var orderItemPost: IOrderItemPost? = null
    private var overseaHostUrl: String? = null
    /**
     * Held in 1..maxBuyCount by setTicketCount; resetViews puts it back to 0.
     */
    private var ticketCount = 0
    private var bottomClickListener: OnBottomClickListener? = null

    private var binding: ShowSelectSessionOperateBottomLayoutBinding? =
        ShowSelectSessionOperateBottomLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
        bindClickListeners()
    }

    private fun init() {}
    private fun addTicket() {
        val orderItemPost = orderItemPost ?: return
        // The purchase limit is checked before stock, so with limitation 4 and maxBuyCount 6 a
        // count of 4 shows the limit toast.
        if (ticketCount >= orderItemPost.limitation) {
            LuxToast.showToast("最多购买" + orderItemPost.limitation + "张哦")
            return
        }
        if (ticketCount >= orderItemPost.maxBuyCount) {
            LuxToast.showToast("已达库存上限了哦")
            return
        }
        val i = ticketCount + 1
        setTicketCount(i)
        ShowTrackHelper.trackClickStock("add", i, orderItemPost.showEn)
    }

    // With an oversea host URL set, both buy buttons lead to the oversea seat page
    private fun tryGotoOverseaSeat(buttonName:String?): Boolean {
        // Returning true makes the buy click handlers skip their normal navigation.
        if (!overseaHostUrl.isNullOrEmpty()) {
            bottomClickListener?.gotoOverseaSeat(buttonName)
            return true
        }
        return false
    }

    private fun bindClickListeners() {
        binding?.addCountBtn?.setOnClickListener {
            addTicket()
        }
        binding?.minusCountBtn?.setOnClickListener {
            minusTicket()
        }
        // Each buy button passes its current text, which setOperateButton chose, as the button
        // name.
        binding?.leftBuyTv?.setOnClickListener {
            val buttonName=binding?.leftBuyTv?.text?.toString()
            if (tryGotoOverseaSeat(buttonName)) return@setOnClickListener
            bottomClickListener?.gotoSelectSeatPlan(buttonName)
        }
        binding?.rightBuyTv?.setOnClickListener {
            val buttonName=binding?.rightBuyTv?.text?.toString()
            if (tryGotoOverseaSeat(buttonName)) return@setOnClickListener
            bottomClickListener?.gotoSelectSeat(buttonName)
        }
    }


    private fun minusTicket() {
        val orderItemPost = orderItemPost ?: return
        // Re-enables add once the lowered count is under the stock cap.
        if (ticketCount - 1 < orderItemPost.maxBuyCount) {
            binding?.addCountBtn?.isEnabled = true
        }
        // The minus button is disabled at a count of 1, and setTicketCount raises anything lower
        // back to 1.
        val i = ticketCount - 1
        setTicketCount(i)
        ShowTrackHelper.trackClickStock("minus", i, orderItemPost.showEn)
    }


    /**
     * Both seat picking and seat plan show two buttons; seat picking alone shows only the right
     * button; otherwise only the left button shows, so its click goes to gotoSelectSeatPlan.
     */
    private fun setOperateButton(showSessionEn: ShowSessionEn?) {
        if (showSessionEn?.isSupportSeatPicking == true && showSessionEn.isSupportSeatPlan) {
            binding?.leftBuyTv?.visibility = VISIBLE
            binding?.leftBuyTv?.isEnabled = true
            binding?.leftBuyTv?.text = "选票面"
            binding?.leftBuyTv?.setBackgroundResource(R.drawable.app_btn_yellow_left_radius)
            binding?.rightBuyTv?.visibility = VISIBLE
            binding?.rightBuyTv?.text = "选座位"
            binding?.rightBuyTv?.setBackgroundResource(R.drawable.app_btn_main_right_radius_round)
        } else if (showSessionEn?.isSupportSeatPicking == true) {
            binding?.leftBuyTv?.visibility = GONE
            binding?.rightBuyTv?.visibility = VISIBLE
            binding?.rightBuyTv?.isEnabled = true
            binding?.rightBuyTv?.text = "确定"
            binding?.rightBuyTv?.setBackgroundResource(R.drawable.app_btn_main)
        } else {
            binding?.leftBuyTv?.visibility = VISIBLE
            binding?.leftBuyTv?.isEnabled = true
            binding?.leftBuyTv?.text = "确定"
            binding?.leftBuyTv?.setBackgroundResource(R.drawable.app_btn_main)
            binding?.rightBuyTv?.visibility = GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setTicketCount(inCount: Int) {
        val orderItemPost = orderItemPost ?: return
        var count = inCount
        // The lower bound is applied first, so a maxBuyCount below 1 wins: with maxBuyCount 0, an
        // input of 3 becomes 1 and then 0.
        count = max(count, 1)
        // With maxBuyCount 6, an input of 9 ends as 6.
        count = min(count, orderItemPost.maxBuyCount)
        ticketCount = count
        binding?.count?.text = ticketCount.toString() + ""
        binding?.minusCountBtn?.isSelected = ticketCount > 1
        binding?.minusCountBtn?.isEnabled = ticketCount > 1
        binding?.addCountBtn?.isSelected = ticketCount < orderItemPost.maxBuyCount
        // Fires on every set, including the first one from onBindData.
        bottomClickListener?.onCountChange(ticketCount)

        val showEn: ShowEn? = orderItemPost.showEn
        // The seating note shows only for shows that are neither permanent nor Daipai; 4 tickets
        // get the seats-together-where-possible text, and 3 or fewer get the guaranteed-adjacent
        // text.
        if (showEn != null && !showEn.isPermanent && !showEn.isDaipai) {
            if (ticketCount > 3) {
                binding?.countNotifyTv?.text="同订单3张以上尽可能连座"
            } else {
                binding?.countNotifyTv?.text="同订单3张及以内保证连座"
            }
            binding?.countNotifyTv?.setTextColor(res2Color(R.color.color_CFCFCF))
            binding?.countNotifyTv?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.app_promotion_notify, 0, 0, 0)
            binding?.countNotifyTv?.visibility = VISIBLE
        } else {
            binding?.countNotifyTv?.visibility = GONE
        }
    }

    fun onBindData(orderItemPost: IOrderItemPost?, overseaHostUrl:String?) {
        this.orderItemPost = orderItemPost
        this.overseaHostUrl=overseaHostUrl
        // When the order item is null, setTicketCount returns at once and the old count stays.
        setTicketCount(orderItemPost?.count ?: 1)
        setOperateButton(orderItemPost?.showSessionEn)
        binding?.root?.visibleOrGone(true)
    }

    /**
     * Keeps the bound order item, so the next add goes from 0 to 1.
     */
    fun resetViews() {
        ticketCount = 0
        binding?.count?.text = ""
        binding?.minusCountBtn?.setSelected(false)
        binding?.addCountBtn?.setSelected(false)
    }

    fun setOnBottomClickListener(bottomClickListener: OnBottomClickListener?) {
        this.bottomClickListener = bottomClickListener
    }

    /**
     * Implemented by the page hosting this bar; the three goto methods receive the clicked
     * button's text.
     */
    interface OnBottomClickListener {
        fun onCountChange(count: Int)
        fun gotoSelectSeat(buttonName:String?)
        fun gotoSelectSeatPlan(buttonName:String?)
        fun gotoOverseaSeat(buttonName:String?)
    }
}

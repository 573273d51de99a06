/*
 * Drives the bottom purchase bar of a show order page, where the user picks a ticket quantity,
 * sees the price and seating notices for it, and continues. onBindData stores the order item and
 * resets the count to 1. Every later plus/minus click then goes through setTicketCount, which
 * clamps the count, writes it back into the order item and redraws all dependent views.
 * BuyOperateCallback lets the host supply the limit text, refresh the VIP tip and handle the next
 * click. Call setOnCallback before onBindData, or the limit text is not applied.
 */
package com.weltavan.niumowang.show.presenter.viewwrapper

import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.ktx.visibleOrGone
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.weltavan.module.ktx.toFragmentActivity
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.module.utils.java.StringUtils
import com.weltavan.module.commonui.dialog.noun.NounDescDataUtil
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper
import com.weltavan.niumowang.show.databinding.ShowBuyOperateBottomLayoutBinding
import kotlin.math.max
import kotlin.math.min

class ShowBuyOperateBottomLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Set once in init and never cleared in this class, which is why the non-null assertions below
     * hold.
     */
    private var binding: ShowBuyOperateBottomLayoutBinding? = null
    private var callback: BuyOperateCallback? = null
    private var orderItemPost: IOrderItemPost? = null
    /**
     * Stays 0 until the first bind; resetViews also sets it back to 0.
     */
    private var ticketCount = 0

    init {
        binding = ShowBuyOperateBottomLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        applyStrikeThroughStyle()
        bindClickListeners()
    }

    private fun applyStrikeThroughStyle() {
        binding?.totalOriginalPrice?.apply {
            // Assigning flags replaces every paint flag, anti-aliasing included, so anti-aliasing
            // has to be turned back on after it.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            paint.isAntiAlias = true
        }
    }

    private fun bindClickListeners() {
        binding?.addCountBtn?.setOnClickListener { addTicketCount() }
        binding?.minusCountBtn?.setOnClickListener { minusTicketCount() }
        binding?.llNext?.setOnClickListener { callback?.nextBtnClick() }
    }

    /**
     * The purchase limitation is checked before stock, so with limitation 4, stock 6 and count 4
     * the user sees the limit toast, not the stock one.
     */
    private fun addTicketCount() {
        val orderItemPost = orderItemPost ?: return
        if (ticketCount < orderItemPost.limitation) {
            if (ticketCount < orderItemPost.maxBuyCount) {
                val count = ticketCount + 1
                setTicketCount(count)
                ShowTrackHelper.trackClickStock("add", count, orderItemPost.showEn)
            } else {
                LuxToast.showToast("已达库存上限了哦")
            }
        } else {
            LuxToast.showToast("最多购买" + orderItemPost.limitation + "张哦")
        }
    }


    private fun minusTicketCount() {
        val orderItemPost = orderItemPost ?: return
        // Re-enables the plus button once the lowered count drops below stock.
        if (ticketCount - 1 < orderItemPost.maxBuyCount) binding?.addCountBtn?.isEnabled = true
        val count = ticketCount - 1
        setTicketCount(count)
        ShowTrackHelper.trackClickStock("minus", count, orderItemPost.showEn)
    }

    @SuppressLint("SetTextI18n")
    private fun setTicketCount(inCount: Int) {
        val itemPost = orderItemPost ?: return
        // Clamps into 1..maxBuyCount: 0 becomes 1, and 7 with stock 6 becomes 6. Because min is
        // applied last, a stock of 0 yields 0.
        ticketCount = min(max(inCount, 1), itemPost.maxBuyCount)
        binding!!.count.text = "" + ticketCount
        binding!!.minusCountBtn.isSelected = ticketCount > 1
        binding!!.minusCountBtn.isEnabled = ticketCount > 1
        binding!!.addCountBtn.isSelected = ticketCount < itemPost.maxBuyCount
        // The order item's count is written before any price field below is read, so every read in
        // this method comes after the update.
        itemPost.count = ticketCount
        val compensatedPrice = itemPost.compensatedPrice
        // Picks one notice: a split fee plus service fee, the split fee alone, the service fee
        // alone (when the price overflows and the guarantee switch is on), or none. Grab-ticket
        // mode hides it again further down.
        if (compensatedPrice > 0 && itemPost.isPriceOverflowOriginalPrice && NMWAppManager.get()
                .functionProperty.isGuaranteeFeeSwitchOpen
        ) {
            binding!!.priceOverflowNotifyTv.text =
                "额外产生的拆单费" + itemPost.compensatedPrice + "元及服务费由第三方收取"
            binding!!.priceOverflowNotifyTv.visibility = VISIBLE
        } else if (itemPost.compensatedPrice > 0) {
            binding!!.priceOverflowNotifyTv.text =
                "额外产生的拆单费" + itemPost.compensatedPrice + "元由第三方收取"
            binding!!.priceOverflowNotifyTv.visibility = VISIBLE
        } else if (itemPost.isPriceOverflowOriginalPrice && NMWAppManager.get()
                .functionProperty.isGuaranteeFeeSwitchOpen
        ) {
            binding!!.priceOverflowNotifyTv.text = "额外产生的服务费由第三方收取"
            binding!!.priceOverflowNotifyTv.visibility = VISIBLE
        } else {
            binding!!.priceOverflowNotifyTv.visibility = GONE
        }

        // The listener is replaced on each count change and captures the current order item.
        binding!!.priceOverflowNotifyTv.setOnClickListener {
            ShowTrackHelper.trackOrderCompensatedFee(itemPost.compensatedPrice, itemPost.showOID)
            var fm: FragmentManager? = null
            // If the context is not a FragmentActivity, fm stays null and is passed on as null.
            val activity = context.toFragmentActivity()
            if (activity != null) {
                fm = activity.supportFragmentManager
            }
            //抢票时不展示弹框
            if (!itemPost.isGrapTicket) NounDescDataUtil.showCompensatedFeeData(fm)
        }
        val showEn = itemPost.showEn
        if (showEn != null && showEn.isSupportAlipayZhimaCredit && !itemPost.isGrapTicket) {
            binding!!.zhimaTagTv.visibility = VISIBLE
        } else {
            binding!!.zhimaTagTv.visibility = GONE
        }
        // Seating notices appear only for shows that are neither permanent nor daipai.
        if (showEn != null && !showEn.isPermanent && !showEn.isDaipai) {
            if (itemPost.isPackage) {
                if (ticketCount > 1) {
                    binding!!.countNotifyTv.text = "多套套票之间不保证连座"
                    binding!!.countNotifyTv.setTextColor(res2Color(R.color.color_CFCFCF))
                    binding!!.countNotifyTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.app_buy_notify, 0, 0, 0
                    )
                } else {
                    binding!!.countNotifyTv.text = "套票内所含票品保证连座"
                    binding!!.countNotifyTv.setTextColor(Color.parseColor("#FB5200"))
                    binding!!.countNotifyTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.mtl_show_bottom_promis_flag, 0, 0, 0
                    )
                }
            } else {
                // Three tickets still get the guaranteed wording; four switch to the best-effort
                // wording.
                if (ticketCount > 3) {
                    binding!!.countNotifyTv.text = "同订单3张以上尽可能连座"
                    binding!!.countNotifyTv.setTextColor(res2Color(R.color.color_CFCFCF))
                    binding!!.countNotifyTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.app_buy_notify, 0, 0, 0
                    )
                } else {
                    binding!!.countNotifyTv.text = "同订单3张及以内保证连座"
                    binding!!.countNotifyTv.setTextColor(Color.parseColor("#FB5200"))
                    binding!!.countNotifyTv.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.mtl_show_bottom_promis_flag, 0, 0, 0
                    )
                }
            }
            binding!!.countNotifyTv.visibility = VISIBLE
        } else {
            binding!!.countNotifyTv.visibility = GONE
        }
        // Continuing is possible only when the computed total is positive.
        binding!!.next.isEnabled = itemPost.totalTicketPrice > 0
        if (itemPost.isGrapTicket) {
            // Grab-ticket totals use the original unit price times the count, e.g. 380 × 2 shows
            // 760, and skip the strikethrough and fee notice.
            binding!!.totalPrice.text = "" + itemPost.originalPrice * itemPost.count
            binding!!.originalPrice.text =
                "" + itemPost.originalPrice + "元/" + itemPost.countUnit
            binding!!.totalOriginalPrice.visibility = GONE
            binding!!.priceOverflowNotifyTv.visibility = GONE
        } else {
            binding!!.totalPrice.text = "" + itemPost.uiPrice
            binding!!.originalPrice.text =
                "" + itemPost.uiSingleTicketPrice + "元/" + itemPost.countUnit
            binding!!.totalOriginalPrice.text = itemPost.originalPrices.toString()
            // The struck-through original total shows only when it exceeds the actual ticket
            // total.
            binding!!.totalOriginalPrice.visibility =
                if (itemPost.originalPrices > itemPost.totalTicketPrice) VISIBLE else GONE
        }
        if (itemPost.isSupportPromotion) {
            // With promotion support, the host decides the tip and may call updateVipTicketTip
            // itself. Otherwise the tip is hidden here.
            callback?.refreshVipTicketTip(
                "" + itemPost.originalPrice,
                "" + itemPost.price,
                "" + itemPost.count
            )
        } else {
            updateVipTicketTip(false, "")
        }
        updateGrapTicketView(itemPost.isGrapTicket)
    }

    /**
     * Toggles the grab notice, the split line and the button label between the grab-ticket and
     * normal-purchase modes.
     */
    private fun updateGrapTicketView(isGrapTicket: Boolean) {
        binding?.grapNotifyTv?.visibility = if (isGrapTicket) VISIBLE else GONE
        binding?.splitLine?.visibility = if (isGrapTicket) GONE else VISIBLE
        binding?.next?.text = if (isGrapTicket) "立即抢票" else "确定"
    }

    /**
     * Setting the count to 1 here resets any earlier choice. If the item is null, setTicketCount
     * returns early, but the bar is still shown.
     */
    fun onBindData(orderItemPost: IOrderItemPost?) {
        this.orderItemPost = orderItemPost
        val buyTipText = callback?.getBuyCountNotifyText()
        // An empty or null callback text leaves the previous limit text in place.
        if (StringUtils.isNotEmpty(buyTipText)) {
            binding?.limitTv?.text = buyTipText
        }
        setTicketCount(1)
        binding!!.root.visibleOrGone(true)
    }

    /**
     * Clears only the display and the count. The stored order item is kept, so plus/minus still
     * work afterwards, starting from a count of 0.
     */
    fun resetViews() {
        ticketCount = 0
        binding!!.count.text = ""
        binding!!.minusCountBtn.isSelected = false
        binding!!.addCountBtn.isSelected = false
        binding!!.next.isEnabled = false
        binding!!.totalPrice.text = "--"
        binding!!.originalPrice.text = ""
        binding!!.totalOriginalPrice.visibility = GONE
    }

    fun setOnCallback(callback: BuyOperateCallback?) {
        this.callback = callback
    }

    fun updateVipTicketTip(visible: Boolean, tip: String?) {
        if (visible) {
            binding!!.tvVipTip.visibility = VISIBLE
            binding!!.tvVipTip.text = tip
        } else {
            binding!!.tvVipTip.visibility = GONE
        }
    }

    /**
     * Implemented by the host: next handles the continue tap, refreshVipTicketTip gets string
     * prices and quantity, and getBuyCountNotifyText is read on each bind.
     */
    interface BuyOperateCallback {
        fun nextBtnClick()

        fun refreshVipTicketTip(originPrice: String?, price: String?, qty: String?)

        fun getBuyCountNotifyText(): String?
    }
}

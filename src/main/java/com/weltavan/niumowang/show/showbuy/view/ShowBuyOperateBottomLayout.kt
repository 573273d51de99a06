/*
 * Renders the bottom bar of a ticket purchase screen: a quantity stepper, the total and per-unit
 * prices, seating and fee notices, and the confirm button. A host calls setOnCallback, then
 * onBindData with the order item, which resets the quantity to 1 and shows the bar. The plus and
 * minus buttons go through addOne and minuOne into setTicketCount, which clamps the count, writes
 * it into the shared order item and redraws every dependent view from it. The confirm area only
 * forwards its click to the callback.
 */
package com.weltavan.niumowang.show.showbuy.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.weltavan.module.utils.java.StringUtils
import com.weltavan.module.commonui.dialog.noun.NounDescDataUtil
import com.weltavan.module.ktx.toFragmentActivity
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.internal.IOrderItemPost
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper
import com.weltavan.niumowang.show.databinding.ShowBuyOperateBottomLayoutBinding
import mf.common.res.R
import kotlin.math.max
import kotlin.math.min

class ShowBuyOperateBottomLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private var binding: ShowBuyOperateBottomLayoutBinding? = null
    private var orderItemPost: IOrderItemPost? = null
    private var callback: Callback? = null
    /**
     * Last count applied by setTicketCount, or 0 after resetViews; the stepper computes the next
     * count from it.
     */
    private var buyCount: Int = 0

    init {
        binding = ShowBuyOperateBottomLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initViewClick()
    }

    private fun initView() {
        binding?.totalOriginalPrice.let {
            // Assigning flags replaces every existing paint flag with strike-through, so
            // anti-aliasing has to be switched back on on the next line.
            it?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
            it?.paint?.isAntiAlias = true
        }
    }

    private fun initViewClick() {
        binding?.addCountBtn?.setOnClickListener {
            addOne()
        }
        binding?.minusCountBtn?.setOnClickListener {
            minuOne()
        }
        binding?.llNext?.setOnClickListener {
            callback?.nextBtnClick()
        }
    }

    private fun addOne() {
        // The per-order limitation is checked before stock, so when both are reached the
        // limitation toast wins. For example, with limitation 2, maxBuyCount 5 and buyCount 2, the
        // limitation toast shows and the count stays 2.
        val orderItem = orderItemPost ?: return
        if (buyCount >= orderItem.limitation) {
            LuxToast.showToast("最多购买${orderItem.limitation}张哦")
            return
        }
        if (buyCount >= orderItem.maxBuyCount) {
            LuxToast.showToast("已达库存上限了哦")
            return
        }
        val count = buyCount + 1
        setTicketCount(count)
        ShowTrackHelper.trackClickStock("add", count, orderItem.showEn)
    }

    private fun minuOne() {
        val orderItem = orderItemPost ?: return
        // There is no lower-bound check here; a requested count of 0 is raised back to 1 by
        // setTicketCount, and the minus button is disabled at 1 anyway.
        if (buyCount - 1 < orderItem.maxBuyCount) {
            binding?.addCountBtn?.isEnabled = true
        }
        val count = buyCount - 1
        setTicketCount(count)
        ShowTrackHelper.trackClickStock("minus", count, orderItem.showEn)
    }

    fun onBindData(orderItemPost: IOrderItemPost?) {
        this.orderItemPost = orderItemPost
        val callback = this.callback
        // The callback is read at bind time, so setOnCallback must come before onBindData for this
        // text to appear; when StringUtils reports it empty, limitTv keeps its previous text.
        val text = callback?.getBuyCountNotifyText()
        if (StringUtils.isNotEmpty(text)) {
            binding?.limitTv?.text = text
        }
        // Every rebind restarts at one ticket, discarding any earlier stepper value.
        setTicketCount(1)
        binding?.root?.visibleOrGone(true)
    }

    fun setOnCallback(callback: Callback?) {
        this.callback = callback
    }

    @SuppressLint("SetTextI18n")
    private fun setTicketCount(inCount: Int) {
        val orderItem = orderItemPost ?: return
        //判断数量 <1 或> showPrice.maxBuyCount
        val count = min(max(inCount, 1), orderItem.maxBuyCount)

        // Both buyCount and orderItem.count take the clamped value, so the price fields read later
        // in this method see the new count.
        buyCount = count

        //更新数量
        binding?.count?.text = "" + count
        binding?.minusCountBtn?.isSelected = count > 1
        binding?.minusCountBtn?.isEnabled = count > 1
        binding?.addCountBtn?.isSelected = count < orderItem.maxBuyCount

        //合计及对应参数
        orderItem.count = count
        //overflowFee
        if (orderItem.compensatedPrice > 0 && orderItem.isPriceOverflowOriginalPrice && NMWAppManager.get().functionProperty.isGuaranteeFeeSwitchOpen) {
            // The branch order picks the notice. Split fee plus service fee shows when
            // compensatedPrice is positive, the price overflows the original and the guarantee-fee
            // switch is on. Split fee alone shows when only compensatedPrice is positive, and
            // service fee alone when only the overflow and the switch hold. Otherwise the notice
            // is hidden.
            binding?.priceOverflowNotifyTv?.text = "额外产生的拆单费${orderItem.compensatedPrice}元及服务费由第三方收取"
            binding?.priceOverflowNotifyTv?.visibility = View.VISIBLE
        } else if (orderItem.compensatedPrice > 0) {
            binding?.priceOverflowNotifyTv?.text = "额外产生的拆单费${orderItem.compensatedPrice}元由第三方收取"
            binding?.priceOverflowNotifyTv?.visibility = View.VISIBLE
        } else if (orderItem.isPriceOverflowOriginalPrice && NMWAppManager.get().functionProperty.isGuaranteeFeeSwitchOpen) {
            binding?.priceOverflowNotifyTv?.text = "额外产生的服务费由第三方收取"
            binding?.priceOverflowNotifyTv?.visibility = View.VISIBLE
        } else {
            binding?.priceOverflowNotifyTv?.visibility = View.GONE
        }
        // setOnClickListener replaces the earlier listener, so each call rebinds it to the current
        // order item. The tracking event always fires, but the fee dialog opens only for non-grab
        // tickets.
        binding?.priceOverflowNotifyTv?.setOnClickListener {
            ShowTrackHelper.trackOrderCompensatedFee(orderItem.compensatedPrice, orderItem.showOID)
            val fragmentManager = context.toFragmentActivity()?.supportFragmentManager
            if (!orderItem.isGrapTicket) {
                NounDescDataUtil.showCompensatedFeeData(fragmentManager)
            }
        }

        val showEn = orderItem.showEn
        if (showEn != null && showEn.isSupportAlipayZhimaCredit && !orderItem.isGrapTicket) {
            binding?.zhimaTagTv?.visibility = View.VISIBLE
        } else {
            binding?.zhimaTagTv?.visibility = View.GONE
        }

        //是否连座文案显示判断
        if (showEn != null && !showEn.isPermanent && !(showEn.isDaipai)) {
            if (orderItem.isPackage) {
                //套票下文案
                if (count > 1) {
                    binding?.countNotifyTv?.text = "多套套票之间不保证连座"
                    binding?.countNotifyTv
                        ?.setTextColor(R.color.color_CFCFCF.res2Color())
                    binding?.countNotifyTv
                        ?.setCompoundDrawablesWithIntrinsicBounds(com.weltavan.niumowang.show.R.drawable.show_buy_notify, 0, 0, 0)
                } else {
                    binding?.countNotifyTv?.text = "套票内所含票品保证连座"
                    binding?.countNotifyTv
                        ?.setTextColor(Color.parseColor("#FB5200"))
                    binding?.countNotifyTv
                        ?.setCompoundDrawablesWithIntrinsicBounds(com.weltavan.niumowang.show.R.drawable.mtl_show_bottom_promis_flag, 0, 0, 0)
                }
            } else {
                //非套票下文案（不是多套票）
                //非套票大于3张，尽量连座
                if (count > 3) {
                    binding?.countNotifyTv?.text = "同订单3张以上尽可能连座"
                    binding?.countNotifyTv?.setTextColor(R.color.color_CFCFCF.res2Color())
                    binding?.countNotifyTv
                        ?.setCompoundDrawablesWithIntrinsicBounds(com.weltavan.niumowang.show.R.drawable.show_buy_notify, 0, 0, 0)
                } else {
                    binding?.countNotifyTv?.text = "同订单3张及以内保证连座"
                    binding?.countNotifyTv?.setTextColor(Color.parseColor("#FB5200"))
                    binding?.countNotifyTv
                        ?.setCompoundDrawablesWithIntrinsicBounds(com.weltavan.niumowang.show.R.drawable.mtl_show_bottom_promis_flag, 0, 0, 0)
                }
            }
            binding?.countNotifyTv?.visibility = View.VISIBLE
        } else {
            binding?.countNotifyTv?.visibility = View.GONE
        }

        // 确认按钮
        binding?.next?.isEnabled = orderItem.totalTicketPrice > 0
        // Confirm is enabled only when totalTicketPrice is positive. Grab tickets total
        // originalPrice times the count just written, and hide the struck-through total and the
        // fee notice. Other items show uiPrice, and show the struck-through total only when
        // originalPrices exceeds totalTicketPrice.
        if (orderItem.isGrapTicket) {
            binding?.totalPrice?.text = "" + orderItem.originalPrice * orderItem.count
            binding?.originalPrice?.text = "" + orderItem.originalPrice + "元/" + orderItem.countUnit
            binding?.totalOriginalPrice?.visibility = View.GONE
            binding?.priceOverflowNotifyTv?.visibility = View.GONE
        } else {
            binding?.totalPrice?.text = "" + orderItem.uiPrice
            binding?.originalPrice?.text = "" + orderItem.uiSingleTicketPrice + "元/" + orderItem.countUnit
            binding?.totalOriginalPrice?.text = orderItem.originalPrices.toString()
            binding?.totalOriginalPrice?.visibility = if (orderItem.originalPrices > orderItem.totalTicketPrice) View.VISIBLE else View.GONE
        }
        // Every count change hides the VIP tip, so a caller that wants it visible must call
        // updateVipTicketTip again after setTicketCount runs.
        updateVipTicketTip(false, "")
        showOrHideGrapNotifyText(orderItem.isGrapTicket)
    }

    //vip文案
    fun updateVipTicketTip(visible: Boolean, tip: String?) {
        // The text is only written when the tip is visible; hiding it leaves the old text in the
        // view.
        if (visible) {
            binding?.tvVipTip?.visibility = View.VISIBLE
            binding?.tvVipTip?.text = tip
        } else {
            binding?.tvVipTip?.visibility = View.GONE
        }
    }

    fun resetViews() {
        // Clears the display but keeps orderItemPost. With buyCount 0, the next plus tap requests
        // 1, and a minus tap requests -1, which setTicketCount raises to 1.
        buyCount = 0

        binding?.count?.text = ""
        binding?.minusCountBtn?.isSelected = false
        binding?.addCountBtn?.isSelected = false
        binding?.next?.isEnabled = false
        binding?.totalPrice?.text = "--"
        binding?.originalPrice?.text = ""
        binding?.totalOriginalPrice?.visibility = View.GONE
    }

    private fun showOrHideGrapNotifyText(show: Boolean) {
        binding?.grapNotifyTv?.visibility = if (show) View.VISIBLE else View.GONE
        // The split line shows exactly when the grab notice is hidden, and the confirm label
        // switches between the grab wording and the plain confirm wording.
        binding?.splitLine?.visibility = if (!show) View.VISIBLE else View.GONE
        binding?.next?.text = if (show) "立即抢票" else "确定"
    }

    /**
     * Implemented by the host: it supplies optional limitTv text at bind time and receives taps on
     * the llNext area.
     */
    interface Callback {
        fun getBuyCountNotifyText(): String?

        fun nextBtnClick()
    }
}

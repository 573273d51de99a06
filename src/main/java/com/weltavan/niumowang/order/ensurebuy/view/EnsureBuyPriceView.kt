/*
 * Shows the fee breakdown for an order as a list, plus a seat-plan description link. All state
 * lives in the EnsureBuyPriceAdapter: coupon support, the chosen coupon, the count and the points.
 * The view's setters write to the adapter and redraw it. The getters return the coupon only when
 * coupons are supported, and the points only when they are in use. Call setInitData before reading
 * the coupon, because it sets the support flag.
 */
package com.weltavan.niumowang.order.ensurebuy.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.api.entity.ServiceFeeItemEn
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.app.entity.api.CouponEn
import com.weltavan.niumowang.app.entity.api.OrderAvailablePointEn
import com.weltavan.niumowang.order.common.data.entity.EnsureOrderV2En
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyPriceViewBinding
import com.weltavan.niumowang.order.ensurebuy.adapter.EnsureBuyPriceAdapter

/**
 * 展示各种费用的 view
 */
class EnsureBuyPriceView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val priceAdapter: EnsureBuyPriceAdapter = EnsureBuyPriceAdapter()
    private var binding: OrderEnsureBuyPriceViewBinding? = null
    /**
     * Called when the seat-plan description is tapped; a null listener makes taps do nothing apart
     * from the tracking call.
     */
    private var planDescClickListener: (() -> Unit)? = null

    init {
        binding = OrderEnsureBuyPriceViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.priceInfoRecycler?.let {
            val layoutManager = LinearLayoutManager(context)
            // Lets the list size itself to its content inside the frame.
            layoutManager.isAutoMeasureEnabled = true
            it.layoutManager = layoutManager
            it.adapter = priceAdapter
        }

        binding?.seatPlanDesc?.setOnClickListener {
            Tracker.onClick(it)
            planDescClickListener?.invoke()
        }
    }

    fun setInitData(ensureOrderEn: EnsureOrderV2En?, isFromSelectSeat: Boolean) {
        // A null order counts as no coupon support, so getCurrentCouponEn returns null.
        priceAdapter.isCouponSupport = ensureOrderEn?.supportCoupon ?: false
        binding?.seatPlanDesc?.run { visibleOrGone(isFromSelectSeat) }
    }

    fun setOnSeatPlanDescClickListener(listener: (() -> Unit)?) {
        this.planDescClickListener = listener
    }

    fun setOnPriceClickListener(listener: EnsureBuyPriceAdapter.OnPriceClickListener?) {
        this.priceAdapter.setOnPriceClickListener(listener)
    }

    fun bindData(priceDetailList: List<ServiceFeeItemEn>?) {
        // The title is shown on every bind, even when the list is null.
        binding?.priceTitle?.run { visibleOrGone(true) }
        priceAdapter.setDataWithCheck(priceDetailList?.toMutableList())
    }

    fun getCurrentCouponEn(): CouponEn? {
        return if (priceAdapter.isCouponSupport) priceAdapter.currentCouponEn else null
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCouponEn(couponEn: CouponEn?, count: Int) {
        priceAdapter.currentCouponEn = couponEn
        priceAdapter.couponCount = count
        priceAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPointEn(pointEn: OrderAvailablePointEn?) {
        priceAdapter.pointEn = pointEn
        priceAdapter.notifyDataSetChanged()
    }

    fun getSelectPointEn(): OrderAvailablePointEn? {
        // A stored pointEn is returned only when the adapter says points are in use.
        return if (priceAdapter.isPointUsed) priceAdapter.pointEn else null
    }
}

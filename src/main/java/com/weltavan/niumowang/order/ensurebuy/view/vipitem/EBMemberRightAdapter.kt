/*
 * Lists the member rights and discounts on the order confirmation page. Each item's viewItemType
 * is mapped to one registered item provider. The coupon and points providers hold selection state
 * that the host sets through setCouponEn and setPointEn. The host reads that state back through
 * getCurrentCouponEn and getSelectPointEn. Clicks from those two providers go through one fixed
 * internal listener to whatever listener the host registered.
 */
package com.weltavan.niumowang.order.ensurebuy.view.vipitem

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.weltavan.niumowang.app.entity.api.CouponEn
import com.weltavan.niumowang.app.entity.api.OrderAvailablePointEn
import com.weltavan.niumowang.order.common.data.entity.EnsureOrderV2En

class EBMemberRightAdapter : BaseProviderMultiAdapter<EBItemInfo>() {

    interface OnVipRightClickListener {
        fun onCouponClick()

        fun onPointSelectChanged()
    }

    /**
     * External listener. It may be set, replaced or cleared at any time, because providers never
     * hold it directly.
     */
    private var rightClickListener: OnVipRightClickListener? = null

    fun setOnVipRightClickListener(listener: OnVipRightClickListener?) {
        rightClickListener = listener
    }

    /**
     * Providers receive this object when constructed. Forwarding through it lets a listener set
     * later still receive coupon and points events.
     */
    private val vipRightClickListener: OnVipRightClickListener = object : OnVipRightClickListener {
        override fun onCouponClick() {
            rightClickListener?.onCouponClick()
        }

        override fun onPointSelectChanged() {
            rightClickListener?.onPointSelectChanged()
        }
    }

    /**
     * Kept as fields because the adapter reads and writes their state. The other providers are
     * stateless and are registered anonymously.
     */
    private val couponProvider = EBLocalCouponProvider(vipRightClickListener)
    private val pointProvider = EBLocalPointProvider(vipRightClickListener)

    init {
        addItemProvider(couponProvider)
        addItemProvider(pointProvider)

        addItemProvider(EBOrderServiceFeeDiscountProvider())
        addItemProvider(EBDistanceGuaranteeProvider())
        addItemProvider(EBPointSpeedProvider())
        addItemProvider(EBRefundAllServiceFeeProvider())
        addItemProvider(EBDefaultProvider())
    }

    /**
     * Only coupon support is taken from the order data. With null data, coupons count as
     * unsupported.
     */
    fun setInitData(ensureOrderEn: EnsureOrderV2En?) {
        couponProvider.isCouponSupport = ensureOrderEn?.supportCoupon ?: false
    }

    /**
     * If coupons are unsupported, this returns null even when a coupon was stored.
     */
    fun getCurrentCouponEn(): CouponEn? = if (couponProvider.isCouponSupport) couponProvider.currentCouponEn else null

    @SuppressLint("NotifyDataSetChanged")
    fun setCouponEn(couponEn: CouponEn?, count: Int) {
        couponProvider.currentCouponEn = couponEn
        couponProvider.couponCount = count
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPointEn(pointEn: OrderAvailablePointEn?) {
        pointProvider.pointEn = pointEn
        notifyDataSetChanged()
    }
    /**
     * With the default isPointUsed of true, this returns the stored points until the user
     * deselects the row.
     */
    fun getSelectPointEn(): OrderAvailablePointEn? {
        return if(pointProvider.isPointUsed) pointProvider.pointEn else null
    }

    /**
     * An out-of-range position maps to type 0 instead of throwing.
     */
    override fun getItemType(data: List<EBItemInfo>, position: Int): Int {
        return if (position >= 0 && position < data.size) {
            data[position].viewItemType
        } else 0
    }
}

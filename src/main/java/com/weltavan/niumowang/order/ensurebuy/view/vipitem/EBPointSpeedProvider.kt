/*
 * Computes the member points bonus row, view type 2. The bonus is the net ticket price after
 * coupon and points deduction, times the right's multiplier. It is shown as whole points plus
 * their cash value on the next purchase. Any missing input counts as zero.
 */
package com.weltavan.niumowang.order.ensurebuy.view.vipitem

import com.weltavan.module.ktx.isOverThan0
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.niumowang.app.entity.api.CouponEn
import com.weltavan.niumowang.app.entity.api.OrderAvailablePointEn
import com.weltavan.niumowang.order.common.data.entity.EnsureBuyMemberRightEn
import com.weltavan.niumowang.order.common.data.entity.OrderEBServiceFeeEn
import com.weltavan.niumowang.order.databinding.OrderEnsureBuyVipViewRightsItemBinding
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 积分加速
 */
class EBPointSpeedProvider : AbsEBProvider() {

    override val itemViewType: Int
        get() = 2

    override fun convertChild(itemBinding: OrderEnsureBuyVipViewRightsItemBinding, item: EBItemInfo) {
        itemBinding.rightDiscountDesc.text = item.uiRightDiscountDesc
        itemBinding.rightDesc.text = item.uiRightDesc
    }

    companion object {
        fun buildItem(rightEn: EnsureBuyMemberRightEn?, ebServiceFeeEn: OrderEBServiceFeeEn?, couponEn: CouponEn?, pointEn: OrderAvailablePointEn?): EBItemInfo? {
            val ticketPrice = ebServiceFeeEn?.ticketPrice ?: BigDecimal.ZERO
            val rightValue = rightEn?.rightValue ?: BigDecimal.ZERO
            val couponDiscount = couponEn?.discount ?: BigDecimal.ZERO
            val pointAmount = pointEn?.amount ?: BigDecimal.ZERO
            // Example: ticket 100, coupon 10, points 5, rightValue 0.5 gives (100-10-5)*0.5 =
            // 42.5.
            val pointSpeed = ticketPrice.subtract(couponDiscount).subtract(pointAmount).multiply(rightValue)
            // Truncates toward zero, so 42.5 becomes 42 points, and a negative net price gives a
            // non-positive count.
            val pointSpeedIntValue = pointSpeed.setScale(0, RoundingMode.DOWN).toInt()
            // Points convert to yuan at 100 to 1, truncated to two decimals, so 42 points become
            // 0.42.
            val pointSpeedValue = BigDecimal(pointSpeedIntValue).divide(BigDecimal("100"), 2, RoundingMode.DOWN)
            // Whenever the whole-point count is positive, this value is at least 0.01, so both
            // texts are filled for any row built.
            val rightDiscountDesc: String? = if (pointSpeedValue.isOverThan0()) "(下次购票可抵${pointSpeedValue.safeStringStrip()}元)" else ""
            val rightDesc: String? = if (pointSpeedIntValue > 0) "${pointSpeedIntValue}积分" else ""
            // The row depends on the whole points, so 0.4 yields no row.
            return if (pointSpeedIntValue > 0) {
                EBItemInfo(2).also {
                    it.uiRightDiscountDesc = rightDiscountDesc
                    it.uiRightDesc = rightDesc
                }
            } else null
        }
    }

}

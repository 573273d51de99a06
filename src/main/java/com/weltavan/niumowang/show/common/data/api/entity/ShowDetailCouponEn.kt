/*
 * Serializable coupon summary for a show: counts of usable and claimable coupons plus the
 * claimable list, defaulting to zero and null.
 */
package com.weltavan.niumowang.show.common.data.api.entity

import com.weltavan.niumowang.app.entity.api.CouponEn

import java.io.Serializable

data class ShowDetailCouponEn(
        /**
         * 可使用优惠券数量
         */
        val availableUseCount: Int = 0,
        /**
         * 可领优惠券数量
         */
        val availableGetCount: Int = 0,
        /**
         * 可领取的优惠券
         */
        val availableGetCoupons: ArrayList<CouponEn>? = null
) : Serializable

/*
 * Two nullable CouponEn lists, data and availableCoupons, within the supported-coupon response.
 */
package com.weltavan.niumowang.other.common.data.entity

import com.weltavan.niumowang.app.entity.api.CouponEn

data class CouponShowSupportEn(
    val data: ArrayList<CouponEn>? = null,
    val availableCoupons: ArrayList<CouponEn>? = null
)

/*
 * Serializable coupon selection input: coupon id, price, and show, session and seat plan ids, all
 * nullable.
 */
package com.weltavan.module.route.info

import java.io.Serializable
import java.math.BigDecimal

data class CouponSelectInitInfo(val couponId: String?,
                                val price: BigDecimal?,
                                val showId: String?,
                                val showSessionId: String?,
                                val seatPlanId: String?
) : Serializable {

    /**
     * A null price reads as 0f, and the conversion may lose BigDecimal precision.
     */
    fun getPriceFloat() = price?.toFloat()?:0f;

    companion object {
        const val KEY_RESULT_COUPON_COUNT = "coupon:count"
    }
}

/*
 * Supported-coupon response: nullable status code, comments and coupon result.
 */
package com.weltavan.niumowang.other.common.data.entity

data class CouponShowResultEn(
    val statusCode: Int? = null,
    val comments: String? = null,
    val result: CouponShowSupportEn? = null
)

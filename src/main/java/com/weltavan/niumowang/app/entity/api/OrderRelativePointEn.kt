/*
 * Serializable pair of nullable BigDecimal amounts, both null unless given.
 */
package com.weltavan.niumowang.app.entity.api

import java.io.Serializable
import java.math.BigDecimal

data class OrderRelativePointEn(
    val point: BigDecimal? = null, //可获得的积分
    val deduction: BigDecimal? = null, //可抵扣的金额
) : Serializable

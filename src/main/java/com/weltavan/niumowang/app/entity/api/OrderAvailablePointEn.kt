/*
 * Carries the points offer for one order, and only usage state 1 (TYPE_VISIBLE) makes
 * isPointVisible return true.
 */
package com.weltavan.niumowang.app.entity.api

import java.io.Serializable
import java.math.BigDecimal

class OrderAvailablePointEn(
    val awardPoint: BigDecimal? = null, //"3.21"			可用牛币
    val amount: BigDecimal? = null,//: "3.00"			可抵扣金额
    val awardPointTotal: BigDecimal? = null, //8.32			牛币总数
    val threshold: BigDecimal? = null, //5			订单满足最低可用要求

    val awardPointUsageState: Int = 0 //0-不可用 1-可使用,2-金额不足最低限制,无法使用
) : Serializable {

    /**
     * States 0, 2 or any unknown value all report the points as not visible.
     */
    fun isPointVisible() = awardPointUsageState == TYPE_VISIBLE


    companion object {
        const val TYPE_NONE = 0
        const val TYPE_VISIBLE = 1
        const val TYPE_NOT_ENOUGH = 2
    }
}

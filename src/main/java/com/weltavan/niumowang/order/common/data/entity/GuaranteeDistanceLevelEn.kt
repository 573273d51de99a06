/*
 * Serializable price level holding unit and original prices, a quantity and text lists, plus a
 * derived fee.
 */
package com.weltavan.niumowang.order.common.data.entity

import java.io.Serializable
import java.math.BigDecimal

data class GuaranteeDistanceLevelEn(
    val name: String? = null,
    val title: String? = null,
    val unitPrice: BigDecimal? = null,
    val originalPrice: BigDecimal? = null,
    val qty: Int = 0,
    val descList: List<String>? = null,
    val highlightList: List<String>? = null,
    val ruleList: List<String>? = null,
) : Serializable {
    val guaranteeFee: BigDecimal?
        get() {
            // Null when unitPrice is null; otherwise unitPrice times qty, so 12.50 with qty 3
            // gives 37.50, and the default qty of 0 gives zero.
            return unitPrice?.multiply(BigDecimal(qty))
        }

    companion object {
        const val LEVEL_NORMAL = "NORMAL"
        const val LEVEL_PLUS = "PLUS"
        const val LEVEL_LOCAL = "LOCAL_FIRST"
    }
}

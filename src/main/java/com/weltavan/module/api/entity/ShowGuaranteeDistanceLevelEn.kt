/*
 * Serializable data model for one guarantee level option, carrying display text, prices, a
 * quantity and description and highlight lists, with a fee derived from price and quantity.
 */
package com.weltavan.module.api.entity

import java.io.Serializable
import java.math.BigDecimal

data class ShowGuaranteeDistanceLevelEn(
    val name: String? = null,
    val title: String? = null,
    val unitPrice: BigDecimal? = null,
    val originalPrice: BigDecimal? = null,
    val qty: Int = 0,
    val descList: List<String>? = null,
    val highlightList: List<String>? = null
) : Serializable {

    companion object {
        const val LEVEL_LOCAL = "LOCAL_FIRST"
        const val LEVEL_PLUS = "PLUS"
        const val LEVEL_NORMAL = "NORMAL"
    }

    /**
     * Null when unitPrice is null, otherwise unitPrice times qty; for example 2.50 with qty 3
     * gives 7.50, and qty 0 gives zero.
     */
    val guaranteeFee: BigDecimal?
        get() = unitPrice?.times(BigDecimal(qty))
}

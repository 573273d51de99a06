/*
 * A serializable value holder for a guarantee's texts, icon, highlights, fee and compensation cap.
 * Every field has a default, so it can be built empty.
 */
package com.weltavan.niumowang.order.entity.api

import java.io.Serializable
import java.math.BigDecimal

data class GuaranteeDistanceEn(
    val desc: String? = null,
    val maxCompensateAmount: Float = 0f,
    val icon: String? = null,
    val statusDesc: String? = null,
    val highlightText: List<String>? = null,
    val guaranteeFee: BigDecimal? = null,
    val isDistance: Boolean = false,
    val extraDesc: String? = null
) : Serializable {


}

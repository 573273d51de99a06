/*
 * Serializable description of one member right offered at purchase; every field has a default so
 * it may be omitted, and remainCount defaults to -1.
 */
package com.weltavan.niumowang.order.common.data.entity

import java.io.Serializable
import java.math.BigDecimal

data class EnsureBuyMemberRightEn(
    val name: String = "",
    val displayName: String = "",
    val rightValueDesc: String = "",
    val rightValue: BigDecimal? = null,
    val discountDesc: String = "",
    val optional: Boolean = false,
    val remainCount: Int = -1,
) : Serializable

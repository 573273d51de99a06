/*
 * Parcelable holder for a session's rule descriptions, its per-order-type rule lists and an
 * expired flag; every field has a default.
 */
package com.weltavan.module.api.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionApRuleRateItemV2(
    val sessionDesc: String? = null,
    val defaultRuleDesc: String? = null,
    val stockOrderTypeRuleVOS: List<SessionStockOrderTypeRule>? = null,
    val expired: Boolean = false,
) : Parcelable {
}

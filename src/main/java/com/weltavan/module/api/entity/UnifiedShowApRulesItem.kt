/*
 * Bundles nullable refund-policy text, a stock order type and a list of rate rules into a
 * Parcelable object.
 */
package com.weltavan.module.api.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnifiedShowApRulesItem(
    val refundPolicy: String? = null,
    val stockOrderType: String? = null,
    val noSupportRefundText: String? = null,
    val apRuleRangeRateV2: List<SessionApRuleItemV2>? = null
) : Parcelable {
}

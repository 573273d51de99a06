/*
 * One unified refund rule entry, where every field, apRuleRangeRates included, is nullable and
 * defaults to null.
 */
package com.weltavan.niumowang.show.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UnifiedShowApRulesItem(
        val refundPolicy: String? = null,
        val stockOrderType: String? = null,
        val apRuleRangeRates: List<String>? = null
) : Parcelable

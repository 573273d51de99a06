/*
 * Parcelable rule entry holding optional rate, rate description and time range texts, plus an
 * expired flag that defaults to false.
 */
package com.weltavan.module.api.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionApRuleItemV2(
    val rate: String? = null,
    val rateDesc: String? = null,
    val timeRange: String? = null,
    val expired: Boolean = false,
) : Parcelable

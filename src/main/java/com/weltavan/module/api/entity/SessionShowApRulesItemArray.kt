/*
 * Parcelable holder that pairs a rate and its text with a list of SessionShowApRulesItemVO
 * entries.
 */
package com.weltavan.module.api.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionShowApRulesItemArray(
    val rate: Float? = null,//利润率
    val rateDesc: String? = null,//该利润文案
    val sessionApRuleItemVOS: List<SessionShowApRulesItemVO>? = null
) : Parcelable

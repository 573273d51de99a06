/*
 * Parcelable data class whose fields all default to null: a rate, two texts and a list of
 * time-range strings.
 */
package com.weltavan.module.api.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionShowApRulesItemVO(
    val rate: Float? = null,//利润游标
    val rateDesc: String? = null,//利润文案
    val sessionDesc: String? = null,//场次文案
    val timeRanges: List<String>? = null,//场次时间段
) : Parcelable

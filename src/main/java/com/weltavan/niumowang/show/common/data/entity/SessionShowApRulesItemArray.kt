/*
 * Groups a nullable rate and its description with a nullable list of SessionShowApRulesItemVO
 * entries, and ShowApRules nests a list of these.
 */
package com.weltavan.niumowang.show.common.data.entity

import android.os.Parcelable
import com.weltavan.module.api.entity.SessionShowApRulesItemVO
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionShowApRulesItemArray(
        val rate: Float? = null,
        val rateDesc: String? = null,
        val sessionApRuleItemVOS: List<SessionShowApRulesItemVO>? = null
) : Parcelable

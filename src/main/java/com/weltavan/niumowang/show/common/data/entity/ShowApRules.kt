/*
 * A parcelable refund-rule model for a show that nests session and unified rule item lists.
 * conditionRefund() is true only when refundPolicy exactly equals CONDITION_REFUND, so null gives
 * false.
 */
package com.weltavan.niumowang.show.common.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes all seven constructor properties, and the nested lists can be parcelled because
 * both item classes are Parcelable.
 */
@Parcelize
data class ShowApRules(
        val apRuleSummaryDesc: String? = null,
        val apRuleType: String? = null,
        val refundPolicy: String? = null,
        val refundTimes: Int? = null,
        val showId: String? = null,
        val sessionApRuleRateItemVOs: List<SessionShowApRulesItemArray>? = null,
        val unifiedApRuleItemVOs: List<UnifiedShowApRulesItem>? = null,
) : Parcelable {

    /**
     * 条件退票
     */
    fun conditionRefund() = "CONDITION_REFUND" == refundPolicy
}

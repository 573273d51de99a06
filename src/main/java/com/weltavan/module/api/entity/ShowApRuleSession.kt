/*
 * Parcelable ticketing rules for one show session. The two helpers classify refundPolicy by exact
 * string comparison, so a null or unrecognised policy makes both return false.
 */
package com.weltavan.module.api.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *
@description:演出场次票务信息
 */
@Parcelize
data class ShowApRuleSession(

    /*** 售后支持说明  */
    val apRuleSummaryDesc: String? = null,
    val noTicketDesc: String? = null,

    /*** 退票政策(NO_SUPPORT_REFUND不支持退票；CONDITION_REFUND支持退票；)  */
    val refundPolicy: String? = null,

    val sessionApRuleItemV2VOs: List<SessionApRuleItemV2>? = null,
    val showSessionId: String? = null,

    /*** 出票类型  */
    val stockOrderType: String? = null
) : Parcelable {
    fun conditionRefund(): Boolean {
        // The match is case-sensitive and exact, so "condition_refund" or a value with trailing
        // spaces counts as neither policy.
        return "CONDITION_REFUND" == refundPolicy
    }

    fun noSupportRefund(): Boolean {
        return "NO_SUPPORT_REFUND" == refundPolicy
    }
}

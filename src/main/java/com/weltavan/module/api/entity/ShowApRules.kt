/*
 * Parcelable data model for a show's ticket rules: refund policy, service-fee rule lists and flags
 * for seat picking, real-name purchase, transfer and ticket change. Every field has a default, so
 * an instance can be built from partial data.
 */
package com.weltavan.module.api.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowApRules(

    val apRuleSummaryDesc: String? = null,//: 概况描述
    val apRuleType: String? = null,//: 规则类型
    val refundPolicy: String? = null,//: 退票规则 NO_SUPPORT_REFUND:不支持退,CONDITION_REFUND:退票
    val refundTimes: Int? = null,//: 退款次数

    val showId: String? = null,//: 演出id
    val sessionApRuleRateItemV2VOs: List<SessionApRuleRateItemV2>? = null,//: 场次服务费规则
    val unifiedApRuleItemVOs: List<UnifiedShowApRulesItem>? = null,

    val supportSeatPick: Boolean = false,//: 是否支持选座
    val supportRealName: Boolean = false,//: 是否支持实名购票
    val supportTransfer: Boolean = false,//: 是否支持转让
    val supportChangeTicket: Boolean = false,
    val apRuleUrl: String? = null,

    val apRuleRefundDesc: String? = null,
    val refundPolicyTitle: String? = null
    ) : Parcelable {
    /**
     * True only when refundPolicy equals exactly CONDITION_REFUND; null or any other string gives
     * false.
     */
    fun conditionRefund(): Boolean {
        return "CONDITION_REFUND" == refundPolicy
    }

    /**
     * Exact match on NO_SUPPORT_REFUND. A null refundPolicy makes both checks false, so neither
     * refund state is assumed.
     */
    fun noSupportRefund(): Boolean {
        return "NO_SUPPORT_REFUND" == refundPolicy
    }
}

package com.weltavan.module.api.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *
@description:场次、出票类型的票务规则
 */
@Parcelize
data class SessionStockOrderTypeRule(
    val stockOrderType: String? = null, // 出票类型
    val refundPolicy: String? = null, //退票政策
    val noSupportRefundText: String? = null, // 不支持退票文案
    val sessionApRuleItemVOS: List<SessionApRuleItemV2>? = null
) : Parcelable {
}

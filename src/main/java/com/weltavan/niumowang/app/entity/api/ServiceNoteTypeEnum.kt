/*
 * Pairs each service-note key string with its display label; the enum implements Serializable.
 */
package com.weltavan.niumowang.app.entity.api

import java.io.Serializable

enum class ServiceNoteTypeEnum(val noteType: String, val noteName: String): Serializable {
    SUPPORT_PRE_SALE("supportPreSale", "预售"),
    SUPPORT_REAL_NAME("supportRealName", "实名观演"),
    SUPPORT_TRANSFER("supportTransfer", "不可以转票"),
    SUPPORT_CONDITION_REFUND("supportConditionRefund", "条件退"),
    SUPPORT_REFUND_FEE("refundFee", "")

}

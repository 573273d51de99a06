/*
 * Serializable tip entry with a name, note type, icon details and an enable flag; name is a var,
 * so it can be reassigned after construction, unlike the other fields.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

data class OrderTipsEn(
    var name: String? = null,
    val noteType: String? = null,
    val iconUrl: String? = null,
    val enable: Boolean = false,
    val iconType: String? = null,
    val iconDesc: String? = null,
) : Serializable {
    /**
     * Fixed key strings for tip kinds, each annotated with its meaning.
     */
    companion object {
       const val SUPPORT_PRE_SALE = "showPreSale"// 票券售卖方式
       const val NOT_SUPPORT_REFUND = "notSupportRefund"// 退票规则
       const val REFUND_FEE = "refundFee"// 退票费
       const val INVOICE_DESCRIPTION = "invoiceDescription"// 开票说明
    }
}

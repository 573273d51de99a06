/*
 * Serializable payload of a customer FAQ message: a title, plain FAQ entries and typed link
 * entries, all nullable.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.customer

import java.io.Serializable

data class TCustomerInfo (
    val businessID: String? = null,
    val title: String? = null,
    val faqList: ArrayList<CustomerFaq>? = null,
    val linkList: ArrayList<CustomerTypeFaq>? = null
) : Serializable {
    companion object {
        const val TYPE_TICKET_REFUND_EXCHANGE_RULES = "TICKET_REFUND_EXCHANGE_RULES"
    }
}

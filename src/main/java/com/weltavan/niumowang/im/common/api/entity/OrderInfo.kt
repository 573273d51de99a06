/*
 * Holds one order's details as a serializable value, with a helper that joins the seller's phone
 * code and cellphone into a single string.
 */
package com.weltavan.niumowang.im.common.api.entity

import java.io.Serializable
import java.math.BigDecimal

data class OrderInfo(
    var businessID: String? = null,
    val orderId: String? = null,
    val orderNumber: String? = null,
    val createTime: Long = 0L,
    val posterUrl: String? = null,
    val showId: String? = null,
    val showName: String? = null,
    val total: BigDecimal? = null,
    val qty: Int = 0,
    val orderStatus: String?,
    val orderStatusDisplayName: String? = null,
    val sellerPhoneCode: String? = null,
    val sellerCellphone: String? = null,
    val cityName: String? = null,
    val showSessionAndSeatPlanDesc: String? = null,
    val showSessionName : String? = null
) : Serializable {
    fun getOverseaPhone(): String {
        // A null part adds nothing, so code "86" with cellphone "1380000" gives "861380000", and a
        // null code gives just "1380000".
        return (this.sellerPhoneCode ?: "") + (this.sellerCellphone ?: "")
    }
}

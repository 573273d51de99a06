/*
 * Describes the order being transferred: its id and number, price, show session, ticket form and
 * title. All fields are nullable and default to null.
 */
package com.weltavan.niumowang.transfer.common.data.entity

import java.io.Serializable
import java.math.BigDecimal

data class PreTransferOriginalOrderEn(
    val orderId: String? = null,
    val orderNumber: String? = null,
    val price: BigDecimal? = null,
    val showSessionId: String? = null,
    val ticketForm: String? = null,
    val ticketTitle: String? =null,

) : Serializable

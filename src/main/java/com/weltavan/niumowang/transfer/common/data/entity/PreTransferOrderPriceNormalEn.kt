/*
 * Holds one order's refund breakdown. Every field defaults to null, so a no-argument instance is
 * possible and readers must null-check each amount before any arithmetic.
 */
package com.weltavan.niumowang.transfer.common.data.entity

import java.io.Serializable
import java.math.BigDecimal

data class PreTransferOrderPriceNormalEn(
    val orderId: String? = null,
    val refundAmount: BigDecimal? = null,
    val refundTicketCashAmount: BigDecimal? = null,
    val refundPoint: BigDecimal? = null,
    val refundPointAmount: BigDecimal? = null,
    val refundDiscountAmount: BigDecimal? = null
) : Serializable

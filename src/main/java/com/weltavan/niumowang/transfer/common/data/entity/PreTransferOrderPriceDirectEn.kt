/*
 * Serializable price breakdown: a BigDecimal total, ticket, service and distance-guarantee fees,
 * refund flags that default to false, and a nullable refund fee rate.
 */
package com.weltavan.niumowang.transfer.common.data.entity

import java.io.Serializable
import java.math.BigDecimal

data class PreTransferOrderPriceDirectEn(
    val totalAmount: BigDecimal? = null,
    val ticketPrice: TransferFeeEn? = null,
    val serviceFee: TransferFeeEn? = null,
    val distanceGuaranteeFee: TransferFeeEn? = null,
    val isRefundServiceFee: Boolean = false,
    val isRefundDistanceGuaranteeFee: Boolean = false,
    val refundFeeRate: BigDecimal? = null
) : Serializable

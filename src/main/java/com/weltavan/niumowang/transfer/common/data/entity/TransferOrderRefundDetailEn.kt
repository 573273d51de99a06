/*
 * Serializable holder for a refund's breakdown: the total amount, the fee rate, the service-fee
 * flag, and separate service-fee and ticket-price parts.
 */
package com.weltavan.niumowang.transfer.common.data.entity

import java.io.Serializable

data class TransferOrderRefundDetailEn(
    val isRefundServiceFee: Boolean? = null,
    val refundFeeRate: Float? = null,
    val totalAmount: Float? = null,
    val serviceFee: TransferFeeEn? = null,
    val ticketPrice: TransferFeeEn? = null
) : Serializable

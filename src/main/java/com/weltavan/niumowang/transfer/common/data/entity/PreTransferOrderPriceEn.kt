/*
 * Groups a pre-transfer refund quote: an optional transfer-based breakdown, an optional
 * direct-refund breakdown, and a reminder flag defaulting to false.
 */
package com.weltavan.niumowang.transfer.common.data.entity

import java.io.Serializable

data class PreTransferOrderPriceEn(
    val transferRefundAmountDetail: PreTransferOrderPriceNormalEn? = null,

    val remindRefund: Boolean = false,
    val directRefundAmountDetail: PreTransferOrderPriceDirectEn? = null

) : Serializable

/*
 * Serializable direct-transfer check result whose popup and transfer flags default to false, with
 * an optional notification.
 */
package com.weltavan.niumowang.order.common.data.entity

import java.io.Serializable

data class OrderDirectTransferCheckEn(
    val isPopup: Boolean = false,
    val isCanTransfer: Boolean = false,
    val notification: String? = null
) : Serializable

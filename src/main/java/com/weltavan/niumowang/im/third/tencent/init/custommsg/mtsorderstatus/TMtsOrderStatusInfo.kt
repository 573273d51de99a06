/*
 * Wraps the business ID and content parsed from an order-status custom message.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.mtsorderstatus

import java.io.Serializable

data class TMtsOrderStatusInfo(
    val businessID: String? = null,
    val content: MtsOrderStatusContent? = null
) : Serializable

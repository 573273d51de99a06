/*
 * Holds the tips text and message body of an order-status payload.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.mtsorderstatus

import java.io.Serializable

data class MtsOrderStatusContent(
    val tips: String? = null,
    val message: String? = null
) : Serializable

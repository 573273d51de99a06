/*
 * Holds the tips, message text, and the order and supplement IDs of an address-supplement payload.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.mtssupplement

import java.io.Serializable

data class MtsSupplyAddressContent(
    val tips: String? = null,
    val message: String? = null,
    val orderId: String? = null,
    val supplementId: String? = null
) : Serializable

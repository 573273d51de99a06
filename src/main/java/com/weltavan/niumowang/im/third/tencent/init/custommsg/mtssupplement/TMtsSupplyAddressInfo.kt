/*
 * Wraps the business ID and content parsed from an address-supplement custom message.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.mtssupplement

import java.io.Serializable

data class TMtsSupplyAddressInfo(
    val businessID: String? = null,
    val content: MtsSupplyAddressContent? = null
) : Serializable

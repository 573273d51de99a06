/*
 * Serializable FAQ link that also carries a type and an icon, all optional.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.customer

import java.io.Serializable

data class CustomerTypeFaq(
    val title: String? = null,
    val linkUrl: String? = null,
    val type: String? = null,
    val icon: String? = null
): Serializable

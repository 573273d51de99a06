/*
 * Serializable FAQ entry: a title paired with a link, both optional.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.customer

import java.io.Serializable

data class CustomerFaq(
    val title: String? = null,
    val linkUrl: String? = null
): Serializable

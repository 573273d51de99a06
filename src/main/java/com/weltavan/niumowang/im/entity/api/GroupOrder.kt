/*
 * Serializable holder pairing a mutable group name with nullable order details.
 */
package com.weltavan.niumowang.im.entity.api

import java.io.Serializable

class GroupOrder : Serializable {

    var groupName: String? = null

    val orderInfo: OrderInfo? = null
}

/*
 * Holds an overseas order count, zero by default, and a nullable order-list address.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

data class UserOverseaOrderInfo(
    val orderCount: Int = 0,
    val orderListUrl: String? = null,
) : Serializable {

}

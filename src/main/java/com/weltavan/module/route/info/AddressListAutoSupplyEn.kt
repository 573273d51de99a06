/*
 * Serializable holder of an optional order id and an update flag that defaults to false.
 */
package com.weltavan.module.route.info

import java.io.Serializable

data class AddressListAutoSupplyEn(
    val orderId: String?,
    val isUpdate: Boolean = false
) : Serializable {
}

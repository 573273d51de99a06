/*
 * One named, typed amount in an order's price breakdown; OrderEBServiceFeeEn matches these type
 * strings to pick out ticket price, service fee, fee discount and delivery fee. Matches are exact
 * and case-sensitive, so a null or unknown type matches none of them.
 */
package com.weltavan.niumowang.order.common.data.entity

import java.math.BigDecimal

data class OrderEBServiceFeeItemEn(
    val name: String? = null,
    val subName: String? = null,
    val itemType: String? = null,
    val amount: BigDecimal? = null,
) {
    fun isDeliveryFee() = itemType == ITEM_TYPE_DELIVER_FEE
    fun isServiceFee() = itemType == ITEM_TYPE_SERVICE_FEE
    fun isServiceFeeDiscount() = itemType == ITEM_TYPE_ORDER_SERVICE_FEE_DISCOUNT

    companion object {
        /**
         * 票价
         */
        const val ITEM_TYPE_TICKET_PRICE = "TICKET_PRICE"

        /**
         * 服务费
         */
        const val ITEM_TYPE_SERVICE_FEE = "SERVICE_FEE"

        /**
         * 服务费减免金额
         */
        const val ITEM_TYPE_ORDER_SERVICE_FEE_DISCOUNT = "ORDER_SERVICE_FEE_DISCOUNT"

        /**
         * 快递费
         */
        const val ITEM_TYPE_DELIVER_FEE = "DELIVER_FEE"
    }
}

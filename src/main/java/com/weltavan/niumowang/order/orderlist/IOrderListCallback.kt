/*
 * Exposes the overseas order info held by an implementer such as OrderListV2Activity.
 */
package com.weltavan.niumowang.order.orderlist

import com.weltavan.module.api.entity.UserOverseaOrderInfo

interface IOrderListCallback {

    fun getOverseaOrderInfo():UserOverseaOrderInfo?

}

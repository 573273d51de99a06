package com.weltavan.niumowang.user.tabmine.adapter

import com.weltavan.niumowang.app.entity.api.OrderEn

/**
 * One row of the mine tab's recent-order list: the order and the view type that draws it.
 */
class OrderItem(private val orderEn: OrderEn?, val viewItemType: Int = 0) {
    fun getOrderEnV4(): OrderEn? = orderEn
}

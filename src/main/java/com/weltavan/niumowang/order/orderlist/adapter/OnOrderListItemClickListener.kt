/*
 * Callbacks an order list row raises when tapped, with the tapped order, which may be null, and
 * for operations also the pressed view and operation.
 */
package com.weltavan.niumowang.order.orderlist.adapter

import android.view.View
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn

interface OnOrderListItemClickListener {

    fun onItemClicked(orderEn: OrderEn?, position: Int)

    fun onOperateClicked(clickView: View?, orderEn: OrderEn?, operationEn: OperationEn?)

    fun onLocationClicked(orderEn: OrderEn?)

    fun onOrderProcessClicked(orderEn: OrderEn?)
}

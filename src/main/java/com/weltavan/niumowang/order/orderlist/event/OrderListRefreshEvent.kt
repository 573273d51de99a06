/*
 * Carries one flag that tells listeners whether the order list should reload.
 */
package com.weltavan.niumowang.order.orderlist.event

class OrderListRefreshEvent {
    //是否需要刷新列表
    val isRefreshList: Boolean

    constructor(isRefreshList: Boolean) {
        this.isRefreshList = isRefreshList
    }
}

/*
 * Screen an operation button sits in; toString yields a log label instead of the constant name.
 */
package com.weltavan.module.strata.operate

enum class OperateV2Case(private val logText: String) {
    ORDER_LIST_BUTTON("订单列表:OrderListV2Fragment"),
    ORDER_DETAIL_BUTTON("订单详情:OrderDetailV2Activity"),
    ORDER_LIST_GRAB_BUTTON("抢票订单列表:OrderListGrabActivity");

    override fun toString(): String {
        return logText
    }

}

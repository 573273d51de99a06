package com.weltavan.module.api.apiconst

/**
 * Names the screen or flow that a payment is started from.
 */
enum class PaymentFromEnum {
    H5,
    ORDER_DETAIL,//订单详情
    ORDER_LIST,//订单列表
    CREATE_ORDER,//创建订单支付
    ORDER_LOCK
}

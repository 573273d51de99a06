package com.weltavan.module.api.apiconst

/**
 * Names the screen or flow that a payment is started from.
 */
enum class PaymentFromEnum {
    H5,
    ORDER_DETAIL,//订单详情
    ORDER_LIST,//订单列表
    CREATE_ORDER,//创建订单支付
    ORDER_LOCK,
    GRAP_TICKET_ORDER_DETAIL,//抢票订单详情
    GRAP_TICKET_ORDER_LIST,//抢票订单列表
    CREATE_GRAP_TICKET_ORDER,//创建抢票订单支付
    SUPPORT_VIP//会员卡支付（网页发起，同 H5 处理）
}

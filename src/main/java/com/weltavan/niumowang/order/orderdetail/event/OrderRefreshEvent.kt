package com.weltavan.niumowang.order.orderdetail.event

/**
 * Asks an open order detail page (OrderDetailV2Activity) to reload: the whole order, or only its
 * operation list.
 */
class OrderRefreshEvent(val isRefreshDetail: Boolean = true, val isRefreshOperate: Boolean = false)

package com.weltavan.niumowang.order.common.data.entity

// 联系客服跳转地址
data class OrderCustomerServiceRouteEn(
    val customerServiceType: String? = null,
    val url: String? = null, // 跳转URL
)

package com.weltavan.niumowang.user.common.data.entity

/**
 * 客服路由
 */
data class CustomerServiceRouteEn(
    /**
     * 客服类型
     */
    val customerServiceType : String? = null,
    /**
     * H5路由地址
     */
    val url:String? = null,
)

package com.weltavan.niumowang.im.third.tencent.init.custommsg.orderstatus

import java.io.Serializable

/**
 * description : 订单状态消息实体
 */
data class TOrderStatusContentInfo(
    val title: String? = null,
    val subTitle: String? = null,
    val actText: String? = null,
    val mtlRouter: String? = null
) : Serializable

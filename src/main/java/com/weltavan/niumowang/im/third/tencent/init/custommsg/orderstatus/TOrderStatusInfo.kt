package com.weltavan.niumowang.im.third.tencent.init.custommsg.orderstatus

import java.io.Serializable

/**
 * description : 腾讯自定义消息的订单状态外层实体
 */
data class TOrderStatusInfo(
    val businessID: String? = null,
    val content: TOrderStatusContentInfo? = null
) : Serializable

package com.weltavan.module.api.entity

import java.io.Serializable

/**
 * 订单支付剩余时间
 */
data class OrderOverdueTimeEn(
    val content: String?,
    val color: String?,
) : Serializable

/*
 * Serializable order summary whose createTime and qty default to 0 when omitted. The status
 * display name and seller cellphone are the only non-null strings.
 */
package com.weltavan.niumowang.im.entity.api

import java.io.Serializable
import java.math.BigDecimal

data class OrderInfo(
    val orderId: String?,
    val orderNumber: String?,
    val createTime: Long = 0,
    // 图片地址
    val posterUrl: String?,
     // 演出名称
    val showName: String?,
    val total: BigDecimal?,
    val qty: Int = 0,
    val orderStatus: String?,
    val orderStatusDisplayName: String,
    val sellerCellphone: String
) : Serializable

/*
 * Parcelable model of one electronic ticket voucher. The value of ticketVoucherContentType is
 * compared with the companion constants to decide how ticketVoucherContent is treated. For
 * example, OrderFulfillmentDetailEn.getAllImageList gathers the entries whose type is IMAGE.
 */
package com.weltavan.module.api.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * des: 订单履约的 电子票 数据
 *
 */
@Parcelize
class OrderFulfillmentDetailTicketEn(
    val ticketVoucherType: String? = null,// 内容类型，目前为RESOURCE、REMARK
    val ticketVoucherContentType: String? = null,// 票据信息具体类型，例如：文本/URL/入场码/动态链接/图片/二维码
    val ticketVoucherContent: String? = null,// 票据内容，展示电子票内容
    val resolvedUrl: String? = null,// 动态链接Url
    val statusImgUrl: String? = null,// 状态图片Url
    val exchangeCode: String? = null,// 兑换码
    // 动态类型（DYNAMIC_LINK、DYNAMIC_QRCODE）字段补充
    val refreshSecond: Long? = null,// 指定间隔时间（秒）后前端刷新一次接口
) : Parcelable {
    /**
     * These constants are matched against ticketVoucherContentType by exact, case-sensitive string
     * equality, so any type not listed here matches none of them.
     */
    companion object {
        const val TYPE_TEXT: String = "TEXT"
        const val TYPE_URL: String = "URL"
        const val PURCHASE_CODE: String = "PURCHASE_CODE"
        const val TYPE_DYNAMIC: String = "DYNAMIC_LINK" // 动态链接类型
        const val ENTRANCE_CODE: String = "ENTRANCE_CODE"//入场码
        const val TYPE_IMAGE: String = "IMAGE" // 图片类型
        const val TYPE_STATIC_QRCODE: String = "STATIC_QRCODE" // 静态二维码类型
        const val TYPE_DYNAMIC_QRCODE: String = "DYNAMIC_QRCODE" // 动态二维码类型
    }
}

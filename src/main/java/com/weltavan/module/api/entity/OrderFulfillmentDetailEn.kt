/*
 * Parcelable model of one order's fulfillment detail, holding show and session info, ticket
 * vouchers and operation buttons. Its helpers work out display values from those fields: image
 * contents taken from the vouchers, the first operation, and a URL that prefers androidUrl over
 * h5Url.
 */
package com.weltavan.module.api.entity

import android.os.Parcelable

import com.weltavan.niumowang.app.entity.api.OperationEn

import kotlinx.parcelize.Parcelize

/**
 * des: 订单履约 详情数据
 *
 */
@Parcelize
class OrderFulfillmentDetailEn(
    val needMsgCode: Boolean? = null, // 是否需要验证码，true-需要，false-不需要
    val msgCode: String? = null, // 验证码
    val fulfillmentTitle: String? = null, // 履约标题
    val fulfillmentDesc: String? = null, // 履约描述，可能存在正常场次/结算中/入场码显示状态/分批发货
    val sellerNickName: String? = null, // 卖家昵称
    val ticketVoucherUseRule: String? = null, // 电子票使用规则数据，多张票可共用一行规则，目前UI仅展示第一行
    val ticketVoucherList: List<OrderFulfillmentDetailTicketEn>? = null, // 票据信息集合，例如：文本/URL/入场码/动态链接/图片/动态二维码
    val orderOperationList: List<OperationEn>? = null, // 订单操作按钮集合
    val showName: String? = null, // 演出名称
    val sessionName: String? = null, // 场次描述信息
    val posterURL: String? = null, // 海报图地址
    val venueAddress: String? = null, // 演出地址
    val stockBrandName: String? = null, // 座位图/票档名称
    val stockBrandLogo: String? = null, // 座位图/票档logo
    val h5Url: String? = null, // 订单详情H5地址
    val minProgramUrl: String? = null, // 订单详情小程序地址
    val androidUrl: String? = null, // 订单详情Android端地址
    val iosUrl: String? = null, // 订单详情iOS端地址
) : Parcelable {

/**
 * Goes through the vouchers in list order and keeps the content of each one whose content type
 * equals TYPE_IMAGE. A null content adds an empty string, so the result has one entry per image
 * voucher. A null voucher list gives an empty list.
 */
fun getAllImageList(): ArrayList<String> {
    val list = ArrayList<String>()
    ticketVoucherList?.forEach {
        if (it.ticketVoucherContentType == OrderFulfillmentDetailTicketEn.TYPE_IMAGE) {
            list.add(it.ticketVoucherContent ?: "")
        }
    }
    return list
}

fun getFirstOperateEn(): OperationEn? {
    // Returns null when the list is null or empty.
    return orderOperationList?.getOrNull(0)
}

/**
 * 根据 [androidUrl] 与 [h5Url] 返回 APP 能够使用的有效的 URL 地址
 */
fun getValidH5Url(): String? = if (androidUrl.isNullOrEmpty()) {
    // Chosen when androidUrl is null or empty, so the result can still be null if h5Url is null.
    h5Url
} else {
    androidUrl
}
}

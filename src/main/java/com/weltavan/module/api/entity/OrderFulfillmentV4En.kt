/*
 * Bundles the fulfilment details shown for an order in one value: code flag and code, texts,
 * seller, usage rule, operations, show and venue data, and supplier links for each client type.
 */
package com.weltavan.module.api.entity

import android.os.Parcelable
import com.weltavan.niumowang.app.entity.api.OperationEn
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading from these constructor properties, so each
 * one, including the OperationEn list elements, must be a type it can write; every field defaults
 * to null, so any subset may be missing.
 */
@Parcelize
data class OrderFulfillmentV4En(
    val needMsgCode: Boolean? = null,
    val msgCode: String? = null,
    val fulfillmentTitle: String? = null,
    val fulfillmentDesc: String? = null,
    val sellerNickName: String? = null,
    val ticketVoucherUseRule: String? = null,
    val orderOperationList: List<OperationEn>? = null,

    val showName: String? = null,
    val sessionName: String? = null,
    val posterURL: String? = null,  // 封面图片url
    val venueAddress: String? = null, // 演出场馆详细地址
    val stockBrandName: String? = null, // 供货商渠道名称
    val stockBrandLogo: String? = null, // 供货商logo
    val h5Url: String? = null,  // 微信公众号跳转地址
    val minProgramUrl: String? = null,  // 小程序跳转地址
    val androidUrl: String? = null, // Android唤起app Url
    val iosUrl: String? = null, // app唤起iOS app url
) : Parcelable

/*
 * Holds what is shown when an electronic ticket order is fulfilled: who the tickets are for,
 * account or exchange-code credentials with their instructions, download links, show details,
 * ticket images and order operations.
 */
package com.weltavan.niumowang.app.entity.api

import java.io.Serializable
import java.util.ArrayList

/**
 * Every property is nullable and defaults to null, so any subset can be built with named arguments
 * and readers must handle each missing value; Java serialization succeeds only if the list
 * elements are serializable too.
 */
data class ETicketFulfillmentEn(
    val orderAudiences: ArrayList<OrderAudience>? = null,//出票信息
    val confirmTicketingText: String? = null,//是否本人出票
    val account: String? = null,//账号
    val password: String? = null,//密码
    val accountPasswordText: String? = null,//账号密码
    val accountPasswordOperationText: String? = null,//账号密码操作说明
    val exchangeCode: String? = null,//兑换码
    val exchangeCodeText: String? = null,//兑换码
    val exchangeCodeOperationText: String? = null,//兑换码操作说明
    val needMsgCode: Boolean? = null,//是否需要短信验证码
    val stockBrandCode: String? = null,
    val stockBrandName: String? = null,
    val h5Url: String? = null,//下载H5
    val minProgramUrl: String? = null,//下载微信小程序
    val androidUrl: String? = null,//下载安卓
    val venueName: String? = null,
    val showName: String? = null,
    val sessionName: String? = null,
    val confirmTicketingHighlight: String? = null,
    val needMsgCodeHighlight: String? = null,
    val needMsgCodeText: String? = null,
    val ticketImgInfoList: List<TicketImgInfo>? = null,
    val importantNotes: String? = null,
    val orderOperationList: List<OperationEn>? =null,//operation List
) : Serializable

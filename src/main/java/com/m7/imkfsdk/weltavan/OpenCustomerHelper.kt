/*
 * Opens the customer-service chat through YKFUtils.startChat with the user's token and phone, plus
 * the optional card fields from a CustomerInfo.
 */
package com.m7.imkfsdk.weltavan

import android.content.Context
import com.moor.imkf.utils.YKFUtils
import com.weltavan.module.third.m7.CustomerInfo

/**
 * 打开七陌在线客服：以登录用户的 id、手机号进入会话，title 等非空时作为商品卡片发送
 */
object OpenCustomerHelper {

    fun openCustomer(context: Context?, customerInfo: CustomerInfo?) {
        val ctx = context ?: return
        // A null CustomerInfo falls back to newByNull(), and a null token or phone is sent as an
        // empty string.
        val info = customerInfo ?: CustomerInfo.newByNull()
        YKFUtils.startChat(
            ctx,
            info.userToken ?: "",
            info.cellphone ?: "",
            info.title,
            info.subTitle,
            info.thumbHttpUrl,
            info.commodityUrl
        )
    }
}

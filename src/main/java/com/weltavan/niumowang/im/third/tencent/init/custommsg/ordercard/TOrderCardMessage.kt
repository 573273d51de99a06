/*
 * Turns a custom IM message into an order card: the custom element's bytes are read as UTF-8 JSON
 * into orderInfo, which the card holder then reads.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.ordercard

import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.niumowang.im.common.api.entity.OrderInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean
import java.nio.charset.StandardCharsets

/**
 * description : 腾讯自定义消息的订单卡片实体
 */
class TOrderCardMessage : TUIMessageBean() {
    var orderInfo: OrderInfo? = null

    override fun onGetDisplayString(): String {
        return "--"
    }

    override fun onProcessMessage(message: V2TIMMessage?) {
        // No message, custom element or data leaves orderInfo untouched, and runCatching swallows
        // any decoding or parse failure the same way.
        val bytes = message?.customElem?.data ?: return
        runCatching {
            val json = String(bytes, StandardCharsets.UTF_8)
            orderInfo = GsonUtil.fromJson(json, OrderInfo::class.java)
        }
    }

    override fun getReplyQuoteBeanClass(): Class<out TUIReplyQuoteBean<TUIMessageBean>> {
        return super.getReplyQuoteBeanClass()
    }
}

/*
 * Turns a custom IM message into an order-status card by reading its custom element's bytes as
 * UTF-8 JSON into orderStatusInfo, which the status holder draws.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.orderstatus

import com.weltavan.module.third.gson.GsonUtil
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import java.nio.charset.StandardCharsets

/**
 * description : 腾讯自定义消息的卡片实体
 */
class TOrderStatusMessage : TUIMessageBean() {
    var orderStatusInfo: TOrderStatusInfo? = null

    override fun onGetDisplayString(): String {
        return "--"
    }

    override fun onProcessMessage(message: V2TIMMessage?) {
        // Missing data or a parse failure leaves orderStatusInfo unchanged.
        val bytes = message?.customElem?.data ?: return
        runCatching {
            val json = String(bytes, StandardCharsets.UTF_8)
            orderStatusInfo = GsonUtil.fromJson(json, TOrderStatusInfo::class.java)
        }
    }
}

/*
 * Turns an order-status custom message's UTF-8 JSON bytes into a TMtsOrderStatusInfo, and returns
 * that payload's tips as the display string, or an empty string when there is none.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.mtsorderstatus

import com.weltavan.module.third.gson.GsonUtil
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import java.nio.charset.StandardCharsets

class TMtsOrderStatusMessage : TUIMessageBean() {

    var customerInfo: TMtsOrderStatusInfo? = null

    override fun onGetDisplayString(): String {
        return customerInfo?.content?.tips ?: ""
    }

    override fun onProcessMessage(message: V2TIMMessage?) {
        // A message with no custom element or no data returns early and leaves customerInfo null.
        val data = message?.customElem?.data ?: return
        // Malformed JSON is swallowed here, so customerInfo keeps its earlier value.
        runCatching {
            val json = String(data, StandardCharsets.UTF_8)
            customerInfo = GsonUtil.fromJson(json, TMtsOrderStatusInfo::class.java)
        }
    }
}

/*
 * Message bean for a custom location message, where onProcessMessage decodes the custom element's
 * bytes as UTF-8 JSON into tipInfo for TLocationMessageHolder to read.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.location

import com.weltavan.module.third.gson.GsonUtil
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import java.nio.charset.StandardCharsets

class TLocationMessage : TUIMessageBean() {
    var tipInfo: TLocationInfo? = null

    override fun onGetDisplayString(): String {
        // 控制在消息列表中的展示文案
        return "--"
    }

    override fun onProcessMessage(message: V2TIMMessage?) {
        // Without a custom payload, tipInfo stays null.
        val data = message?.customElem?.data ?: return
        // Decoding and parse failures are swallowed, leaving tipInfo unchanged.
        runCatching {
            val tipInfoText = String(data, StandardCharsets.UTF_8)
            tipInfo = GsonUtil.fromJson(tipInfoText, TLocationInfo::class.java)
        }
    }
}

/*
 * Turns a custom IM message's raw bytes, read as UTF-8 JSON, into the highlight data that the
 * holder renders.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.commonlight

import com.weltavan.module.third.gson.GsonUtil
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import java.nio.charset.StandardCharsets

class TCommonHighLightMessage : TUIMessageBean() {

    var lightInfo: TCommonHighLightInfo? = null

    override fun onGetDisplayString(): String = "--"

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        // Without custom element data, lightInfo stays null.
        val bytes = v2TIMMessage?.customElem?.data ?: return
        // Bad JSON is swallowed here, so lightInfo keeps its earlier value.
        runCatching {
            val json = String(bytes, StandardCharsets.UTF_8)
            lightInfo = GsonUtil.fromJson(json, TCommonHighLightInfo::class.java)
        }
    }
}

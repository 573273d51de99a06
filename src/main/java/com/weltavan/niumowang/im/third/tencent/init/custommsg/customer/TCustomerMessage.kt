/*
 * Parses a custom IM message's bytes as JSON into customer FAQ data, and summarizes the message by
 * its title.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.customer

import com.weltavan.module.third.gson.GsonUtil
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean

/**
 * 常见问题消息
 *
 */
class TCustomerMessage : TUIMessageBean() {

    var customerInfo: TCustomerInfo? = null

    override fun onGetDisplayString(): String {
        // Falls back to the fixed label when the payload or its title is null.
        return customerInfo?.title ?: "常见问题"
    }

    override fun onProcessMessage(message: V2TIMMessage?) {
        message?.customElem?.data?.also { byteArray ->
            runCatching {
                val strData = String(byteArray)
                customerInfo = GsonUtil.fromJson(strData, TCustomerInfo::class.java)
            }
        }
    }

}

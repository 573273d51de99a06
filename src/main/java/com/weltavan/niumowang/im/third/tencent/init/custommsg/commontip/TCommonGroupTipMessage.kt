/*
 * Turns a custom IM message's bytes into a group tip payload for the holder to show.
 */
package com.weltavan.niumowang.im.third.tencent.init.custommsg.commontip

import com.weltavan.module.third.gson.GsonUtil
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean

class TCommonGroupTipMessage : TUIMessageBean() {

    var tipInfo: TCommonGroupTipInfo? = null

    override fun onGetDisplayString(): String {
        // Fixed placeholder used as this message's text summary.
        return "--"
    }

    override fun onProcessMessage(message: V2TIMMessage?) {
        message?.customElem?.data?.also { byteArray ->
            runCatching {
                // Parse failures are swallowed, leaving tipInfo null or at its previous value.
                val tip = String(byteArray)
                //json转化
                tipInfo = GsonUtil.fromJson(tip, TCommonGroupTipInfo::class.java)
            }
        }
    }

}

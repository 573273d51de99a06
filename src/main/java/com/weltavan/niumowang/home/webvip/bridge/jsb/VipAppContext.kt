package com.weltavan.niumowang.home.webvip.bridge.jsb

import com.weltavan.niumowang.home.weboversea.bridge.jsb.MtsAppContext
import com.weltavan.niumowang.home.webvip.bridge.AbsVipPayloadMessage

/**
 * getAppContext of the VIP page: the same app context (tokens, city, version, bar heights) that
 * the overseas pages get.
 */
class VipAppContext : AbsVipPayloadMessage<Any>() {
    override fun buildBridgeJsonResp(): String? = MtsAppContext().buildBridgeJsonResp()
}

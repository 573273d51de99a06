/*
 * Carries a WeChat SendAuth response to WxBindManager's EventBus subscriber; resp may be null.
 */
package com.weltavan.module.third.eventbus.app

import com.tencent.mm.opensdk.modelmsg.SendAuth

class WxAuthEvent(
    val resp: SendAuth.Resp? = null
)

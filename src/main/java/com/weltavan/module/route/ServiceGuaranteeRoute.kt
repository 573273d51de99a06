/*
 * Opens the service guarantee web page through the router's "home_web_vip" route, passing its URL
 * under "data:url".
 */
package com.weltavan.module.route

import android.content.Context

import com.chenenyu.router.Router
import com.weltavan.module.network.HtmlV2Url

/**
 * 服务保障
 */

object ServiceGuaranteeRoute {
    fun open(context: Context?) {
        if (context == null) return
        Router.build("home_web_vip")
            .with("data:url", HtmlV2Url.getServiceGuarantee())
            .go(context)
    }
}

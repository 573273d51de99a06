/*
 * Turns a route name and JSON params sent by the page into in-app navigation; unknown names are
 * only logged.
 */
package com.weltavan.niumowang.home.webvip.bridge

import android.content.Context
import com.chenenyu.router.Router
import com.weltavan.module.ktx.safeGetString
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.UrlStringUtils.isHttpUrl
import org.json.JSONObject

object VipRouteUtil {


    fun handle(context: Context?, routeName: String?, params: JSONObject?) {
        when (routeName) {
            "show_detail" -> {
                // Passes the params' showOID on to the show_detail route.
                val showOID = params.safeGetString("showOID")
                Router.build("show_detail").with("showOID", showOID).go(context)
            }
            "web" -> {
                val url = params.safeGetString("url")
                // Only URLs that pass isHttpUrl open home_web, with "data:supportshare" set to
                // false; any other URL is logged and dropped.
                if (url.isHttpUrl()) {
                    Router.build("home_web").with("data:url", url)
                        .with("data:supportshare", false).go(context)
                } else {
                    LLogUtils.e("VipRouteUtil web url 非法；url = $url")
                }
            }
            else -> {
                LLogUtils.e("VipRouteUtil 暂不支持；routeName = $routeName")
            }
        }
    }


}

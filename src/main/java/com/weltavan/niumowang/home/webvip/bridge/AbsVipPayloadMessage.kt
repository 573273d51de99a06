/*
 * Holds a bridge request's data and callback name, and sends a reply by running
 * window.<callbackName>(...) in the WebView.
 */
package com.weltavan.niumowang.home.webvip.bridge

import android.webkit.WebView
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.ktx.runOnUiThread
import com.weltavan.module.utils.LLogUtils
import java.io.Serializable

abstract class AbsVipPayloadMessage<T> : Serializable {

    var data: T? = null
        private set

    private var callbackName: String? = null
    private var method: String? = null


    fun sendBridgeResult(webView: WebView?, backJson: String?) {
        // Null or empty replies become '{}', so a callback named cb receives
        // javascript:window.cb('{}').
        val js = "javascript:window.$callbackName('${backJson.takeIf { it?.isNotEmpty() == true } ?: "{}"}')"
        LLogUtils.v("appBridgeResult = $js")
        runOnUiThread {
            webView?.let { Tracker.loadUrl(it, js) }
        }
    }

    abstract fun buildBridgeJsonResp(): String?

}

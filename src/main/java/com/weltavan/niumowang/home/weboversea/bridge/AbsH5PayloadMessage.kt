/*
 * Base for bridge messages from H5 pages: subclasses build a JSON reply, and sendBridgeResult
 * hands it to the page by calling the named window callback through a javascript: URL on the UI
 * thread.
 */
package com.weltavan.niumowang.home.weboversea.bridge

import android.webkit.WebView
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.ktx.runOnUiThread
import com.weltavan.module.utils.LLogUtils
import java.io.Serializable

abstract class AbsH5PayloadMessage<T> : Serializable {

    var data: T? = null
        private set
    private var callback: String? = null
    private var method: String? = null

    abstract fun buildBridgeJsonResp(): String?

    /**
     * 调用 H5 方法
     */
    fun sendBridgeResult(webView: WebView?, backJson: String?) {
        // A null or empty reply becomes {} so the callback still receives a JSON string.
        val resultJson = if (backJson.isNullOrEmpty()) "{}" else backJson
        val jsBridgeResult = "javascript:window.${callback}('$resultJson')"
        LLogUtils.v("jsBridgeResult = $jsBridgeResult")
        runOnUiThread {
            if (webView != null) {
                Tracker.loadUrl(webView, jsBridgeResult)
            }
        }
    }
}

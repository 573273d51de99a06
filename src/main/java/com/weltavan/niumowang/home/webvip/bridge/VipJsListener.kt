/*
 * Callbacks the bridge dispatches page messages to, and the WebView it replies through.
 */
package com.weltavan.niumowang.home.webvip.bridge

import android.webkit.WebView
import org.json.JSONObject

interface VipJsListener {
    fun pageReady(historyLength: Int)
    fun goBack()

    fun openAppPage(routeName: String?, params: JSONObject?)

    fun providerWebView():WebView?

}

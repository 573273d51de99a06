/*
 * Loads the page from HtmlV2Url.getSeat10() into a new WebView set up with the app's web clients
 * and settings. A flag on the single instance allows this only once. The flag is set before the
 * WebView is built, so a failure swallowed by runCatching is never retried.
 */
package com.weltavan.module.manager.cache

import android.webkit.WebView

import com.weltavan.module.manager.AppLifecycleManager
import com.weltavan.module.network.HtmlV2Url
import com.weltavan.module.webview.MFWebChromeClient
import com.weltavan.module.webview.MFWebHelp
import com.weltavan.module.webview.MFWebViewClient

class GlobalCacheManager private constructor() {

    companion object {
        @JvmStatic
        val instance: GlobalCacheManager
            get() = SingletonHolder.instance
    }

    private object SingletonHolder {
        val instance = GlobalCacheManager()
    }

    private var hasCachedSeat10 = false

    //预存seat10
    fun preCacheSeat10() {
        if (hasCachedSeat10) return
        val activity = AppLifecycleManager.getInstance().presentActivity
        // With no present activity nothing happens and the flag stays false, so a later call can
        // try again.
        if (activity == null) return
        hasCachedSeat10 = true
        runCatching {
            // Built on the application context, so the present activity is not retained.
            val webView = WebView(activity.applicationContext)
            webView.webViewClient = MFWebViewClient()
            webView.webChromeClient = MFWebChromeClient()
            MFWebHelp.initWebSetting(webView)
            webView.loadUrl(HtmlV2Url.getSeat10())
        }
    }
}

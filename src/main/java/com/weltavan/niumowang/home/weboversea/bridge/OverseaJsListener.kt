/*
 * Holds the callbacks the H5 bridge passes page messages to. OverseaJsInterface calls most of them
 * through runOnUiThread, while vibrate is called directly on the JavaScript bridge thread, as its
 * @WorkerThread mark states.
 */
package com.weltavan.niumowang.home.weboversea.bridge

import android.webkit.WebView
import androidx.annotation.WorkerThread
import com.weltavan.niumowang.home.weboversea.bridge.jsb.MtsAppContext
import com.weltavan.niumowang.home.weboversea.bridge.jsb.MtsDownloadFile
import com.weltavan.niumowang.home.weboversea.bridge.jsb.MtsDownloadFileToRoot
import org.json.JSONObject

/**
 * Payloads may be null, since the bridge passes on whatever parsing returned. After
 * unInitJsInterface clears the listener, no callback is made.
 */
interface OverseaJsListener {

    /**
     * 提供 WebView
     * @return WebView
     */
    fun providerWebView(): WebView?

    /**
     * uiFeedback
     */
    @WorkerThread
    fun vibrate()

    /**
     * openAppPage
     */
    fun openAppPage(routeName: String?, params: JSONObject?)

    /**
     * openWebPage
     */
    fun openWebPage(url: String?)

    /**
     * updateToken
     */
    fun updateToken(appContext: MtsAppContext?)

    /**
     * downloadFile
     */
    fun downloadFile(bridge: MtsDownloadFile?)

    /**
     * downloadFileToRoot
     */
    fun downloadFileToRoot(bridge: MtsDownloadFileToRoot?)

    /**
     * openRootDir
     */
    fun openRootDir()

    /**
     * goBack
     */
    fun goBack()

    /**
     * pageReady
     */
    fun pageReady(historyLength: Int)
}

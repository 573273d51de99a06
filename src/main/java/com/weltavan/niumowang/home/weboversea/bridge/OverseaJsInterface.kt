/*
 * Receives JSON messages that H5 pages post through the injected jsBridge object and dispatches
 * each one by its method field to an OverseaJsListener, mostly by posting the call to the UI
 * thread. Replies travel back through AbsH5PayloadMessage.sendBridgeResult, and webBackStack
 * drives the page from the native side. initJsInterface must run before messages can arrive;
 * unInitJsInterface drops the listener and disposes the tasks kept in compositeDisposable.
 */
package com.weltavan.niumowang.home.weboversea.bridge

import android.annotation.SuppressLint
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.ktx.runOnUiThread
import com.weltavan.module.ktx.safeGetIntWithDefault
import com.weltavan.module.ktx.safeGetJSONObject
import com.weltavan.module.ktx.safeGetString
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.home.weboversea.bridge.jsb.MtsAppContext
import com.weltavan.niumowang.home.weboversea.bridge.jsb.MtsDownloadFile
import com.weltavan.niumowang.home.weboversea.bridge.jsb.MtsDownloadFileToRoot
import com.weltavan.niumowang.home.weboversea.bridge.jsb.MtsHasApp
import com.weltavan.niumowang.home.webview.impl.MFWebUrlHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

class OverseaJsInterface {

    companion object {

        /**
         * Serves both as the name the interface is registered under and as the window object that
         * webBackStack calls.
         */
        private const val JS_BRIDGE = "jsBridge"

        /**
         * 调用H5方法
         * @param webView WebView
         * @param jsBridge jsBridge
         */
        private fun injectBridgeUrl(webView: WebView?, jsBridge: String) {
            LLogUtils.v("appBridge = $jsBridge")
            if (webView != null) {
                Tracker.loadUrl(webView, jsBridge)
            }
        }

        /**
         * H5返回
         */
        fun webBackStack(webView: WebView?) {
            // Runs window.jsBridge.goBack() inside the page; with a null WebView nothing happens.
            injectBridgeUrl(webView, "javascript:window.$JS_BRIDGE.goBack()")
        }
    }

    /**
     * Holds the Disposables of the posted openAppPage, downloadFile and goBack tasks so that
     * unInitJsInterface can dispose them together.
     */
    private val compositeDisposable = CompositeDisposable()

    private var jsListener: OverseaJsListener? = null

    /**
     * 设置 OverseaJsListener
     * @param listener OverseaJsListener
     */
    fun setOnSeatJsListener(listener: OverseaJsListener?) {
        this.jsListener = listener
    }

    /**
     * WebView calls this off the main thread, which the log line records. For example,
     * {"method":"openAppPage","data":{"routeName":"mine","params":{}}} ends as openAppPage("mine",
     * {}) on the UI thread. Exceptions thrown while parsing and dispatching are caught and logged.
     */
    @JavascriptInterface
    fun postMessage(jsonStr: String?) {
        LLogUtils.v("jsBridge.jsonStr = $jsonStr; ThreadIsMain = ${Looper.getMainLooper() == Looper.myLooper()}")
        runCatching {
            // A null or empty jsonStr throws here, and the exception goes to onFailure.
            val jsonObject = JSONObject(jsonStr ?: "")
            when (val method = jsonObject.safeGetString("method")) {
                "openAppPage" -> {
                    val routeName = jsonObject.safeGetJSONObject("data").safeGetString("routeName")
                    val params = jsonObject.safeGetJSONObject("data").safeGetJSONObject("params")
                    addToComposite(runOnUiThread { jsListener?.openAppPage(routeName, params) })
                }

                "getAppContext" -> {
                    // The whole message string, not just data, is handed to GsonUtil.fromJson,
                    // both here and for the other payload types.
                    val appContext = GsonUtil.fromJson(jsonStr, MtsAppContext::class.java)
                    runOnUiThread {
                        val webView = jsListener?.providerWebView()
                        // The session goes only to a page on one of the app's own hosts.
                        if (appContext != null && MFWebUrlHelper.isOfficialWebsite(webView?.url)) {
                            appContext.sendBridgeResult(webView, appContext.buildBridgeJsonResp())
                        }
                    }
                }
                "updateToken" -> {
                    val appContext = GsonUtil.fromJson(jsonStr, MtsAppContext::class.java)
                    runOnUiThread {
                        jsListener?.updateToken(appContext)
                    }
                }
                "downloadFileToRoot" -> {
                    val mtsDownloadFileToRoot = GsonUtil.fromJson(jsonStr, MtsDownloadFileToRoot::class.java)
                    runOnUiThread {
                        jsListener?.downloadFileToRoot(mtsDownloadFileToRoot)
                    }
                }
                "downloadFile" -> {
                    val download = GsonUtil.fromJson(jsonStr, MtsDownloadFile::class.java)
                    addToComposite(runOnUiThread { jsListener?.downloadFile(download) })
                }
                "openWebPage" -> {
                    val url = jsonObject.safeGetJSONObject("data").safeGetString("url")
                    runOnUiThread { jsListener?.openWebPage(url) }
                }
                "openRootDir" -> {
                    runOnUiThread { jsListener?.openRootDir() }
                }
                "uiFeedback" -> {
                    // Only the type vibrate is acted on, and it is called directly on the bridge
                    // thread without runOnUiThread; other types are ignored silently.
                    when (jsonObject.safeGetJSONObject("data").safeGetString("type")) {
                        "vibrate" -> jsListener?.vibrate()
                    }
                }
                "hasApp" -> {
                    val hasApp = GsonUtil.fromJson(jsonStr, MtsHasApp::class.java)
                    if (hasApp != null) {
                        // Replies without posting first: sendBridgeResult moves the loadUrl onto
                        // the UI thread itself, but providerWebView is read on the bridge thread.
                        hasApp.sendBridgeResult(jsListener?.providerWebView(), hasApp.buildBridgeJsonResp())
                    }
                }
                "goBack" -> {
                    addToComposite(runOnUiThread { jsListener?.goBack() })
                }
                "trackEvent" -> {
                    val event = jsonObject.safeGetJSONObject("data").safeGetString("event")
                    val data = jsonObject.safeGetJSONObject("data").safeGetJSONObject("data")
                    runOnUiThread { MFTrackUtils.track(event, data) }
                }
                "pageReady" -> {
                    // A missing historyLength arrives as 0.
                    val historyLength = jsonObject.safeGetJSONObject("data").safeGetIntWithDefault("historyLength", 0)
                    runOnUiThread { jsListener?.pageReady(historyLength) }
                }
                else -> LLogUtils.e("postMessage 暂不支持；method = $method")
            }
        }.onFailure { LLogUtils.e("postMessage 处理失败；jsonStr = $jsonStr; error = ${it.message}") }
    }

    /**
     * 初始化 js 注入
     */
    @SuppressLint("JavascriptInterface")
    fun initJsInterface(webView: WebView?) {
        // Registers this object as window.jsBridge; an exception from addJavascriptInterface is
        // swallowed, and a null WebView does nothing.
        runCatching {
            LLogUtils.v("webView.initJsInterface")
            webView?.addJavascriptInterface(this, JS_BRIDGE)
        }
    }

    /**
     * 注销 js 注入
     */
    fun unInitJsInterface(webView: WebView?) {
        runCatching {
            webView?.removeJavascriptInterface(JS_BRIDGE)
        }
        // Clearing the listener turns any already posted lambda into a no-op, because each lambda
        // reads jsListener only when it runs.
        jsListener = null
        // Once disposed, RxJava disposes anything added later at once, so later addToComposite
        // calls dispose their Disposable immediately.
        compositeDisposable.dispose()
    }

    /**
     * Returns the same Disposable so the call can wrap runOnUiThread inline.
     */
    private fun addToComposite(disposable: Disposable): Disposable {
        compositeDisposable.add(disposable)
        return disposable
    }
}

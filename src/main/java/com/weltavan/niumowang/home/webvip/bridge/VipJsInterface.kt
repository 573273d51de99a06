/*
 * Serves as the page's "appBridge" JavaScript object. The page posts JSON strings to postMessage,
 * which picks a case by the "method" field and hands the work to the listener, the tracker or a
 * reply on the UI thread. The listener and a CompositeDisposable are its shared state.
 * initJsInterface must run before the page loads, and unInitJsInterface clears the listener and
 * disposes the kept tasks. The companion sends JavaScript the other way, into the page.
 */
package com.weltavan.niumowang.home.webvip.bridge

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
import com.weltavan.niumowang.home.webview.impl.MFWebUrlHelper
import com.weltavan.niumowang.home.webvip.bridge.jsb.VipAppContext
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

class VipJsInterface {

    private var jsListener: VipJsListener? = null
    /**
     * Keeps the goBack and openAppPage UI tasks so unInitJsInterface can cancel any that have not
     * yet run; once the composite is disposed, RxJava disposes anything added to it at once.
     */
    private val compositeDisposable = CompositeDisposable()

    fun setOnSeatJsListener(jsListener: VipJsListener?) {
        this.jsListener = jsListener
    }


    /**
     * 非调Main线程
     */
    @JavascriptInterface
    fun postMessage(jsonStr: String?) {
        LLogUtils.v("appBridge.jsonStr = " + jsonStr + "; ThreadIsMain = " + (Looper.getMainLooper() == Looper.myLooper()))
        // Any failure is logged by onFailure instead of escaping to the bridge thread; for
        // example, a null string is turned into "", which JSONObject rejects.
        runCatching {
            JSONObject(jsonStr ?: "").run {
                // Example: {"method":"pageReady","data":{"historyLength":3}} ends in
                // jsListener.pageReady(3) on the UI thread.
                when (safeGetString("method")) {
                    "goBack" -> {
                        addToComposite(this@VipJsInterface.runOnUiThread {
                            jsListener?.goBack()
                        })
                    }
                    "pageReady" -> {
                        // A missing historyLength gives 0, which leaves the activity with no
                        // in-page back steps.
                        val historyLength = safeGetJSONObject("data").safeGetIntWithDefault("historyLength", 0)
                        this@VipJsInterface.runOnUiThread {
                            jsListener?.pageReady(historyLength)
                        }
                    }
                    "openAppPage" -> {
                        val routeName = safeGetJSONObject("data").safeGetString("routeName")
                        // routeName and params both come from the message's data object.
                        val params = safeGetJSONObject("data").safeGetJSONObject("params")
                        addToComposite(this@VipJsInterface.runOnUiThread {
                            jsListener?.openAppPage(routeName, params)
                        })
                    }
                    "trackEvent" -> {
                        val eventName = safeGetJSONObject("data").safeGetString("event")
                        val dataJson = safeGetJSONObject("data").safeGetJSONObject("data")
                        this@VipJsInterface.runOnUiThread {
                            MFTrackUtils.track(eventName, dataJson)
                        }
                    }
                    "getAppContext" -> {
                        // The whole message is parsed again with Gson, and the parsed object
                        // builds and sends its own reply.
                        GsonUtil.fromJson<VipAppContext>(jsonStr, VipAppContext::class.java)?.run {
                            this@VipJsInterface.runOnUiThread {
                                val webView = jsListener?.providerWebView()
                                // The session goes only to a page on one of the app's own hosts.
                                if (MFWebUrlHelper.isOfficialWebsite(webView?.url)) {
                                    sendBridgeResult(webView, buildBridgeJsonResp())
                                }
                            }
                        }
                    }
                    else -> {
                        // Unknown methods are only logged.
                        LLogUtils.e("postMessage 暂不支持；method = ${safeGetString("method")}")
                    }
                }
            }
        }.onFailure { LLogUtils.e("postMessage 处理失败；jsonStr = $jsonStr; error = ${it.message}") }
    }

    @SuppressLint("JavascriptInterface")
    fun initJsInterface(webView: WebView?) {
        kotlin.runCatching {
            LLogUtils.v("webView.initJsInterface")
            // The page reaches postMessage as window.appBridge.postMessage(json).
            webView?.addJavascriptInterface(this, JS_BRIDGE)
        }
    }

    fun unInitJsInterface(webView: WebView?) {
        kotlin.runCatching {
            webView?.removeJavascriptInterface(JS_BRIDGE)
        }
        // Clearing the listener makes later messages do nothing, since every listener call is
        // null-safe.
        jsListener = null
        compositeDisposable.dispose()
    }


    private fun addToComposite(disposable: Disposable): Disposable {
        return disposable.apply {
            compositeDisposable.add(this)
        }
    }

    companion object {
        private const val JS_BRIDGE = "appBridge"

        fun webBackStack(webView: WebView?) {
            // Asks the page's own h5api to go back; the activity uses this for the app's pages
            // rather than third-party ones.
            injectBridgeUrl(webView, "javascript:window.h5api.goBack()")
        }

        private fun injectBridgeUrl(webView: WebView?, jsBridge: String) {
            LLogUtils.v("appBridge = $jsBridge")
            webView?.let { Tracker.loadUrl(it, jsBridge) }
        }
    }
}

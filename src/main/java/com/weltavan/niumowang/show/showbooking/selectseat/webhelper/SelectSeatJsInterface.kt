/*
 * Bridges the seat-selection web page and native code in both directions. The page sends JSON
 * messages to postMessage through the object registered by initJsInterface. The method field of
 * each message picks a branch, and the matching SelectSeatJsListener callback is posted to the UI
 * thread. Each posted task's Disposable is kept in compositeDisposable until unInitJsInterface
 * disposes them. Native code answers through the companion functions, which build javascript: URLs
 * that call window.h5api and load them into the given WebView.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.webhelper

import android.annotation.SuppressLint
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.weltavan.module.ktx.runOnUiThread
import com.weltavan.module.ktx.safe2ListString
import com.weltavan.module.ktx.safeGetBoolean
import com.weltavan.module.ktx.safeGetJSONArray
import com.weltavan.module.ktx.safeGetJSONObject
import com.weltavan.module.ktx.safeGetString
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.module.utils.LLogUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject

class SelectSeatJsInterface  {

    /**
     * Read inside each posted UI task, not when the message arrives, so a listener replaced or
     * cleared in between is the one that gets or misses the call.
     */
    private var jsListener: SelectSeatJsListener? = null

    /**
     * Holds the Disposable of every UI task posted by postMessage, so unInitJsInterface can cancel
     * the pending ones together.
     */
    private val compositeDisposable = CompositeDisposable()

    fun setOnSeatJsListener(listener: SelectSeatJsListener?) {
        jsListener = listener
    }

    @JavascriptInterface
    fun postMessage(jsonStr: String?) {
        // WebView calls JavascriptInterface methods on a background thread, not the main one, so
        // the log records which thread it is and the callbacks below are posted to the UI thread.
        LLogUtils.v("appBridge.jsonStr = $jsonStr; ThreadIsMain = ${Looper.getMainLooper() == Looper.myLooper()}")
        // Bad or null input is dropped and logged: null becomes "", JSONObject("") throws, and
        // runCatching hands the error to onFailure.
        runCatching {
            val jsonObject = JSONObject(jsonStr ?: "")
            val method = jsonObject.safeGetString("method")
            val data = jsonObject.safeGetJSONObject("data")
            // Values are read from data here, on the bridge thread, and captured by the posted
            // lambda. A method name not listed falls to the else branch and is only logged.
            when (method) {
                "PAGE_READY" -> {
                    val isTicketEnough = data.safeGetBoolean("isTicketEnough")
                    runOnUiThread {
                        jsListener?.pageLoaded(isTicketEnough)
                    }.addToComposite()
                }
                "SEAT_SELECTION_UPDATE" -> {
                    val selectedSectionIds = data.safeGetJSONArray("selectedSectionIds")
                    // Converted before the thread hop, so the listener receives a plain list of
                    // zone ids.
                    val zoneIdsList = selectedSectionIds.safe2ListString()
                    runOnUiThread {
                        jsListener?.seatSelectionUpdate(zoneIdsList)
                    }.addToComposite()
                }
                "FETCH_TICKETS" -> {
                    runOnUiThread {
                        jsListener?.fetchTickets()
                    }.addToComposite()
                }
                "FILTER_CLEAR" -> {
                    runOnUiThread {
                        jsListener?.filterClear()
                    }.addToComposite()
                }
                "SEATPLAN_SELECTION_UPDATE" -> {//选择了座位策略
                    val selectedSeatplanId = data.safeGetString("selectedSeatplanId");
                    runOnUiThread {
                        jsListener?.seatPlanSelectionUpdate(selectedSeatplanId)
                    }.addToComposite()
                }
                else -> LLogUtils.e("postMessage 暂不支持；method = $method")
            }
        }.onFailure { LLogUtils.e("postMessage 处理失败；jsonStr = $jsonStr; error = ${it.message}") }
    }

    @SuppressLint("JavascriptInterface")
    fun initJsInterface(webView: WebView?) {
        // Registers this object under the name appBridge, so page script calls
        // window.appBridge.postMessage(json). Only methods marked JavascriptInterface are
        // reachable, and any exception from registration is swallowed by runCatching.
        runCatching {
            LLogUtils.v("appBridge.initJsInterface")
            //设置与JS交互的权限
            webView?.addJavascriptInterface(this, JS_BRIDGE)
        }
    }

    fun unInitJsInterface(webView: WebView?) {
        // Cancels queued UI tasks. A disposed CompositeDisposable disposes anything added later at
        // once, so messages that arrive after this call reach no listener.
        compositeDisposable.dispose()
    }

    /**
     * Returns the same Disposable, so it can be chained right after runOnUiThread.
     */
    private fun Disposable.addToComposite(): Disposable {
        compositeDisposable.add(this)
        return this
    }

    companion object {
        private const val JS_BRIDGE = "appBridge"

        fun selectSession(webView: WebView?, sessionId: String?) {
            // sessionId is placed inside single quotes as text, and a null value becomes the word
            // null in the script.
            val jsBridge = "javascript:window.h5api.selectSession('$sessionId')"
            injectBridgeUrl(webView, jsBridge)
        }

        fun selectSessionV3(webView: WebView?, sessionId: String?, ticketCount: Int, adjacentSeat: Boolean) {
            val paramMap = hashMapOf<String,Any?>("sessionId" to sessionId,"ticketCount" to ticketCount,"adjacentSeat" to adjacentSeat)
            // The three values go to the page as one JSON string argument built by GsonUtil. Key
            // order follows HashMap iteration, so the page must read keys by name.
            val jsBridge = "javascript:window.h5api.changeSessionAndCountAndAdjacentSeat('${GsonUtil.toJson(paramMap)}')"
            injectBridgeUrl(webView, jsBridge)
        }

        fun selectTicketCount(webView: WebView?, ticketCount: Int) {
            // The count is inlined as a bare number, e.g. 3 gives selectTicketCount(3).
            val jsBridge = "javascript:window.h5api.selectTicketCount($ticketCount)"
            injectBridgeUrl(webView, jsBridge)
        }
        fun changeAdjacentSeat(webView: WebView?, adjacentSeat: Boolean) {
            // Kotlin renders the Boolean as true or false, which is a valid JS literal.
            val jsBridge = "javascript:window.h5api.changeAdjacentSeat($adjacentSeat)"
            injectBridgeUrl(webView, jsBridge)
        }

        fun changeSeatPlan(webView: WebView?, seatPlanId: String?) {
            // A null id is sent as the empty string ''.
            val jsBridge = "javascript:window.h5api.selectSeatplan('${seatPlanId ?: ""}')"
            injectBridgeUrl(webView, jsBridge)
        }

        fun clearSeat(webView: WebView?) {
            val jsBridge = "javascript:window.h5api.filterClear()"
            injectBridgeUrl(webView, jsBridge)
        }

        private fun injectBridgeUrl(webView: WebView?, jsBridge: String) {
            LLogUtils.v("appBridge = $jsBridge")
            // A javascript: URL runs the script in the currently loaded page. With a null WebView
            // nothing happens.
            webView?.loadUrl(jsBridge)
        }
    }
}

/*
 * Sends HTTP requests for React Native code and returns the parsed result through React callbacks.
 * request chooses the verb and body encoding from a lowercase method string. doRNHttpRequest then
 * enqueues the call on a shared OkHttp client. The response arrives on an OkHttp worker thread,
 * where it is parsed as a JSON envelope, and the success or failure callback is posted to the UI
 * thread. The Disposable for each posted callback is kept in compositeDisposable, so cancelAll can
 * dispose all of them together.
 */
package com.weltavan.niumowang.react.helper

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.weltavan.module.ktx.runOnUiThread
import com.weltavan.module.ktx.safeGetIntWithDefault
import com.weltavan.module.ktx.safeGetJSONObject
import com.weltavan.module.ktx.safeGetString
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.convert.MFHttpConvertHelp
import com.weltavan.module.network.impl.MFOkHttpImplUtil
import com.weltavan.module.network.okhttp.OkHttpClientManager
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.niumowang.react.util.ReactJsonUtil
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

class RNHttpImpl {

    /**
     * Only cancelAll sets this, and once true it stays true for the instance.
     */
    var isCanceled = false
        private set
    /**
     * Holds the Disposable returned for each UI-thread callback posted by doRNHttpRequest or
     * invokeFailure.
     */
    private val compositeDisposable = CompositeDisposable()
    private val defaultHeaderMap: Map<String, String> = ApiV2Url.headerMap

    fun request(lowerMethod: String?, url: String?, params: ReadableMap?, success: Callback?, failure: Callback?) {
        // Every method gets the same headers, built from ApiV2Url.headerMap as it was read when
        // this instance was created.
        val headers = MFOkHttpImplUtil.buildRequestHeader(defaultHeaderMap)
        val builder = Request.Builder().headers(headers)
        // A null url is passed on as an empty string, so the address always goes through
        // ApiV2Url.getApiUrl.
        val apiUrl = ApiV2Url.getApiUrl(url ?: "")
        // post and put send params as a form body, jpost and delete send a JSON body, and any
        // other value, including null, becomes a GET with params in the query string.
        when (lowerMethod) {
            "post" -> {
                // readableMap2HashMap turns every value into a string first, so a JS number 3 is
                // sent as "3" and 2.5 as "2.5".
                val body = MFOkHttpImplUtil.keyMap2FormReqBody(ReactJsonUtil.readableMap2HashMap(params))
                builder.url(apiUrl).post(body)
                doRNHttpRequest(builder.build(), success, failure)
            }

            "put" -> {
                val body = MFOkHttpImplUtil.keyMap2FormReqBody(ReactJsonUtil.readableMap2HashMap(params))
                builder.url(apiUrl).put(body)
                doRNHttpRequest(builder.build(), success, failure)
            }

            "jpost" -> {
                // Unlike the form path, nested maps, arrays and booleans keep their JSON types
                // here.
                val body = ReactJsonUtil.readableMap2JsonObject(params).toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                builder.url(apiUrl).post(body)
                doRNHttpRequest(builder.build(), success, failure)
            }

            "delete" -> {
                val body = ReactJsonUtil.readableMap2JsonObject(params).toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                builder.url(apiUrl).delete(body)
                doRNHttpRequest(builder.build(), success, failure)
            }

            else -> {
                // The same string map used for form bodies is appended to the resolved URL, and a
                // null params map adds nothing.
                val wrapParamUrl = UrlStringUtils.wrapParams(apiUrl, ReactJsonUtil.readableMap2HashMap(params))
                builder.url(wrapParamUrl).get()
                doRNHttpRequest(builder.build(), success, failure)
            }
        }
    }

    private fun doRNHttpRequest(request: Request, success: Callback?, failure: Callback?) {
        LLogUtils.v("RNHttp ${request.method} ${request.url} start")
        OkHttpClientManager.getInstance().normalClient
                .newCall(request)
                .enqueue(object : okhttp3.Callback {
                    // Transport errors report code -1 with a fixed message instead of the
                    // exception text; the exception itself only reaches the log.
                    override fun onFailure(call: okhttp3.Call, e: IOException) {
                        val reason = MFHttpConvertHelp.handleFailureError(-1, "没有网络连接")
                        invokeFailure(request, failure, -1, reason, e)
                    }

                    override fun onResponse(call: okhttp3.Call, response: Response) {
                        // A missing body becomes an empty string, which makes JSONObject throw and
                        // sends the call to the catch block.
                        val jsonString = response.body?.string() ?: ""
                        var reason = "数据请求异常"
                        try {
                            val jsonObj = JSONObject(jsonString)
                            // A missing statusCode reads as -10, which is not 200, so the failure
                            // branch handles it.
                            val statusCode = jsonObj.safeGetIntWithDefault("statusCode", -10)
                            // When comments is present, it replaces the default message used by
                            // both the failure branch and the catch block.
                            reason = jsonObj.safeGetString("comments") ?: reason
                            if (statusCode == 200) {
                                // The success payload is the result object, with the data field
                                // added under the key data; for example
                                // {statusCode:200,result:{a:1},data:[2]} becomes {a:1,data:[2]}.
                                val resultObject = jsonObj.safeGetJSONObject("result") ?: JSONObject()
                                val writableMap = ReactJsonUtil.jsonObject2WritableMap(resultObject)
                                // JSONObject.get throws when data is absent, so a 200 envelope
                                // without data is reported through the catch block. A data value
                                // that is neither an object nor an array is left out.
                                val dataObj = jsonObj.get("data")
                                if (dataObj is JSONObject) {
                                    writableMap.putMap("data", ReactJsonUtil.jsonObject2WritableMap(dataObj))
                                } else if (dataObj is JSONArray) {
                                    writableMap.putArray("data", ReactJsonUtil.jsonArray2WriteableArray(dataObj))
                                }
                                // The callback is posted to the UI thread because onResponse runs
                                // on an OkHttp worker thread.
                                runOnUiThread {
                                    LLogUtils.v("RNHttp ${request.method} ${request.url} onSuccess")
                                    success?.invoke(writableMap)
                                }.addToComposite()
                            } else {
                                val failureReason = MFHttpConvertHelp.handleFailureStatusCode(statusCode, reason)
                                invokeFailure(request, failure, statusCode, failureReason, Exception(failureReason))
                            }
                        } catch (th: Throwable) {
                            // Parse errors report the HTTP status code rather than the envelope's
                            // statusCode, and the message is prefixed with catch.
                            val responseCode = response.code
                            val failureReason = MFHttpConvertHelp.handleFailureError(responseCode, "catch $reason")
                            invokeFailure(request, failure, responseCode, failureReason, th)
                        }
                    }

                })
    }

    /**
     * Logs the code and error, then posts failure to the UI thread with only the reason string.
     */
    private fun invokeFailure(request: Request, failure: Callback?, statusCode: Int, reason: String?, error: Throwable) {
        LLogUtils.e("RNHttp ${request.method} ${request.url}, failure: $statusCode $reason", error)
        runOnUiThread {
            failure?.invoke(reason)
        }.addToComposite()
    }

    /**
     * Registers the disposable so that cancelAll can dispose it.
     */
    private fun Disposable.addToComposite(): Disposable {
        compositeDisposable.add(this)
        return this
    }

    /**
     * clear disposes the callbacks posted so far. Unlike dispose, it leaves the composite usable,
     * so callbacks posted later are still added.
     */
    fun cancelAll() {
        compositeDisposable.clear()
        isCanceled = true
    }
}

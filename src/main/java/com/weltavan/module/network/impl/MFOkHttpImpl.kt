/*
 * Wraps the shared OkHttp client for JSON GET, POST, PUT and DELETE calls. Each public method
 * picks an IMFHttpConvert that supplies the request body and later turns the result into
 * callbacks. The private Inner methods build the Request with headers from MFOkHttpImplUtil and
 * pass it to doHttpRequest, which enqueues it on OkHttpClientManager's normalClient. On OkHttp's
 * callback thread, the body is read and parsed into an MFResponseEn, and then the converter's
 * handleSuccess or handleFailure is posted with runOnUiThread. Each posted task's Disposable is
 * kept in compositeDisposable so that cancelAll can dispose it.
 */
package com.weltavan.module.network.impl

import com.weltavan.module.ktx.runOnUiThread
import com.weltavan.module.network.ApiNetCode
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.network.convert.IMFHttpConvert
import com.weltavan.module.network.convert.MFJsonHttpConvert
import com.weltavan.module.network.convert.MFJsonHttpPureConvert
import com.weltavan.module.network.convert.MFResponseEn
import com.weltavan.module.network.okhttp.OkHttpClientManager
import com.weltavan.module.utils.LLogUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * OkHttp相关适配 通用方法实现
 */
class MFOkHttpImpl {
    /**
     * Set only by cancelAll and never cleared; requests made afterwards are still sent and their
     * callbacks still posted.
     */
    var isCanceled = false
        private set
    private val compositeDisposable = CompositeDisposable()
    private val defaultHeaderMap: Map<String, String> = ApiV2Url.headerMap

    fun <T : Any?> getJson(url: String?, callback: MFRespListener<T>?) {
        val convert = MFJsonHttpConvert(url, null)
        getInner(url, defaultHeaderMap, convert, callback)
    }

    fun <T : Any?> getJsonWithHeader(url: String?, headerMap: Map<String, String>?, callback: MFRespListener<T>?) {
        val convert = MFJsonHttpConvert(url, null)
        getInner(url, headerMap, convert, callback)
    }

    fun <T : Any?> getJsonPure(url: String?, callback: MFRespListener<T>?) {
        val convert = MFJsonHttpPureConvert(url, null)
        getInner(url, defaultHeaderMap, convert, callback)
    }

    fun <T : Any?> postJson(url: String?, keyMap: Map<String, Any?>?, callback: MFRespListener<T>?) {
        val convert = MFJsonHttpConvert(url, keyMap)
        postInner(url, convert, callback)
    }

    fun <T : Any?> postJsonPure(url: String?, keyMap: Map<String, Any?>?, callback: MFRespListener<T>?) {
        val convert = MFJsonHttpPureConvert(url, keyMap)
        postInner(url, convert, callback)
    }

    @Deprecated("仅仅 旧接口兼容使用")
    fun <T : Any?> postMultipart(url: String?, keyMap: Map<String, Any?>?, callback: MFRespListener<T>?) {
        // The anonymous subclass replaces the converter's request body with a form body built from
        // keyMap, keeping MFJsonHttpConvert's result handling; put and delete do the same.
        val convert: MFJsonHttpConvert = object : MFJsonHttpConvert(url, keyMap) {
            override fun getRequestBody(): RequestBody {
                return MFOkHttpImplUtil.keyMap2FormReqBody(keyMap)
            }
        }
        postInner(url, convert, callback)
    }

    /**
     * 上传特殊的 requestBody 仅当前模块使用
     */
    internal fun <T : Any?> postRequestBody(url: String?, requestBody: RequestBody, callback: MFRespListener<T>?) {
        // The caller's requestBody is returned as is, so keyMap is null and only the pure
        // converter's result handling is used.
        val convert: MFJsonHttpPureConvert = object : MFJsonHttpPureConvert(url, null) {
            override fun getRequestBody(): RequestBody {
                return requestBody
            }
        }
        postInner(url, convert, callback)
    }

    @Deprecated("仅仅 旧接口兼容使用")
    fun <T : Any?> put(url: String?, keyMap: Map<String, Any?>?, callback: MFRespListener<T>?) {
        val convert: MFJsonHttpConvert = object : MFJsonHttpConvert(url, keyMap) {
            override fun getRequestBody(): RequestBody {
                return MFOkHttpImplUtil.keyMap2FormReqBody(keyMap)
            }
        }
        putInner(url, convert, callback)
    }

    @Deprecated("仅仅 旧接口兼容使用")
    fun <T : Any?> delete(url: String?, keyMap: Map<String, Any?>?, callback: MFRespListener<T>?) {
        val convert: MFJsonHttpConvert = object : MFJsonHttpConvert(url, keyMap) {
            override fun getRequestBody(): RequestBody {
                return MFOkHttpImplUtil.keyMap2FormReqBody(keyMap)
            }
        }
        deleteInner(url, convert, callback)
    }


    private fun <T : Any?> postInner(url: String?, httpConverter: IMFHttpConvert, callback: MFRespListener<T>?) {
        LLogUtils.v("$url start postInner")
        // POST, PUT and DELETE always send defaultHeaderMap; only getJsonWithHeader can change the
        // headers, and its map replaces the default rather than merging with it.
        val headers = MFOkHttpImplUtil.buildRequestHeader(defaultHeaderMap)
        val requestBody = httpConverter.getRequestBody()
        // A null url becomes an empty string, which Request.Builder rejects with
        // IllegalArgumentException on the calling thread before anything is enqueued.
        val request = Request.Builder()
                .url(url ?: "")
                .headers(headers)
                .post(requestBody)
                .build()
        doHttpRequest(request, httpConverter, callback)
    }

    private fun <T : Any?> getInner(url: String?, customHeadMap: Map<String, String>?, httpConverter: IMFHttpConvert?, callback: MFRespListener<T>?) {
        LLogUtils.v("$url start getInner")
        val headers = MFOkHttpImplUtil.buildRequestHeader(customHeadMap)
        val request = Request.Builder()
                .url(url ?: "")
                .headers(headers)
                .build()
        doHttpRequest(request, httpConverter, callback)
    }

    private fun <T : Any?> putInner(url: String?, httpConverter: IMFHttpConvert, callback: MFRespListener<T>?) {
        LLogUtils.v("$url start putInner")
        val headers = MFOkHttpImplUtil.buildRequestHeader(defaultHeaderMap)
        val requestBody = httpConverter.getRequestBody()
        val request = Request.Builder().url(url ?: "").headers(headers).put(requestBody).build()
        doHttpRequest(request, httpConverter, callback)
    }

    private fun <T : Any?> deleteInner(url: String?, httpConverter: IMFHttpConvert, callback: MFRespListener<T>?) {
        LLogUtils.v("$url start deleteInner")
        val headers = MFOkHttpImplUtil.buildRequestHeader(defaultHeaderMap)
        val requestBody = httpConverter.getRequestBody()
        val request = Request.Builder().url(url ?: "").headers(headers).delete(requestBody).build()
        doHttpRequest(request, httpConverter, callback)
    }

    private fun <T : Any?> doHttpRequest(request: Request, httpConverter: IMFHttpConvert?, callback: MFRespListener<T>?) {
        OkHttpClientManager.getInstance().normalClient.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body
                // A null body yields an empty string, and an IOException while reading is routed
                // to onFailure and reported like a connection error. Reading and parsing happen on
                // OkHttp's callback thread, before the switch to the UI thread.
                val strBody: String = try {
                    body?.string() ?: ""
                } catch (e: IOException) {
                    onFailure(call, e)
                    return
                }
                val result = MFResponseEn.buildResultBaseEnJson(strBody)
                // The trace-id header may be null; tracking data is attached only when parsing
                // produced a result.
                result?.appendForTrack(response.request.url.toString(), response.headers["trace-id"])
                addToComposite(
                        runOnUiThread {
                            // A null result fails with ApiNetCode.EXCEPTION. Any statusCode other
                            // than EXCEPTION_THROWABLE goes to handleSuccess whatever the HTTP
                            // status. Otherwise the failure carries the HTTP code, so a 502
                            // response parsed to EXCEPTION_THROWABLE reports 502.
                            when {
                                result == null || result.statusCode != ApiNetCode.EXCEPTION_THROWABLE -> if (result != null) {
                                    val statusCode = result.statusCode
                                    httpConverter?.handleSuccess(statusCode, result, callback)
                                } else {
                                    httpConverter?.handleFailure(ApiNetCode.EXCEPTION, "", callback)
                                }
                                else -> {
                                    //状态码 -101 时，按 HTTP 响应码回调失败
                                    val code = response.code
                                    httpConverter?.handleFailure(code, "", callback)
                                }
                            }
                        }
                )
            }

            override fun onFailure(call: Call, e: IOException) {
                // Reports a fixed code -1 and message, without passing the IOException on.
                addToComposite(
                        runOnUiThread { httpConverter?.handleFailure(-1, "网络连接异常", callback) }
                )
            }
        })
    }

    //清除所有待回调任务，并标记为已取消
    fun cancelAll() {
        // clear disposes every held Disposable but, unlike dispose, keeps the container usable, so
        // later requests are still tracked.
        compositeDisposable.clear()
        isCanceled = true
    }

    private fun addToComposite(disposable: Disposable): Disposable {
        compositeDisposable.add(disposable)
        return disposable
    }
}

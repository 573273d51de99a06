/*
 * Converter for enveloped JSON responses: the parameter map becomes a JSON body, and on completion
 * the status code decides between failure and success. Success and empty-data codes both count as
 * success. The payload is taken from the envelope's data field, or from result's data, then handed
 * to the listener as a String or parsed by Gson into the listener's declared type. An exception
 * thrown while handling, including one from a listener callback, becomes an EXCEPTION_CATCH
 * failure logged with the url.
 */
package com.weltavan.module.network.convert

import android.text.TextUtils

import com.google.gson.Gson
import com.weltavan.module.network.ApiNetCode
import com.weltavan.module.network.callback.MFRespBaseEnListener
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.network.impl.MFOkHttpImplUtil
import com.weltavan.module.utils.LLogServiceUtil
import com.weltavan.module.utils.LLogUtils

import java.lang.reflect.Type

import okhttp3.RequestBody

open class MFJsonHttpConvert(private val httpUrl: String?, private val keyMap: Map<String, Any?>?) :
    IMFHttpConvert {

    override fun getRequestBody(): RequestBody {
        return MFOkHttpImplUtil.keyMap2JsonReqBody(keyMap)
    }

    override fun <T> handleSuccess(
        statusCode: Int, response: MFResponseEn?, callback: MFRespListener<T>?
    ) {
        try {
            val comments = response?.comments ?: ""
            // EMPTY_DATA is handled exactly like SUCCESS, so callers get onSuccess rather than
            // onFailure.
            if (statusCode != ApiNetCode.SUCCESS && statusCode != ApiNetCode.EMPTY_DATA) {
                val errorMsg = MFHttpConvertHelp.handleFailureStatusCode(statusCode, comments)
                invokeFailure(statusCode, errorMsg, Exception(errorMsg), callback)
                // Server-side errors are tracked after the listener is notified, and only for
                // codes ApiNetCode does not mark as ignored.
                trackErrorInner(response, statusCode)
            } else {
                invokeSuccess(response, callback)
            }
        } catch (throwable: Throwable) {
            val errorMsg =
                MFHttpConvertHelp.handleFailureError(ApiNetCode.EXCEPTION_CATCH, "unknownException")
            invokeFailure(ApiNetCode.EXCEPTION_CATCH, errorMsg, throwable, callback)
            LLogServiceUtil.trackNetError(
                httpUrl, ApiNetCode.EXCEPTION_CATCH, errorMsg
            )
        }
    }

    override fun <T> handleFailure(statusCode: Int, errorMsg: String?, callback: MFRespListener<T>?) {
        val error = MFHttpConvertHelp.handleFailureError(statusCode, errorMsg)
        invokeFailure(statusCode, error, Exception(error), callback)
        LLogServiceUtil.trackNetError(httpUrl, statusCode, errorMsg)
    }

    private fun <T> invokeSuccess(baseEn: MFResponseEn?, httpListener: MFRespListener<T>?) {
        val respData = baseEn2String(baseEn) ?: ""
        val entityClass: Type? = httpListener?.superclassType
        // A String target skips Gson and passes the payload text unchanged.
        val isString = entityClass == String.Companion::class.java || entityClass == String::class.java
        val t: T? = if (isString) {
            respData as? T
        } else {
            val gson = Gson()
            try {
                // A parse error does not fail the request: it is logged, and the listener still
                // gets onSuccess(null).
                gson.fromJson(respData, entityClass)
            } catch (e: Throwable) {
                LLogUtils.e(httpUrl + " resp: success, but parse error", e)
                null
            }
        }
        // Envelope-aware listeners get the two-argument onSuccess first, then every listener gets
        // the one-argument onSuccess, so a MFRespBaseEnListener sees both calls.
        if (httpListener is MFRespBaseEnListener<*>) {
            (httpListener as MFRespBaseEnListener<T>).onSuccess(baseEn, t)
        }
        httpListener?.onSuccess(t)
        if (!isString) LLogUtils.v(httpUrl + " resp: success")
    }

    /**
     * Prefers the top-level data string unless it is empty or the literal "null"; otherwise it
     * reads result's "data" key, and if that is absent it returns an empty string. For example,
     * data "null" with result {"data":"abc"} yields "abc".
     */
    private fun baseEn2String(baseEn: MFResponseEn?): String? {
        if (baseEn == null) return ""
        if (!TextUtils.isEmpty(baseEn.data) && !TextUtils.equals("null", baseEn.data)) {
            return baseEn.data
        }
        val jsonObject = baseEn.result
        return if (jsonObject != null && jsonObject.has("data")) {
            jsonObject.getString("data")
        } else {
            ""
        }
    }

    private fun <T> invokeFailure(
        statusCode: Int,
        errorMsg: String?,
        throwable: Throwable?,
        httpListener: MFRespListener<T>?
    ) {
        // The listener is notified before the failure is logged, so a throwing onFailure skips
        // this log line.
        httpListener?.onFailure(statusCode, errorMsg, throwable)
        LLogUtils.e(httpUrl + " resp: failure " + statusCode + ", " + errorMsg, throwable)
    }

    private fun trackErrorInner(baseEn: MFResponseEn?, statusCode: Int) {
        if (!ApiNetCode.isTrackIgnore(statusCode)) {
            LLogServiceUtil.trackNetError(baseEn)
        }
    }
}

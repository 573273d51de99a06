/*
 * Converter for responses without an envelope: the body is built the same way, and on success the
 * raw response string is given to the listener as is or parsed by Gson into its declared type.
 * Unlike the enveloped converter, there is no status-code check on success. Gson parse errors are
 * not swallowed either: they fall into the catch and become an EXCEPTION_CATCH failure.
 */
package com.weltavan.module.network.convert

import com.google.gson.Gson
import com.weltavan.module.network.ApiNetCode
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.network.impl.MFOkHttpImplUtil
import com.weltavan.module.utils.LLogServiceUtil
import com.weltavan.module.utils.LLogUtils

import java.lang.reflect.Type

import okhttp3.RequestBody

open class MFJsonHttpPureConvert(private val httpUrl: String?, private val keyMap: Map<String, Any?>?) :
    IMFHttpConvert {

    override fun getRequestBody(): RequestBody {
        return MFOkHttpImplUtil.keyMap2JsonReqBody(keyMap)
    }

    override fun <T> handleSuccess(
        statusCode: Int, response: MFResponseEn?, callback: MFRespListener<T>?
    ) {
        try {
            invokeSuccess(response?.response, callback)
        } catch (e: Throwable) {
            // The message is looked up with the original status code, while the listener is told
            // EXCEPTION_CATCH.
            val error = MFHttpConvertHelp.handleFailureError(statusCode, "unknownException")
            invokeFailure(ApiNetCode.EXCEPTION_CATCH, error, e, callback)
        }
    }

    override fun <T> handleFailure(statusCode: Int, errorMsg: String?, callback: MFRespListener<T>?) {
        val error = MFHttpConvertHelp.handleFailureError(statusCode, errorMsg)
        invokeFailure(statusCode, error, Exception(error), callback)
    }

    private fun <T> invokeSuccess(response: String?, httpListener: MFRespListener<T>?) {
        // A null response becomes "", which Gson parses to null for non-String targets.
        val respData = if (response != null) response else ""
        val t: T?
        val entityClass: Type? = httpListener?.superclassType
        if (entityClass == String.Companion::class.java || entityClass == String::class.java) {
            t = respData as? T
            httpListener?.onSuccess(t)
        } else {
            val gson = Gson()
            t = gson.fromJson(respData, entityClass)
            httpListener?.onSuccess(t)
            LLogUtils.v(httpUrl + " resp: success")
        }
    }

    private fun <T> invokeFailure(
        statusCode: Int,
        errorMsg: String?,
        throwable: Throwable?,
        httpListener: MFRespListener<T>?
    ) {
        // Each failure is tracked before the listener is notified, the reverse of the enveloped
        // converter's order.
        LLogServiceUtil.trackNetError(httpUrl, statusCode, errorMsg)
        httpListener?.onFailure(statusCode, errorMsg, throwable)
        LLogUtils.e(httpUrl + " resp: failure", throwable)
    }
}

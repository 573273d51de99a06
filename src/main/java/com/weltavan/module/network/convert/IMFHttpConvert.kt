/*
 * Contract for converters that build a request body and turn a finished call's status and response
 * envelope into listener success or failure callbacks.
 */
package com.weltavan.module.network.convert

import com.weltavan.module.network.callback.MFRespListener

import okhttp3.RequestBody

interface IMFHttpConvert {

    fun getRequestBody(): RequestBody

    fun <T> handleSuccess(statusCode: Int, response: MFResponseEn?, callback: MFRespListener<T>?)

    fun <T> handleFailure(statusCode: Int, errorMsg: String?, callback: MFRespListener<T>?)

}

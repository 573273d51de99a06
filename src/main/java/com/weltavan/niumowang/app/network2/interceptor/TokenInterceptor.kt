/*
 * Reads the JSON statusCode from every response after it comes back and reacts to it. Code 1005 on
 * any request other than the refresh call triggers a synchronous token refresh through a separate
 * client. The new tokens are stored and the original request is replayed with them. Code 1006 logs
 * the user out, and other non-200 codes are reported. The body is read from a cloned buffer, so
 * the response handed back stays readable; any failure is logged and the original response is
 * returned.
 */
package com.weltavan.niumowang.app.network2.interceptor

import android.util.Base64

import com.android.volley.i
import com.weltavan.android.libnet.NetLibManager
import com.weltavan.android.utility.utils.app.LogUtils
import com.weltavan.module.network.okhttp.OkHttpClientManager
import com.weltavan.module.utils.LLogServiceUtil
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.network.BaseApiHelper
import com.weltavan.niumowang.app.network2.ApiConstant

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

class TokenInterceptor : Interceptor {
    companion object {
        private const val DATA = "data"
        private const val STATUS_CODE = "statusCode"
        private const val COMMENTS = "comments"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        try {
            val responseBodyString = getResponseString(response.body)
            val statusCode: Int = getResponseStatusCode(responseBodyString)
            // Example: a body of {"statusCode":1005} from an ordinary endpoint triggers a refresh.
            // The same code from /pub/v1/user_refresh skips this branch and is reported by the
            // last one.
            if (statusCode == 1005 && !isRefreshRequest(request)) {
                //code 1005更新token
                return proceedRefreshToken(chain, request, response)
            } else if (statusCode == 1006) {
                //code 1006退出登录
                NMWAppManager.get().logout()
            } else if (statusCode != 200) {
                LLogServiceUtil.trackNetError(request.url.toString(), statusCode, getResponseMsg(responseBodyString))
            }
        } catch (e: Exception) {
            // Parse or refresh-side exceptions are only logged; the caller still gets the
            // untouched response.
            LogUtils.e("TokenInterceptor", e.message)
        }
        return response
    }

    private fun isRefreshRequest(request: Request): Boolean {
        // A plain substring match on the full URL, query string included.
        return request.url.toString().contains("/pub/v1/user_refresh")
    }

    private fun getResponseString(body: ResponseBody?): String {
        var responseBody = ""
        if (body != null) {
            val source = body.source()
            // request(Long.MAX_VALUE) pulls the whole body into the source buffer. Reading a clone
            // leaves that buffer intact, so downstream code still receives the full body.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer().clone()
            responseBody = buffer.readString(ApiConstant.UTF8)
        }
        return responseBody
    }

    private fun getResponseStatusCode(responseBody: String): Int {
        // A non-JSON body counts as 200, so it is neither refreshed nor reported. optInt gives 0
        // when statusCode is missing, and 0 then falls into the reporting branch.
        var statusCode = 200
        if (responseBody.startsWith(ApiConstant.JSON_START)) {
            val jsonObj = JSONObject(responseBody)
            statusCode = jsonObj.optInt(STATUS_CODE)
        }
        return statusCode
    }

    private fun getResponseMsg(responseBody: String): String {
        var errorMsg = ""
        if (responseBody.startsWith(ApiConstant.JSON_START)) {
            val jsonObj = JSONObject(responseBody)
            errorMsg = jsonObj.optString(COMMENTS)
        }
        return errorMsg
    }

    private fun proceedRefreshToken(
        chain: Interceptor.Chain,
        request: Request,
        oldResponse: Response
    ): Response {
        // A bare GET that copies no headers from the original request; its credentials travel only
        // in the query string built by generaTokenUrl.
        val refreshReq = Request.Builder()
            .url(generaTokenUrl())
            .build()

        // The call blocks the calling thread. use closes the refresh response whenever the block
        // exits, including through the return inside it.
        try {
            //refresh token
            OkHttpClientManager.getInstance()
                .downloadClient.newCall(refreshReq).execute().use { response ->
            //update token success
            if (response.code == 200) {
                val responseBodyString = getResponseString(response.body)
                if (responseBodyString.startsWith(ApiConstant.JSON_START)) {
                    val jsonObjBody = JSONObject(responseBodyString)
                    val statusCode: Int = jsonObjBody.optInt(STATUS_CODE)
                    val dataJson = jsonObjBody.optJSONObject(DATA)
                    // The refresh counts only if the outer HTTP code and the inner statusCode are
                    // both 200 and a data object is present; anything else falls through to
                    // returning oldResponse.
                    if (statusCode == 200 && dataJson != null) {
                        val accessToken = dataJson.optString(ApiConstant.ACCESS_TOKEN)
                        i.get()
                            .save(ApiConstant.ACCESS_TOKEN, accessToken)
                        val tsessionId = dataJson.optString("tsessionid")
                        i.get()
                            .save("tsessionid", tsessionId)
                        // The replayed response replaces the 1005 response and goes back to the
                        // caller without another status check here.
                        return chain.proceed(
                            request.newBuilder()
                                .removeHeader(ApiConstant.ACCESS_TOKEN_HEADER)
                                .header(ApiConstant.ACCESS_TOKEN_HEADER, accessToken)
                                .removeHeader("tsessionid")
                                .header("tsessionid", tsessionId)
                                .build()
                        )
                    }
                }
            }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Reached on any failed refresh: the caller receives the original 1005 response, whose
        // body is still readable because only a clone was consumed.
        return oldResponse
    }

    private fun generaTokenUrl(): String {

        val serviceUUIDBytes = NetLibManager.getServiceUuid().toByteArray(charset = Charsets.UTF_8)
        // Base64.DEFAULT appends a line break, which trim() removes before the value is placed in
        // the URL.
        val serviceUUID = Base64.encodeToString(serviceUUIDBytes, Base64.DEFAULT).trim()
        val refreshToken = NetLibManager.getRefreshToken()

        val urlInfo = BaseApiHelper.getUserUrl("/pub/v1/user_refresh?uuid=%s&refreshToken=%s")
        // The two %s slots are filled in order: the encoded uuid first, then the refresh token.
        return String.format(urlInfo, serviceUUID, refreshToken)
    }
}

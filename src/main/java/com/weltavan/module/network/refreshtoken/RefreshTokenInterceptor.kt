/*
 * Retries a call once when its JSON reply signals an expired session. It reads a copy of the body,
 * asks RefreshTokenImpl for new tokens and resends the request with replaced access-token and
 * tsessionid headers. When the refresh yields no access token, the first response is returned
 * untouched.
 */
package com.weltavan.module.network.refreshtoken

import com.weltavan.module.ktx.safeGetInt
import com.weltavan.module.network.ApiNetCode
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class RefreshTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // Reading a clone leaves the original body unconsumed, so it can still be returned to the
        // caller.
        val string = copyAndReadBody(response.body)
        val needRefreshToken = needRefreshToken(string)
        if (needRefreshToken) {
            val newToken = RefreshTokenImpl.fetchWithBlock()
            if (newToken?.accessToken.isNullOrEmpty()) {
                return response
            } else {
                val request2 = request.newBuilder().removeHeader("access-token")
                    .header("access-token", newToken?.accessToken ?: "").removeHeader("tsessionid").header("tsessionid", newToken?.tsessionid ?: "")
                    .build()
                // Closed before proceeding again so that the first response's resources are
                // released.
                response.close()
                return chain.proceed(request2)
            }
        } else {
            return response
        }
    }

    private fun copyAndReadBody(response: ResponseBody?): String {
        if (response == null) return ""

        val source = response.source()
        // Buffers the whole body; the clone has its own read position, separate from the source.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer.clone()
        val charset = Charsets.UTF_8
        return buffer.readString(charset)
    }

    private fun needRefreshToken(resultString:String?): Boolean {
        try {
            if (!resultString.isNullOrEmpty()) {
                val jsonObject = JSONObject(resultString)
                val statusCode = jsonObject.safeGetInt("statusCode")
                // 1005: the server asks for a token refresh
                if (statusCode == ApiNetCode.SESSION_EXPIRED) {
                    return true
                }
            }
        } catch (e: Throwable) {
            // Non-JSON or malformed bodies never trigger a refresh.
            return false
        }
        return false
    }


}

/*
 * Builds OkHttp request pieces: a header set that merges stored session values with caller
 * entries, and JSON or UTF-8 form bodies from a key map. buildRequestHeader reads the cookie store
 * on every call, so headers carry whatever tokens were saved last. The body builders swallow
 * encoding errors instead of throwing.
 */
package com.weltavan.module.network.impl

import com.google.gson.Gson
import com.weltavan.module.network.convert.MFNetCookies
import com.weltavan.module.network.okhttp.CustomRequestBody
import com.weltavan.module.network.okhttp.OkHttpConst
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object MFOkHttpImplUtil {
    /**
     * Cached system agent; it is re-read on each call while it is still null or empty.
     */
    private var userAgent:String? = null
    private fun getCacheUserAgent():String? {
        var agent = userAgent
        if (agent.isNullOrEmpty()) {
            runCatching { agent = System.getProperty("http.agent") }
        }
        userAgent = agent
        return agent
    }
    /**
     * Defaults go in first and customMap then overwrites by key while keeping the default's
     * position, e.g. a custom User-Agent replaces the system one but stays first. Null values
     * become empty header values rather than being dropped.
     */
    fun buildRequestHeader(customMap:Map<String, String>?): Headers {
        val headerBuilder = Headers.Builder()
        val defMap: MutableMap<String, String?> = LinkedHashMap()
        defMap["User-Agent"] = getCacheUserAgent()
        defMap["Cookie"] = MFNetCookies.get().getCookies()
        defMap["tsessionid"] = MFNetCookies.get().getTSessionId()
        defMap["access-token"] = MFNetCookies.get().getAccessToken()
        customMap?.let { defMap.putAll(it) }
        for ((key, value) in defMap) {
            headerBuilder.addUnsafeNonAscii(key, value ?: "")
        }
        return headerBuilder.build()
    }

    internal fun keyMap2JsonReqBody(keyMap:Map<String, Any?>?): RequestBody {
        var json = ""
        // Gson writes a null map as the text null; any serialization failure yields an empty body.
        json = try {
            Gson().toJson(keyMap)
        } catch (e:Throwable) {
             ""
        }
        val mediaType = OkHttpConst.MEDIA_TYPE_JSON_UTF8.toMediaType()
         return json.toRequestBody(mediaType)
    }

    fun keyMap2FormReqBody(keyMap:Map<String, Any?>?): RequestBody {
        val builder = FormBody.Builder(Charsets.UTF_8)
        if (keyMap != null) {
            // a failing entry ends the form; the entries added so far are kept
            try {
                if (keyMap.isNotEmpty()) {
                    for ((key, value1) in keyMap) {
                        if (value1 is String) {
                            builder.add(key, value1)
                        } else {
                            // Non-string values are sent using toString, and a null value is sent
                            // as an empty field.
                            val value = value1?.toString() ?: ""
                            builder.add(key, value)
                        }
                    }
                }
            } catch (e: Throwable) {
            }
        }
         val mediaType = OkHttpConst.MEDIA_TYPE_FORM_UTF8.toMediaType()
         val body = builder.build()
         // Wrapped so the reported content type is the form constant with its charset, while the
         // bytes still come from the FormBody.
         return CustomRequestBody.create(mediaType, body)
    }


}

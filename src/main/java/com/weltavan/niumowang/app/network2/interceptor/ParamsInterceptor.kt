/*
 * Rewrites each outgoing OkHttp request so it carries shared headers and common parameters.
 * intercept first adds headers to every request, then either merges the parameters into a JSON or
 * form POST body, or, for any other method, appends them to the URL query. Builder owns the only
 * way to create an instance: its add calls fill the private collections directly. build() then
 * writes the common src header and parameters on top of whatever was added before.
 */
package com.weltavan.niumowang.app.network2.interceptor

import android.text.TextUtils

import com.android.volley.i
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.network2.ApiConstant.ACCESS_TOKEN
import com.weltavan.niumowang.app.network2.ApiConstant.ACCESS_TOKEN_HEADER
import com.weltavan.niumowang.app.network2.ApiConstant.JSON
import com.weltavan.niumowang.app.network2.ApiConstant.POST
import com.weltavan.niumowang.app.network2.ApiConstant.REFRESH_TIME
import com.weltavan.niumowang.app.network2.ApiConstant.SOURCE
import com.weltavan.niumowang.app.network2.ApiConstant.SOURCE_ANDROID
import com.weltavan.niumowang.app.network2.ApiConstant.SUPPORT_SESSION
import com.weltavan.niumowang.app.network2.ApiConstant.VERSION
import com.weltavan.niumowang.app.network2.ApiConstant.X_WWW_FORM_URLENCODED

import java.io.IOException

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.create
import okhttp3.Response

import okio.Buffer

import org.json.JSONException
import org.json.JSONObject

/**
 * intercept only reads the three collections. It never changes them, so every request sees
 * whatever Builder left in them.
 */
class ParamsInterceptor private constructor() : Interceptor {
    /**
     * Keys are unique, so a later value for the same key replaces the earlier one.
     */
    private val paramsMap: MutableMap<String, String> = HashMap()
    private val headerParamsMap: MutableMap<String, String> = HashMap()
    /**
     * Raw "Name: value" lines, each checked for a colon by Builder.addHeaderLine.
     */
    private val headerLinesList: MutableList<String> = ArrayList()

    /**
     * 添加GET请求公共参数
     *
     * @param request request
     * @return newRequest
     */
    private fun addGetParams(request: Request): Request {
        val builder = request.url.newBuilder()
        if (paramsMap.isNotEmpty()) {
            for ((key, value) in paramsMap) {
                // addQueryParameter appends and percent-encodes, so a query parameter already on
                // the URL with the same name stays and the URL ends up carrying both.
                builder.addQueryParameter(key, value)
            }
        }
        return request.newBuilder()
            .url(builder.build())
            .build()
    }

    /**
     * add header
     */
    private fun addHeader(request: Request): Request {
        val builder = request.newBuilder()
        val headersBuilder = request.headers.newBuilder()
        if (headerParamsMap.isNotEmpty()) {
            for ((key, value) in headerParamsMap) {
                // add() appends, so a header of the same name already on the request is kept
                // alongside this value.
                headersBuilder.add(key, value)
            }
        }
        if (headerLinesList.size > 0) {
            for (line in headerLinesList) {
                headersBuilder.add(line)
            }
        }
        builder.headers(headersBuilder.build())


        //token
        val accessToken = i.get().get(
            ACCESS_TOKEN
        )
        // header() replaces every existing value of this name, unlike the add calls above, so
        // exactly one access-token header leaves here.
        builder.header(ACCESS_TOKEN_HEADER, accessToken)
        //sessionid
        val tsessionId = i.get().get(
            "tsessionid"
        )
        builder.header("tsessionid", tsessionId)
        return builder.build()
    }

    /**
     * 添加POST请求公共参数
     *
     * @param request request
     * @return newRequest
     */
    private fun addPostParams(request: Request): Request {
        val requestBody = request.body
            ?: return request
        var newRequestBody = requestBody
        val subtype = requestBody.contentType()?.subtype
        // A body without a media type passes through untouched. A subtype matching neither case is
        // rebuilt unchanged. Example: application/json; charset=utf-8 has subtype json.
        if (subtype == null) return request else if (subtype.contains(JSON)) {
            newRequestBody = processJsonRequestBody(newRequestBody)
        } else if (subtype.contains(X_WWW_FORM_URLENCODED)) {
            newRequestBody = processFormDataRequestBody(newRequestBody)
        }
        // post() also sets the method, which is already POST because intercept routes only POST
        // requests here.
        return request.newBuilder().post(newRequestBody).build()
    }

    /**
     * 处理表单请求
     *
     * @param requestBody Request
     * @return requestBody
     */
    private fun processFormDataRequestBody(requestBody: RequestBody): RequestBody {
        val builder = FormBody.Builder()
        if (paramsMap.isNotEmpty()) {
            for ((key, value) in paramsMap) {
                builder.add(key, value)
            }
        }
        val paramsBody = builder.build()

        var oldParamsStr = bodyToString(requestBody)
        // Joins with & only when the old body is non-empty. Example: old body a=1 plus src=android
        // gives a=1&src=android..., with the other params following in HashMap order. An empty old
        // body gives just the encoded params.
        oldParamsStr = oldParamsStr + (if (TextUtils.isEmpty(oldParamsStr)) bodyToString(
            paramsBody
        ) else "&" + bodyToString(paramsBody))
        // The original content type is kept for the rebuilt body.
        return create(requestBody.contentType(), oldParamsStr)
    }

    /**
     * 处理Json请求
     *
     * @param requestBody src requestBody
     * @return newRequestBody
     */
    private fun processJsonRequestBody(requestBody: RequestBody): RequestBody {
        var newRequestBody = requestBody
        val postBodyString = bodyToString(requestBody)
        try {
            // Throws for a body that is not a JSON object, an empty one included; the catch then
            // leaves the original body in place.
            val jsonObject = JSONObject(postBodyString)
            if (paramsMap.isNotEmpty()) {
                for ((key, value) in paramsMap) {
                    // Each param is stored as a JSON string and replaces any body field of the
                    // same name.
                    jsonObject.put(key, value)
                }
            }
            val contentType = requestBody.contentType()
            newRequestBody = create(contentType, jsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return newRequestBody
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        //添加头部参数
        request = addHeader(request)
        // The method is compared exactly against "POST". PUT, DELETE and every other method take
        // the query-parameter path.
        request = if (request.method == POST) addPostParams(request) else addGetParams(request)
        return chain.proceed(request)
    }

    class Builder {
        var interceptor: ParamsInterceptor

        init {
            interceptor = ParamsInterceptor()
        }

        fun addHeaderLine(headerLine: String): Builder {
            val index = headerLine.indexOf(":")
            // Headers.Builder.add(line) later splits at this colon; checking here rejects a bad
            // line when the builder is configured rather than on the first request.
            require(index != -1) { "Unexpected header: $headerLine" }
            interceptor.headerLinesList.add(headerLine)
            return this
        }

        fun addHeaderParam(key: String, value: String): Builder {
            interceptor.headerParamsMap[key] = value
            return this
        }

        fun addParam(key: String, value: String): Builder {
            interceptor.paramsMap[key] = value
            return this
        }

        private fun initCommonHeader() {
            // Runs inside build(), so it overwrites any src value set earlier through
            // addHeaderParam.
            interceptor.headerParamsMap[SOURCE] = SOURCE_ANDROID
        }

        private fun initCommonParams() {
            // These puts overwrite same-key values given through addParam before build().
            // REFRESH_TIME is captured once here, so every request through this instance carries
            // the build-time timestamp rather than its send time.
            interceptor.paramsMap[SOURCE] = SOURCE_ANDROID

            interceptor.paramsMap["bizCode"] = "MTL"
            interceptor.paramsMap[SUPPORT_SESSION] = "true"
            interceptor.paramsMap[VERSION] = NMWAppManager.get().versionName
            interceptor.paramsMap[REFRESH_TIME] = System.currentTimeMillis().toString()
        }

        fun build(): ParamsInterceptor {
            initCommonHeader()
            initCommonParams()
            // Returns the Builder's own instance, so add calls made after build() still change an
            // interceptor already installed.
            return interceptor
        }
    }

    companion object {
        /**
         * 转换String
         *
         * @param request request
         * @return 字符串
         */
        private fun bodyToString(request: RequestBody?): String {
            return try {
                val buffer = Buffer()
                // A null body yields an empty string without touching the buffer.
                if (request != null) request.writeTo(buffer) else return ""
                buffer.readUtf8()
            } catch (e: IOException) {
                "did not work"
            }
        }
    }
}

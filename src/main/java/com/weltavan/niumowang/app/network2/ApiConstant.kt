/*
 * Collects the string keys, values and charset shared by the request interceptors: parameter
 * names, header names, HTTP method names, content-type subtype fragments and JSON field names.
 */
package com.weltavan.niumowang.app.network2

import java.nio.charset.Charset

object ApiConstant {
    val UTF8: Charset = Charset.forName("UTF-8")
    const val VERSION = "ver"
    const val SOURCE = "src"
    const val SOURCE_ANDROID = "android"
    const val SUPPORT_SESSION = "isSupportSession"
    const val REFRESH_TIME = "refreshTime"
    const val ACCESS_TOKEN = "accessToken"
    const val ACCESS_TOKEN_HEADER = "access-token"
    const val STATUS_CODE = "statusCode"
    const val STATUS_COMMENT = "comments"
    const val GET = "GET"
    const val POST = "POST"
    const val JSON = "json"
    const val X_WWW_FORM_URLENCODED = "x-www-form-urlencoded"
    /**
     * Response bodies that start with this are parsed as JSON objects; bodies that do not are
     * never parsed.
     */
    const val JSON_START = "{"
    const val DATA = "data"
}

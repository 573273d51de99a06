/*
 * Wraps a parsed Uri for reading its parts and query values and for appending query parameters in
 * place; each append rebuilds the Uri and returns the same wrapper, so calls chain.
 */
package com.weltavan.module.utils.java

import android.net.Uri

/**
 * Uri 的读取与追加参数；null 链接按空串解析
 */
class UriParse private constructor(private var uri: Uri) {

    val scheme: String?
        get() = uri.scheme

    val host: String?
        get() = uri.host

    val path: String?
        get() = uri.path

    fun getQueryParameter(key: String?): String? {
        // Uri.getQueryParameter throws on opaque URIs such as "mailto:x", so those return null.
        if (key.isNullOrEmpty() || uri.isOpaque) return null
        return uri.getQueryParameter(key)
    }

    /**
     * 追加 query 参数，value 为 null 时不追加；encoded 为 true 表示 value 已编码
     */
    fun addQuery(key: String?, value: String?, encoded: Boolean): UriParse {
        if (key.isNullOrEmpty() || value == null) return this
        val builder = uri.buildUpon()
        if (encoded) {
            val query = uri.encodedQuery
            // Only the key is encoded here; e.g. query "a=1", key "b", value "x%20y" gives
            // "a=1&b=x%20y".
            val pair = Uri.encode(key) + "=" + value
            builder.encodedQuery(if (query.isNullOrEmpty()) pair else "$query&$pair")
        } else {
            builder.appendQueryParameter(key, value)
        }
        uri = builder.build()
        return this
    }

    override fun toString(): String = uri.toString()

    companion object {
        @JvmStatic
        fun from(url: String?): UriParse = UriParse(Uri.parse(url ?: ""))
    }
}

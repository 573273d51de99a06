/*
 * Appends query parameters to a URL string, and also offers an http-prefix check and a list join.
 * buildParams produces the query text, and wrapParams attaches it based on what the URL already
 * contains.
 */
package com.weltavan.module.utils

/**
 * URL字符串工具
 */
object UrlStringUtils {

    fun wrapParams(hostUrl: String?, arrayMap: Map<String, *>?): String {
        val sbUrl = StringBuilder(hostUrl ?: "")
        val querySb = buildParams(arrayMap)
        // With no ? yet, it appends ?query; a trailing ? takes the query directly; otherwise &
        // joins it. With empty params, a URL that lacks a ? still gains a bare ?.
        if (!sbUrl.contains("?")) {
            sbUrl.append("?").append(querySb)
        } else if (sbUrl.endsWith("?")) {
            sbUrl.append(querySb)
        } else {
            val length = querySb.length
            if (length != 0) {
                sbUrl.append("&").append(querySb)
            }
        }
        return sbUrl.toString()
    }

    private fun buildParams(params: Map<String, *>?): StringBuilder {
        val querySb = StringBuilder()
        if (null == params) {
            return querySb
        }
        var isFirst = true
        for ((key, value1) in params) {
            when (value1) {
                is List<*> -> for (valueItem in value1) {
                    if (!isFirst) {
                        querySb.append("&")
                    }
                    querySb.append(key).append("=").append(valueItem)
                    isFirst = false
                }
                else -> {
                    if (!isFirst) {
                        querySb.append("&")
                    }
                    val value = value1 ?: ""
                    querySb.append(key).append("=").append(value)
                    isFirst = false
                }
            }
        }
        return querySb
    }

    fun CharSequence?.isHttpUrl(): Boolean {
        if (this.isNullOrEmpty()) return false
        return if (this.startsWith("http", true)) {
            true
        } else this.startsWith("https", true)
    }

    fun stringList2String(strList: List<String?>?): String {
        return MFStringUtils.stringList2StringCommaNull(strList) ?: ""
    }


}

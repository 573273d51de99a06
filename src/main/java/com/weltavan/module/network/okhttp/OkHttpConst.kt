/*
 * Media type strings used when building request bodies; the JSON and form ones fix the charset to
 * UTF-8.
 */
package com.weltavan.module.network.okhttp

/**
 * 常量
 */
object OkHttpConst {
    const val MEDIA_TYPE_FORM_UTF8 = "application/x-www-form-urlencoded; charset=utf-8"
    const val MEDIA_TYPE_JSON_UTF8 = "application/json; charset=utf-8"
    const val MEDIA_TYPE_MULTIPART_UTF8 = "multipart/form-data; boundary=WebKitFormBoundaryPQTOYM5xEjABl1Um"
}

/*
 * Request naming a download type and a URL list; each type check needs an exact-case match, and a
 * null type matches none.
 */
package com.weltavan.niumowang.home.weboversea.bridge.jsb

import java.io.Serializable
import java.util.ArrayList

data class MtsDownloadFileReq(
    val type: String?,
    val urls: ArrayList<String>? = null
) : Serializable {
    fun isPDF() = "PDF" == type
    fun isImageBase64() = "IMAGE_BASE64" == type
    fun isImage() = "IMAGE" == type
}

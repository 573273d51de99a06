/*
 * Request for saving one named file from a URL; isPDF is true only for the exact string PDF.
 */
package com.weltavan.niumowang.home.weboversea.bridge.jsb

import java.io.Serializable

/**
 * 下载PDF文件到用户的文件系统目录
 */
data class MtsDownloadFileToRootReq(
    val type: String?,
    val url: String? = null,
    val name: String? = null
) : Serializable {
    fun isPDF() = "PDF" == type
}

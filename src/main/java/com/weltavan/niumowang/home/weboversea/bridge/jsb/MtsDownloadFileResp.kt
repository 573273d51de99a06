/*
 * JSON body sent back after a list download, carrying the success flag.
 */
package com.weltavan.niumowang.home.weboversea.bridge.jsb

import java.io.Serializable

data class MtsDownloadFileResp(
    val success: Boolean = false
) : Serializable

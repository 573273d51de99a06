/*
 * JSON body sent back after a single-file download, with its success flag.
 */
package com.weltavan.niumowang.home.weboversea.bridge.jsb

import java.io.Serializable

data class MtsDownloadFileToRootResp(
    val success: Boolean = false
) : Serializable

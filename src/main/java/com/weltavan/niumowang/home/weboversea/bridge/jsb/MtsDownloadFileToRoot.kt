/*
 * Reports the outcome of a single-file download to the page; invokeDownloadResult sets the flag
 * before building the JSON it sends through sendBridgeResult.
 */
package com.weltavan.niumowang.home.weboversea.bridge.jsb

import android.webkit.WebView
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.niumowang.home.weboversea.bridge.AbsH5PayloadMessage

/**
 * {type:string, url: string, name: string }
 */
class MtsDownloadFileToRoot : AbsH5PayloadMessage<MtsDownloadFileToRootReq>() {
    @Transient
    private var isSuccess = true

    fun invokeDownloadResult(webView: WebView?, success: Boolean) {
        // This has to come before the next line, because buildBridgeJsonResp reads this field when
        // it builds the response.
        isSuccess = success
        sendBridgeResult(webView, buildBridgeJsonResp())
    }

    override fun buildBridgeJsonResp(): String? {
        val resp = MtsDownloadFileToRootResp(isSuccess)
        return GsonUtil.toJson(resp)
    }
}

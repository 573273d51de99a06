/*
 * Reports a download's outcome to the page: invokeDownloadResult stores the flag, then sends the
 * JSON from buildBridgeJsonResp through sendBridgeResult.
 */
package com.weltavan.niumowang.home.weboversea.bridge.jsb

import android.webkit.WebView
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.niumowang.home.weboversea.bridge.AbsH5PayloadMessage

/**
 * {type:string, urls: string[] }
 */
class MtsDownloadFile : AbsH5PayloadMessage<MtsDownloadFileReq>() {
        /**
         * Starts as true, so a response built before any result is recorded reports success.
         */
        @Transient
    private var isSuccess = true

    fun invokeDownloadResult(webView: WebView?, success: Boolean) {
        isSuccess = success
        sendBridgeResult(webView, buildBridgeJsonResp())
    }

    override fun buildBridgeJsonResp(): String? {
        val resp = MtsDownloadFileResp(isSuccess)
        return GsonUtil.toJson(resp)
    }
}

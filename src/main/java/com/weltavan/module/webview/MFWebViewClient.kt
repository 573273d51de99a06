/*
 * Logs page start, page finish, link navigation and SSL errors for a WebView, and keeps every
 * WebViewClient default behaviour. It is open so screens can extend it.
 */
package com.weltavan.module.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import com.weltavan.module.utils.LLogUtils

open class MFWebViewClient: WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        LLogUtils.v("onPageStarted url = $url")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        LLogUtils.v("onPageFinished url = $url")
    }

    //点击网页中的超链接时，可以设置拦截点击动作
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        LLogUtils.v("shouldOverrideUrlLoading url = $url")
        // The superclass result is false by default, so the WebView loads the url itself.
        return super.shouldOverrideUrlLoading(view, url)
    }

    //证书错误时交由默认处理（取消加载）
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // primaryError is the SslError code of the most severe problem. It is logged as null when
        // error is null.
        LLogUtils.v("onReceivedSslError error = ${error?.primaryError}")
        super.onReceivedSslError(view, handler, error)
    }
}

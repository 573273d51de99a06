/*
 * Logs JavaScript alert, confirm and prompt dialogs, page title changes and load progress through
 * LLogUtils, and hands every callback on to the WebChromeClient defaults. It is open so screens
 * can subclass it and add their own handling.
 */
package com.weltavan.module.webview

import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.utils.LLogUtils

open class MFWebChromeClient : WebChromeClient() {

    //处理alert弹出框
    override fun onJsAlert(
        view: WebView?, url: String?,
        message: String?, result: JsResult?
    ): Boolean {
        LLogUtils.v("onJsAlert")
        // Returning the superclass result keeps the default dialog behaviour. A subclass that
        // shows its own dialog must return true and resolve result itself.
        return super.onJsAlert(view, url, message, result)
    }

    //处理confirm弹出框
    override fun onJsConfirm(
        view: WebView?, url: String?,
        message: String?, result: JsResult?
    ): Boolean {
        LLogUtils.v("onJsConfirm")
        return super.onJsConfirm(view, url, message, result)
    }

    //处理prompt弹出框
    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        // Unlike the alert and confirm logs, this one includes the page url and the prompt message
        // text.
        LLogUtils.v("onJsPrompt url = $url, message = $message")
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }

    //获取网页标题
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        LLogUtils.v("onReceivedTitle title = $title")
    }

    //获取加载进度
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Tracker gets the progress before the superclass call, so it sees each 0 to 100 value in
        // the order WebView reports it.
        Tracker.onProgressChanged(this, view, newProgress)
        super.onProgressChanged(view, newProgress)
        LLogUtils.v("onProgressChanged newProgress = $newProgress")
    }
}

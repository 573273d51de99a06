/*
 * Bridges a page's file inputs and microphone requests to the hosting Activity. onShowFileChooser
 * stores the page's callback and starts a system chooser under FILE_CHOOSER_REQUEST_CODE. The
 * Activity must forward its onActivityResult here so the stored callback receives the parsed URIs
 * and is then cleared. onPermissionRequest grants audio capture only after a runtime prompt and
 * denies every other request. The console, prompt and progress hooks defer to the base class.
 */
package com.weltavan.niumowang.home.webview.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.weltavan.module.ktx.toFragmentActivity
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.utils.LLogUtils

open class WebNormalChromeClient(private val activity: Activity?): WebChromeClient() {
    companion object {
        const val FILE_CHOOSER_REQUEST_CODE = 100
    }
    /**
     * Holds the page's callback between launching the chooser and onActivityResult. A second
     * chooser opened before a result arrives replaces it.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        LLogUtils.v("onJsPrompt, url = $url, message = $message")
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }

    override fun onShowFileChooser(
        webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        fileChooserCallback = filePathCallback
        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        val acceptTypes = fileChooserParams?.acceptTypes
        val type = acceptTypes?.getOrNull(0)
        LLogUtils.v("onShowFileChooser $type")
        if (type.isNullOrEmpty()) {
            contentSelectionIntent.type = "*/*"
        } else {
            contentSelectionIntent.type = type
        }

        activity?.startActivityForResult(
            Intent.createChooser(contentSelectionIntent, "File Chooser"),
            FILE_CHOOSER_REQUEST_CODE
        )
        // Returning true tells WebView that this client owns the callback and will answer it later
        // through onActivityResult.
        return true
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes are ignored, leaving any pending callback untouched.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            val results = com.tencent.smtt.sdk.WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            LLogUtils.v("onActivityResult = ${results?.getOrNull(0)}")
            fileChooserCallback?.onReceiveValue(results)
            // Cleared after delivery so a later result with the same code cannot reach a callback
            // that has already been answered.
            fileChooserCallback = null
        }
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        val resources = request?.resources
        LLogUtils.v("onPermissionRequest, request = ${resources?.size}, ${resources?.getOrNull(0)}")
        // Using let instead of ?.let means the block also runs when resources is null; `it` is
        // then null and the request is denied.
        resources?.firstOrNull { it == PermissionRequest.RESOURCE_AUDIO_CAPTURE }.let {
            if (PermissionRequest.RESOURCE_AUDIO_CAPTURE == it) {
                val fragmentActivity = activity.toFragmentActivity()
                // The prompt's result decides the outcome asynchronously; the request stays open
                // until grant or deny is called.
                MFPermission.requestAudio(fragmentActivity) { granted ->
                    LLogUtils.v("onPermissionRequest, requestAudio: $granted")
                    if (granted) {
                        // Only audio capture is granted, so a request for audio plus video capture
                        // receives audio alone.
                        request?.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                    } else {
                        request?.deny()
                    }
                }
            } else {
                request?.deny()
            }
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }
}

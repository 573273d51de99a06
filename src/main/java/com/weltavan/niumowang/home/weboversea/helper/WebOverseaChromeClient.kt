/*
 * Connects web page file inputs to the system content picker and reports page load progress to the
 * tracker. onShowFileChooser stores the page's callback and launches a chooser from the activity.
 * The hosting activity must forward its onActivityResult here, so that the stored callback
 * receives the picked URIs and is then cleared.
 */
package com.weltavan.niumowang.home.weboversea.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.utils.LLogUtils

class WebOverseaChromeClient(private val activity: Activity?) : WebChromeClient() {

    /**
     * Held between the chooser launch and onActivityResult, so only one request is pending at a
     * time and a newer call replaces it.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
        //这里我们获取通过filePathCallback获取结果
        fileChooserCallback = filePathCallback
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        //这里我们通过fileChooserParams 的getAcceptTypes()获取想要类型的文件
        val type = fileChooserParams?.acceptTypes?.getOrNull(0)
        LLogUtils.v("onShowFileChooser $type")
        if (type.isNullOrEmpty()) {
            intent.type = "*/*"
        } else {
            //根据mimeType来设置打开什么文件
            intent.type = type
        }

        //跳转到文件管理并且获取其返回值
        activity?.startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_CHOOSER_REQUEST_CODE)
        // Returning true tells WebView that this client will deliver the result through the
        // callback, even when activity is null and no picker opens.
        return true
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            //selectedFiles 的结果就是我们需要的选择文件的Uri集合
            val selectedFiles = com.tencent.smtt.sdk.WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            LLogUtils.v("onActivityResult = ${selectedFiles?.getOrNull(0)}")
            //将Uri的结果传递过去
            fileChooserCallback?.onReceiveValue(selectedFiles)
            // Clearing the callback keeps a later result from reaching a callback that has already
            // been answered.
            fileChooserCallback = null
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // The tracker is notified before the default handling runs.
        Tracker.onProgressChanged(this, view, newProgress)
        super.onProgressChanged(view, newProgress)
    }

    companion object {
        private const val FILE_CHOOSER_REQUEST_CODE = 100
    }
}

/*
 * Shared WebView utilities that apply one fixed settings profile, test whether the current page
 * belongs to a listed third-party site, and save a batch of images to the album. saveImage64List
 * does its blocking downloads on an RxJava IO thread. It then switches to the UI thread to show a
 * toast and report one combined result back through the download bridge.
 */
package com.weltavan.niumowang.home.weboversea.helper

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import com.bumptech.glide.request.target.Target
import com.weltavan.module.ktx.runOnUiThread
import com.bumptech.glide.Glide
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.image.ImageSaveUtil
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.home.weboversea.bridge.jsb.MtsDownloadFile

import io.reactivex.rxjava3.schedulers.Schedulers

@SuppressLint("SetJavaScriptEnabled")
object WebOverseaHelper {


    /**
     * Prefix list checked by isThirdUrl against the page's current URL.
     */
    private val thirdHeadUrlList = arrayListOf("https://wx.tenpay.com/")

    /**
     * A null WebView is ignored, and remote debugging is switched on only in debug builds. File
     * access is turned off, while JavaScript, DOM storage and automatically opened windows are
     * turned on.
     */
    fun initWebSetting(webView: WebView?) {
        if (null == webView) return
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        if (LLogUtils.isDebug) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        val webSetting = webView.settings
        //开启本地存储功能
        webSetting.domStorageEnabled = true
        //自动扩展
        webSetting.loadWithOverviewMode = true
        webSetting.useWideViewPort = true
        webSetting.javaScriptEnabled = true
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT

        webSetting.mediaPlaybackRequiresUserGesture = false
        webSetting.allowFileAccess = false
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSetting.setSupportZoom(true)
        webSetting.builtInZoomControls = false

    }

    fun isThirdUrl(webView: WebView?): Boolean {
        val curLoadUrl = webView?.url
        // If nothing is loaded yet, the page is not treated as a third-party page.
        if (curLoadUrl.isNullOrEmpty()) return false
        try {
            thirdHeadUrlList.forEach {
                if (curLoadUrl.startsWith(it)) return true
            }
        } catch (e: Throwable) {
        }
        return false
    }

    fun saveImage64List(context: Context?, webView: WebView?, bridge: MtsDownloadFile?, base64List: List<String>?) {
        // A missing context or an empty list reports failure at once without starting a background
        // task.
        if (context == null || base64List.isNullOrEmpty()) {
            bridge?.invokeDownloadResult(webView, false)
            return
        }
        // Written by the IO task and read after its loop finishes, so a single failed image turns
        // the whole result false.
        var isAllSuccess = true

        Schedulers.io()
            .scheduleDirect {
                base64List.forEach {
                    val file = try {
                        // get() blocks until the file is cached, which is why the loop runs on
                        // Schedulers.io(); any load error becomes a null file.
                        Glide.with(context)
                            .load(it)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get()
                    } catch (e: Exception) {
                        null
                    }
                    // For example, with three images where the second fails, the third is still
                    // attempted, but the reported result is false.
                    if (file == null || !ImageSaveUtil.saveImage2Album(context, file.absolutePath)) {
                        isAllSuccess = false
                    }
                }
                // The toast and the bridge callback run on the UI thread, since the page is
                // notified through the WebView.
                runOnUiThread {
                    if (isAllSuccess) {
                        LuxToast.showLongToast("下载图片成功，已保存到相册")
                    } else {
                        LuxToast.showToast("下载失败，请重试")
                    }
                    bridge?.invokeDownloadResult(webView, isAllSuccess)
                }
            }
    }


}

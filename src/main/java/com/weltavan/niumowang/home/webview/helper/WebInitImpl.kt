/*
 * Applies one fixed configuration to a WebView. It enables JavaScript, DOM and database storage,
 * wide viewport with overview mode, mixed-content compatibility, file and content access, and an
 * app cache in the internal cache directory. Media may autoplay without a gesture, and cookies,
 * including third-party ones, are accepted.
 */
package com.weltavan.niumowang.home.webview.helper

import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.weltavan.module.manager.AppPathManager

object WebInitImpl {
    fun initWebSetting(webView: WebView?) {
        // A null WebView returns at once, so the cookie settings below are skipped too.
        val webSettings: WebSettings = webView?.settings ?: return
        // 支持JS
        webSettings.javaScriptEnabled = true
        webSettings.databaseEnabled = true

        // 设置自适应屏幕，两者合用
        //将图片调整到适合WebView的大小
        webSettings.useWideViewPort = true
        //缩放至屏幕的大小
        webSettings.loadWithOverviewMode = true

        // 因为http与https的问题，http与https不能混合使用,所以设置state为： MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        //Web扩展功能
        //设置缓存大小
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024.toLong())
        //设置缓存路径
        webSettings.setAppCachePath(AppPathManager.innerCacheDirPath())

        // 是否允许访问文件
        webSettings.allowFileAccess = true
        //是否开启APP缓存
        webSettings.setAppCacheEnabled(true)
        //建议开启
        webSettings.setDomStorageEnabled(true)

        // 是否允许webview加载文件
        webSettings.setAllowFileAccess(true)
        webSettings.setAllowContentAccess(true)

        // android 10的自动播放策略防屏蔽，首播无法自动播放音频和视频的坑
        webSettings.mediaPlaybackRequiresUserGesture = false

        val cookieManager = CookieManager.getInstance()
        // CookieManager is a process-wide singleton, so this acceptance applies to every WebView
        // in the app.
        cookieManager.setAcceptCookie(true)
        // Third-party cookie acceptance is set per WebView and must be repeated for each instance
        // passed in.
        cookieManager.setAcceptThirdPartyCookies(webView, true)
    }

}

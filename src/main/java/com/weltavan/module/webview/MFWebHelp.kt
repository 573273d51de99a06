package com.weltavan.module.webview

import android.webkit.WebSettings
import android.webkit.WebView

import com.weltavan.module.manager.AppPathManager

object MFWebHelp {

    /**
     * Settings change in place on the WebView passed in, so call this before loading a page to
     * cover the first load. Calling it again sets the same values.
     */
    fun initWebSetting(webView: WebView?) {
        // A null WebView or settings object is skipped and nothing is configured.
        webView?.settings?.let {
            // Sets whether the DOM storage API is enabled.
            // true if the DOM storage API is enabled
            it.domStorageEnabled = true

            // Sets the path to the Application Caches files. In order for the Application Caches API to be enabled, this API must be called with the path to an application-specific cache directory. The content of this directory will be managed by WebView and may be deleted.
            it.setAppCachePath(AppPathManager.innerCacheDirPath())

            // Sets whether the Application Caches API should be enabled.
            // true if the Application Caches API should be enabled
            it.setAppCacheEnabled(true)

            // Enables or disables file access within WebView.
            it.setAllowFileAccess(true)

            // Tells the WebView to enable JavaScript execution.
            // true if JavaScript should be enabled
            it.javaScriptEnabled = true

            // Sets whether the database storage API is enabled.
            it.databaseEnabled = true

            // Configures the WebView's behavior when a secure origin attempts to load a resource from an insecure origin.
            // MIXED_CONTENT_ALWAYS_ALLOW = 0 允许加载所有不安全来源的内容
            // MIXED_CONTENT_NEVER_ALLOW = 1 不允许加载不安全来源的内容
            // MIXED_CONTENT_COMPATIBILITY_MODE = 2 与浏览器行为相容的模式
            it.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }
}

/*
 * Decides, for each navigation a web page attempts, whether the WebView loads it itself or the app
 * takes it over. Both shouldOverrideUrlLoading overloads reduce the request to a URL string and
 * pass it to handleWithCustom. That method checks, in order, a prefix whitelist that swallows the
 * navigation and a remote config of pages that must open in a new in-app web screen. Plain HTTP
 * URLs are then left to the superclass, and anything else is handed to the system through
 * ACTION_VIEW.
 */
package com.weltavan.niumowang.home.weboversea.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.chenenyu.router.Router
import com.weltavan.module.manager.property.PropertyManager
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.UrlStringUtils.isHttpUrl
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.module.webview.MFWebViewClient

class WebOverseaClient(private val activity: Activity?) : MFWebViewClient() {

    /**
     * Matched by prefix, so a URL starting with any entry is consumed with no load and no intent.
     */
    private val whiteSiteList = arrayListOf("appscheme://app.example")

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        if (handleWithCustom(url)) return true
        return super.shouldOverrideUrlLoading(webView, url)
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, urlRes: WebResourceRequest?): Boolean {
        val url = urlRes?.url?.toString()
        if (handleWithCustom(url)) return true
        return super.shouldOverrideUrlLoading(webView, urlRes)
    }

    /**
     * Returns true when the navigation is consumed so the WebView does not load it, and false to
     * fall through to the superclass. For example, a URL with a non-HTTP scheme that matches
     * neither list reaches the else branch and is opened by another app.
     */
    private fun handleWithCustom(url: String?): Boolean {
        when {
            isWhiteWebsite(url) -> {
                LLogUtils.v("handleWithCustom, whiteList, do nothing")
                return true
            }
            needNewWebActivity(url) -> {
                // Opens the home_web route with the URL and sharing turned off, leaving the
                // current page where it is.
                Router.build("home_web")
                        .with("data:url", url)
                        .with("data:supportshare", false)
                        .go(activity)
                LLogUtils.v("handleWithCustom, needNewWebActivity == true, $url")
                return true
            }
            url.isHttpUrl() -> {
                return false
            }
            else -> {
                openUrlDefault(url)
                return true
            }
        }
    }

    private fun isWhiteWebsite(url: String?): Boolean {
        try {
            whiteSiteList.forEach {
                if (url?.startsWith(it) == true) {
                    return true
                }
            }
        } catch (e: Throwable) {
        }
        return false
    }

    @SuppressLint("UseKtx")
    private fun needNewWebActivity(url: String?): Boolean {
        try {
            // A null or unparsable URL ends up in the catch and counts as no match.
            val urlUri = Uri.parse(url)
            val domain = urlUri?.host
            val path = urlUri?.path
            LLogUtils.v("needNewWebActivity domain = $domain, path = $path ")
            // Each configured entry decides by host and path, and the first match wins; an absent
            // config means no match.
            PropertyManager.getInstance().mtsNewWebPageURLs?.forEach {
                if (it.isInThisConfig(domain, path)) return true
            }
            return false
        } catch (e: Throwable) {
            return false
        }
    }


    private fun openUrlDefault(url: String?) {
        try {
            LLogUtils.v("openUrlDefault: $url")
            // If no activity can handle the URL, the exception is caught below and the user sees a
            // toast containing the URL.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity?.startActivity(intent);
        } catch (e: Exception) {
            LLogUtils.e("openUrlDefault failed", e)
            LuxToast.showToast("打开链接失败：$url")
        }
    }
}

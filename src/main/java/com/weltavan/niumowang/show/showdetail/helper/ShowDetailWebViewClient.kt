/*
 * Intercepts URL loads inside a show-detail WebView when enabled. URLs containing clickimg open an
 * image viewer over images parsed from the supplied HTML. Any other URL is tracked and opened
 * through the home_web route with sharing on. Image URLs are pulled from the content string by
 * regex the first time they are needed and then cached. The second colon-separated part of the
 * tapped URL picks the starting image.
 */
package com.weltavan.niumowang.show.showdetail.helper

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.chenenyu.router.Router
import com.weltavan.module.ktx.safeInt
import com.weltavan.niumowang.app.track.NMWAppTrackHelper
import java.util.regex.Pattern

/**
 * When isShouldUrlLoading is false, every URL loads in the WebView itself and nothing is routed.
 */
open class ShowDetailWebViewClient @JvmOverloads constructor(
    private val isShouldUrlLoading: Boolean = false,
    private val content: String? = null
) : WebViewClient() {
    private var imageUrlList: ArrayList<String>? = null

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (isShouldUrlLoading) {
            if (url.contains("clickimg")) {
                onImageClick(view, url)
            } else {
                NMWAppTrackHelper.trackShowDetailSiteLink(view.context, url)
                Router.build("home_web")
                    .with("data:url", url)
                    .with("data:supportshare", true)
                    .go(view.context)
            }
        }
        return isShouldUrlLoading
    }

    override fun onPageFinished(view: WebView, url: String) {}

    private fun onImageClick(view: WebView, thisURL: String) {
        // Any exception from parsing or routing is swallowed here.
        runCatching {
            // An empty list is parsed again on every tap, for example when the content has no img
            // tags.
            if (imageUrlList.isNullOrEmpty()) {
                imageUrlList = parseImageUrls(content)
            }
            toBigImageActivity(view, thisURL)
        }
    }

    private fun parseImageUrls(html: String?): ArrayList<String> {
        val imageList = ArrayList<String>()
        if (html.isNullOrBlank()) return imageList
        // Matches only double-quoted src attributes. Single-quoted or unquoted sources are not
        // collected.
        val imgPattern = Pattern.compile("<img\\s+[^>]*src\\s*=\\s*\"([^\"]+)\"", Pattern.CASE_INSENSITIVE)
        val imgMatcher = imgPattern.matcher(html)
        while (imgMatcher.find()) {
            // Query strings are dropped, so a.jpg?w=100 becomes a.jpg.
            imgMatcher.group(1)?.substringBefore('?')?.let {
                imageList.add(it)
            }
        }
        return imageList
    }

    private fun toBigImageActivity(webView: WebView?, url: String?) {
        if (webView == null) return
        if (imageUrlList.isNullOrEmpty()) return
        // For clickimg:3 the index is 3. A missing second part gives 0, and negative values are
        // clamped to 0 below.
        val index = url?.split(":")?.getOrNull(1)?.safeInt() ?: 0
        val b = Bundle()
        b.putInt("selet", 2)
        b.putInt("position", index.coerceAtLeast(0))
        b.putBoolean("isLocal", true)
        b.putStringArrayList("imageList", imageUrlList)
        Router.build("app_view_image").with(b).go(webView.context)
    }
}

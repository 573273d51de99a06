/*
 * Shows the web page from HtmlV2Url.getAq() in a routed activity. initView runs before initData,
 * so the chrome client, web client and settings are on the WebView before the URL loads. The
 * chrome client drives a progress bar. Back presses walk the WebView history first, and the
 * WebView is destroyed with the activity.
 */
package com.weltavan.niumowang.other.question

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.bytedance.applog.tracker.Tracker
import com.chenenyu.router.annotation.Route
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.network.HtmlV2Url
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.webview.MFWebHelp
import com.weltavan.module.webview.MFWebViewClient
import com.weltavan.niumowang.other.databinding.QuestionActivityQuestionBinding

@Route(value = ["other_question"])
class QuestionActivity : MFV2Activity() {

    private var binding: QuestionActivityQuestionBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QuestionActivityQuestionBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        initView()
        initData()
    }

    private fun initView() {
        binding?.webview?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                Tracker.onProgressChanged(this, view, newProgress)
                // At 100 the bar hides. Any lower value shows it and sets its level, so a new
                // navigation makes it reappear.
                if (newProgress == 100) {
                    binding?.progress?.visibility = View.GONE
                } else {
                    binding?.progress?.visibility = View.VISIBLE
                    binding?.progress?.progress = newProgress
                }
            }
        }

        binding?.webview?.webViewClient = MFWebViewClient()
        MFWebHelp.initWebSetting(binding?.webview)
    }

    private fun initData() {
        // The load goes through Tracker.loadUrl; with no binding, nothing loads.
        binding?.webview?.let { Tracker.loadUrl(it, HtmlV2Url.getAq()) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button closes the screen outright; it does not step back through the
        // web history.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // While history exists, back returns to the previous page; only on the first page does it
        // close the activity.
        if (binding?.webview?.canGoBack() == true) {
            binding?.webview?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // A failure while destroying the WebView is logged and swallowed, so super.onDestroy still
        // runs.
        try {
            binding?.webview?.destroy()
        } catch (e: Exception) {
            LLogUtils.e("close webview is failure", e)
        }
        super.onDestroy()
    }
}

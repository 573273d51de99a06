/*
 * Shows a web page in a WebView, loading the URL from the launch intent's "data:url" extra, and
 * connects it to the page through a JavaScript bridge. Page messages reach the activity through a
 * listener: pageReady stores the page's history length, openAppPage routes into the app and goBack
 * closes the screen. The back key uses that stored length to decide whether to step back inside
 * the page. onDestroy detaches the bridge before destroying the WebView.
 */
package com.weltavan.niumowang.home.webvip

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import com.bytedance.applog.tracker.Tracker
import com.chenenyu.router.annotation.Route
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.home.databinding.HomeActivityWebVipBinding
import com.weltavan.niumowang.home.webvip.bridge.VipJsInterface
import com.weltavan.niumowang.home.webvip.bridge.VipJsListener
import com.weltavan.niumowang.home.webvip.bridge.VipRouteUtil
import com.weltavan.niumowang.home.weboversea.helper.WebOverseaChromeClient
import com.weltavan.niumowang.home.weboversea.helper.WebOverseaClient
import com.weltavan.niumowang.home.weboversea.helper.WebOverseaHelper
import mf.common.res.R
import org.json.JSONObject


@Route(value = ["home_web_vip"])
class WebVipActivity : MFV2Activity() {
    private var binding: HomeActivityWebVipBinding? = null
    private var webUrl: String? = null
    /**
     * When true, hasHistoryStack always returns false, so the back key skips the in-page handling
     * and goes to the default behaviour.
     */
    private var allowBack: Boolean = false
    /**
     * Starts at 1, meaning no in-page history; pageReady overwrites it and each handled back press
     * lowers it by one.
     */
    private var webHistoryStackLength = 1
    /**
     * Kept so onActivityResult can pass every result on to it.
     */
    private var chromeClient: WebOverseaChromeClient? = null
    private val jsInterface: VipJsInterface = VipJsInterface()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityWebVipBinding.inflate(layoutInflater)
        setContentView(binding!!.getRoot())
        //获取参数
        webUrl = intent?.getStringExtra("data:url")
        allowBack = intent?.getBooleanExtra("data:allowBack", false) ?: false
        // The bridge and its listener are set up before the first load, so messages sent while the
        // page starts can be handled.
        initView()
        initWebView()
        initViewClick()
        // With no URL extra, an empty string is loaded.
        loadUrlWithParams(webUrl ?: "")
    }

    private fun loadUrlWithParams(originUrl: String?) {
        binding?.webview?.let { Tracker.loadUrl(it, originUrl ?: "") }
        LLogUtils.v("appBridge loadUrl = "+originUrl)
    }

    override fun afterSetContentView() {
        LuxStatusBarHelper.run {
            translucent(
                this@WebVipActivity,
                R.color.color_872E354A.res2Color()
            )
            setStatusBarLightMode(this@WebVipActivity)
            supportKeyboard(this@WebVipActivity)
        }

    }

    private fun initWebView() {
        //1. init
        WebOverseaHelper.initWebSetting(binding?.webview)
        jsInterface.initJsInterface(binding?.webview)
        //2. set client ,只初始化一次
        binding?.webview?.webViewClient = WebOverseaClient(this@WebVipActivity)
        chromeClient = WebOverseaChromeClient(this@WebVipActivity)
        binding?.webview?.webChromeClient = chromeClient
    }

    private fun initViewClick() {
        jsInterface.setOnSeatJsListener(object : VipJsListener {
            override fun providerWebView(): WebView? {
                return binding?.webview
            }

            override fun pageReady(historyLength: Int) {
                webHistoryStackLength = historyLength
            }

            override fun openAppPage(routeName: String?, params: JSONObject?) {
                VipRouteUtil.handle(this@WebVipActivity, routeName, params)
            }

            override fun goBack() {
                finish()
            }

        })

    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Example: after pageReady(3), the first back press lowers the count to 2 and steps back,
        // the second lowers it to 1 and steps back, and the third falls through to the default
        // handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && hasHistoryStack()) {
            doGoBack()
            true
        } else super.onKeyDown(keyCode, event)
    }

    private fun doGoBack() {
        if (WebOverseaHelper.isThirdUrl(binding?.webview)) {//第三方url，走本地back
            val url = binding?.webview?.url
            LLogUtils.v("doGoBack isThirdUrl, url = $url")
            binding?.webview?.goBack()
        } else {//中间页，走jsBridge
            val url = binding?.webview?.url
            LLogUtils.v("doGoBack jsBridge.goBack(), url = $url")
            VipJsInterface.webBackStack(binding?.webview)
        }
    }


    private fun hasHistoryStack(): Boolean {
        if (allowBack) return false
        LLogUtils.v("onBackPress, webHistoryStackLength = $webHistoryStackLength")
        if (webHistoryStackLength > 1) {
            // The count drops on each handled press, whether or not the page actually moves back.
            webHistoryStackLength--
            return true
        }
        return false
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        chromeClient?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bridge is removed and its pending tasks disposed before the WebView itself is
        // destroyed.
        jsInterface.unInitJsInterface(binding?.webview)
        binding?.webview?.destroy()
    }

    private fun initView() {
    }
}

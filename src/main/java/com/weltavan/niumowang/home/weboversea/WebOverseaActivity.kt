/*
 * Hosts a web page in a WebView and links it to native features through a JS bridge. onCreate
 * reads the URL and back flag from the intent, sets up web settings, the JS interface and both
 * clients, and registers the bridge listener before the page is loaded. Page calls on the listener
 * open app routes, save files, refresh the token, vibrate or open external URLs, and each save
 * reports its result back to the page. The back key uses a history length that the page reports.
 * onDestroy detaches the interface and then destroys the WebView.
 */
package com.weltavan.niumowang.home.weboversea

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import com.bytedance.applog.tracker.Tracker
import com.chenenyu.router.annotation.Route
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.network.downloadfile.DownloadFile2RootImpl
import com.weltavan.module.network.downloadfile.DownloadFileImpl
import com.weltavan.module.network.refreshtoken.RefreshTokenEn
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.compat.SystemIntentCompatUtil
import com.weltavan.module.utils.file.MFFileUtil
import com.weltavan.module.utils.image.ImageSaveUtil
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.home.databinding.HomeActivityWebOverseaBinding
import com.weltavan.niumowang.home.weboversea.bridge.OverseaJsInterface
import com.weltavan.niumowang.home.weboversea.bridge.OverseaJsListener
import com.weltavan.niumowang.home.weboversea.bridge.OverseaRouteUtil
import com.weltavan.niumowang.home.weboversea.bridge.jsb.MtsAppContext
import com.weltavan.niumowang.home.weboversea.bridge.jsb.MtsDownloadFile
import com.weltavan.niumowang.home.weboversea.bridge.jsb.MtsDownloadFileToRoot
import com.weltavan.niumowang.home.weboversea.helper.WebOverseaChromeClient
import com.weltavan.niumowang.home.weboversea.helper.WebOverseaClient
import com.weltavan.niumowang.home.weboversea.helper.WebOverseaHelper
import com.weltavan.niumowang.home.weboversea.helper.WebVibratorHelper
import com.weltavan.niumowang.home.webview.impl.MFWebUrlHelper
import mf.common.res.R
import org.json.JSONObject

@Route(value = ["home_web_oversea"])
class WebOverseaActivity : MFV2Activity() {
    /**
     * Set in onCreate. Every later access is null-safe, so calls made after a failed inflate do
     * nothing.
     */
    private var binding: HomeActivityWebOverseaBinding? = null
    private val jsInterface: OverseaJsInterface = OverseaJsInterface()
    private val downloadFileImpl = DownloadFileImpl()
    private val vibratorHelper: WebVibratorHelper = WebVibratorHelper()
    private var webUrl: String? = null
    /**
     * Starts at 1, meaning no in-page history. pageReady overwrites it and each consumed back
     * press lowers it by one.
     */
    private var webHistoryStackLength: Int = 1
    private var chromeClient: WebOverseaChromeClient? = null
    /**
     * When true, hasHistoryStack always returns false, so the back key goes straight to the
     * default Activity handling.
     */
    private var allowBack: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityWebOverseaBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        webUrl = intent?.getStringExtra("data:url")
        allowBack = intent?.getBooleanExtra("data:allowBack", false) ?: false
        initView()
        initWebView()
        initViewClick()
        // Loading comes last so that settings, the bridge and the listener are all in place before
        // the page runs. A missing URL becomes an empty string.
        binding?.webview?.let { Tracker.loadUrl(it, webUrl ?: "") }
    }

    override fun afterSetContentView() {
        LuxStatusBarHelper.run {
            translucent(this@WebOverseaActivity, res2Color(R.color.color_872E354A))
            setStatusBarLightMode(this@WebOverseaActivity)
            this.supportKeyboard(this@WebOverseaActivity)
        }
    }

    private fun initView() {
        vibratorHelper.init()
    }

    private fun initWebView() {
        WebOverseaHelper.initWebSetting(binding?.webview)
        jsInterface.initJsInterface(binding?.webview)
        binding?.webview?.webViewClient = WebOverseaClient(this)

        chromeClient = WebOverseaChromeClient(this)
        binding?.webview?.webChromeClient = chromeClient
    }

    private fun initViewClick() {
        jsInterface.setOnSeatJsListener(object : OverseaJsListener {
            override fun providerWebView(): WebView? {
                return binding?.webview
            }

            // For example, if the page reports 3, two back presses are handled in the page and the
            // third falls through to super.onKeyDown.
            override fun pageReady(historyLength: Int) {
                webHistoryStackLength = historyLength
            }

            override fun openAppPage(routeName: String?, params: JSONObject?) {
                OverseaRouteUtil.handle(this@WebOverseaActivity, routeName, params)
            }

            // Closes the whole activity rather than stepping back in WebView history.
            override fun goBack() {
                finish()
            }

            override fun downloadFile(bridge: MtsDownloadFile?) {
                saveFile(bridge)
            }

            override fun downloadFileToRoot(bridge: MtsDownloadFileToRoot?) {
                saveFile2Root(bridge)
            }

            override fun openRootDir() {
                SystemIntentCompatUtil.openFileAppToDownload(this@WebOverseaActivity)
            }

            override fun updateToken(appContext: MtsAppContext?) {
                refreshToken(appContext)
            }

            override fun openWebPage(url: String?) {
                SystemIntentCompatUtil.jumpByUrl(this@WebOverseaActivity, url, "打开网页失败")
            }

            override fun vibrate() {
                vibratorHelper.vibratorWaveShot(30L)
            }
        })
    }

    private fun refreshToken(appContext: MtsAppContext?) {
        MFHttpNet.refreshToken(object : MFRespListener<RefreshTokenEn>() {
            // Only onSuccess is overridden here. The URL is checked when the response arrives, so
            // a page that has since moved to another host gets nothing.
            override fun onSuccess(t: RefreshTokenEn?) {
                // The session goes only to a page on one of the app's own hosts.
                if (MFWebUrlHelper.isOfficialWebsite(binding?.webview?.url)) {
                    appContext?.sendBridgeResult(binding?.webview, appContext.buildBridgeJsonResp())
                }
            }
        })
    }

    private fun saveFile(bridge: MtsDownloadFile?) {

        val urls = bridge?.data?.urls

        // Branches are tried in order: PDF list, base64 images, then network images saved to the
        // album.
        if (bridge?.data?.isPDF() == true) {
            downloadFileImpl.downloadPdfList(urls, {
                // Only the first downloaded path is copied to the sdcard. An empty result passes
                // null.
                val saved = MFFileUtil.saveFile2Sdcard(it.getOrNull(0))
                if (saved) {
                    LuxToast.showLongToast("下载文件成功，已保存到系统下载目录中")
                } else {
                    LuxToast.showToast("下载失败，请重试")
                }
                bridge?.invokeDownloadResult(binding?.webview, saved)
            }, {
                LuxToast.showToast(it)
                bridge?.invokeDownloadResult(binding?.webview, false)
            })
            return
        }
        if (bridge?.data?.isImageBase64() == true) {
            // Returns without reporting here. The bridge and the WebView are handed to the helper
            // instead.
            WebOverseaHelper.saveImage64List(this, binding?.webview, bridge, urls)
            return
        }


        downloadFileImpl.downloadImageList(urls, { list ->
            var isSuccess = true
            for (path in list) {
                val result = ImageSaveUtil.saveImage2Album(this@WebOverseaActivity, path)
                if (!result) isSuccess = false
            }
            if (isSuccess) {
                LuxToast.showLongToast("下载图片成功，已保存到相册")
            } else {
                LuxToast.showToast("下载失败，请重试")
            }
            bridge?.invokeDownloadResult(binding?.webview, isSuccess)
        }, {
            LuxToast.showToast(it)
            bridge?.invokeDownloadResult(binding?.webview, false)
        })
    }

    private fun saveFile2Root(bridge: MtsDownloadFileToRoot?) {
        // A denied storage permission reports false to the page and skips the download.
        MFPermission.requestStorage(this@WebOverseaActivity) {
            if (!it) {
                bridge?.invokeDownloadResult(binding?.webview, false)
                return@requestStorage
            }
            val impl = DownloadFile2RootImpl()
            val req = bridge?.data
            val baseName = fileNameOf(req?.name)
            // For example, a PDF request named "docs/report" becomes "report.pdf". A non-PDF name
            // keeps only its base part, and both kinds go through downloadPdf.
            val name = if (req?.isPDF() == true) baseName + ".pdf" else baseName
            // The two success arguments are ignored. The page only learns true or false.
            impl.downloadPdf(req?.url, name, { _, _ ->
                bridge?.invokeDownloadResult(binding?.webview, true)
            }, {
                bridge?.invokeDownloadResult(binding?.webview, false)
            })

        }
    }

    private fun fileNameOf(name: String?): String? {
        // Strips the path after the last slash and then after the last backslash. For example,
        // "a\\b/c\\d.pdf" becomes "b\\d.pdf" and then "d.pdf". A name with no separator is
        // unchanged, and null stays null.
        return name?.substringAfterLast('/')?.substringAfterLast('\\')
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Because of the &&, hasHistoryStack and its decrement run only for the back key.
        return if (keyCode == KeyEvent.KEYCODE_BACK && hasHistoryStack()) {
            doGoBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun doGoBack() {
        //如果是三方的链接，走webview webView.goBack
        if (WebOverseaHelper.isThirdUrl(binding?.webview)) {
            LLogUtils.v("doGoBack isThirdUrl, url = ${binding?.webview?.url}")
            binding?.webview?.goBack()
        } else {
            //否则走jsBridge.goBack
            LLogUtils.v("doGoBack jsBridge.goBack(), url = ${binding?.webview?.url}")
            OverseaJsInterface.webBackStack(binding?.webview)
        }

    }

    private fun hasHistoryStack(): Boolean {
        if (allowBack) return false
        LLogUtils.v("onBackPress, webHistoryStackLength = $webHistoryStackLength")
        // With a length of 2, the first back press drops it to 1 and returns true. The next press
        // returns false until pageReady reports again.
        if (webHistoryStackLength > 1) {
            webHistoryStackLength--
            return true
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the chrome client, which gets it after the superclass.
        chromeClient?.onActivityResult(requestCode, resultCode, data)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The JS interface is detached while the WebView is still alive, before destroy() runs.
        jsInterface.unInitJsInterface(binding?.webview)
        vibratorHelper.vibratorCancel()
        binding?.webview?.destroy()
    }

    companion object {
        const val FILE_CHOOSER_REQUEST_CODE = 100
    }
}

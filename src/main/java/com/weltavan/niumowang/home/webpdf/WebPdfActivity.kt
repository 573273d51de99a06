/*
 * Shows a URL from the intent extras in a WebView and offers a button that downloads the same URL.
 * PDF addresses are loaded through a bundled asset HTML page, and other addresses are loaded
 * directly. onCreate reads every extra into fields before it sets up the views, the web settings
 * and the click listener, and only then loads the page, so every later step sees the extras.
 * Saving waits for a storage permission request. It then uses the same PDF check as loading: PDF
 * URLs go through the PDF download and file save, and all others are downloaded and saved as
 * images.
 */
package com.weltavan.niumowang.home.webpdf

import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.bytedance.applog.tracker.Tracker
import com.chenenyu.router.annotation.Route
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.network.downloadfile.DownloadFileImpl
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.utils.file.MFFileUtil
import com.weltavan.module.utils.image.ImageSaveUtil
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.home.databinding.HomeActivityWebPdfBinding

@Route("home_web_pdf")
class WebPdfActivity : MFV2Activity() {
    /**
     * A single downloader per activity, reused by every save click.
     */
    private val downloadFileImpl = DownloadFileImpl()

    private var binding: HomeActivityWebPdfBinding? = null
    private var webUrl: String? = null
    private var webTitle: String? = null
    private var needSave = false
    private var saveTitle: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeActivityWebPdfBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        webUrl = intent?.getStringExtra("data:url")
        webTitle = intent?.getStringExtra("title")
        // Defaults to false when the extra is missing, which keeps the save layout hidden.
        needSave = intent?.getBooleanExtra("needSave", false) ?: false
        saveTitle = intent?.getStringExtra("saveTitle")
        initView()
        initWebView()
        initViewClick()
        if (isPdfUrl()) {//PDF地址，通过本地html页面打开
            val pdfUrl = "file:///android_asset/other_pdf.html?$webUrl"
            binding?.webview?.let {
                Tracker.loadUrl(it, pdfUrl)
            }
        } else {//非PDF地址，直接打开
            binding?.webview?.let {
                // With no URL extra, an empty string is loaded.
                Tracker.loadUrl(it, webUrl ?: "")
            }
        }
    }

    private fun isPdfUrl(): Boolean {
        return webUrl != null && webUrl!!.contains(".pdf", ignoreCase = true)
    }

    override fun afterSetContentView() {
        super.afterSetContentView()
        LuxStatusBarHelper.viewTopPaddingStatusBar(binding?.titleView)
    }

    private fun initView() {
        binding?.titleView?.let {
            it.setTitle(webTitle)
        }
        binding?.saveLayout?.visibleOrGone(needSave)
        // Falls back to the built-in label when saveTitle is null or empty.
        binding?.saveBtn?.text = if (!saveTitle.isNullOrEmpty()) saveTitle else "保存发票"
    }

    private fun initWebView() {
        binding?.webview?.let {
            it.settings?.apply {
                defaultTextEncodingName = "UTF-8"
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                //support zoom
                useWideViewPort = true
                loadWithOverviewMode = true
                builtInZoomControls = true
                setSupportZoom(true)
                displayZoomControls = false
                //webview跨域问题

                allowFileAccess = false
                allowUniversalAccessFromFileURLs = true
            }


        }
        binding?.webview?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Tracker.onProgressChanged(this, view, newProgress)
                super.onProgressChanged(view, newProgress)
                binding?.webProgress?.progress = newProgress
                // At 90 or above the bar hides, and at 2 or below it shows again. Values in
                // between leave visibility as it is, so 50 after a hide stays hidden.
                if (newProgress >= 90) {
                    binding?.webProgress?.visibleOrGone(false)
                } else if (newProgress <= 2) {
                    binding?.webProgress?.visibleOrGone(true)
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A title passed in the intent always wins, and the page's own title is used only
                // when none was given.
                if (webTitle.isNullOrEmpty()) {
                    binding?.titleView?.setTitle(title)
                } else {
                    binding?.titleView?.setTitle(webTitle)
                }
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // Returning true reports each console message as handled by this client.
                return true
            }
        }
    }

    private fun initViewClick() {
        binding?.saveBtn?.setOnClickListener {
            Tracker.onClick(it)
            checkPermissionThenSave()
        }
    }

    private fun checkPermissionThenSave() {
        // saveFile runs only when the callback reports granted, and a denial just shows a toast.
        MFPermission.requestStorage(this) { granted ->
            if (granted) {
                saveFile()
            } else {
                LuxToast.showToast("需要存储权限")
            }
        }
    }

    private fun saveFile() {
        // A missing URL becomes an empty string, which still goes to the downloader.
        val url = webUrl ?: ""
        if (isPdfUrl()) {//pdf下载
            downloadFileImpl.downloadPdfList(
                arrayListOf(url),
                success = { pathList ->
                    val pdfPath = pathList.getOrNull(0)
                    if (MFFileUtil.saveFile2Sdcard(pdfPath)) {
                        LuxToast.showLongToast("下载文件成功，已保存到系统下载目录中")
                    } else {
                        LuxToast.showToast("下载失败，请重试")
                    }
                },
                failure = { LuxToast.showToast(it) }
            )
        } else {//image下载
            downloadFileImpl.downloadImageList(
                arrayListOf(url),
                success = { pathList ->
                    val pdfPath = pathList.getOrNull(0)
                    if (ImageSaveUtil.saveImage2Album(this, pdfPath)) {
                        LuxToast.showLongToast("下载图片成功，已保存到相册")
                    } else {
                        LuxToast.showToast("下载失败，请重试")
                    }
                },
                failure = { LuxToast.showToast(it) }
            )
        }
    }
}

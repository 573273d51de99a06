/*
 * Downloads a configuration file into the app's config directory and reports the outcome through
 * optional callbacks. downloadConfig adds a refreshTime parameter to the URL.
 * downloadFileNormalInner then builds an OnFileLoaderTask that supplies the URL, target directory
 * and file name to DownloadFileSingleImpl, and runs it on the shared download client. Success and
 * failure are logged with the current thread id and then passed to the callbacks through
 * runOnUiThread. getConfigFilePath joins the same config directory with a given file name.
 */
package com.weltavan.module.network.downloadfile

import com.weltavan.module.ktx.runOnUiThread
import com.weltavan.module.manager.AppPathManager
import com.weltavan.module.network.downloadfile.impl.DownloadFileSingleImpl
import com.weltavan.module.network.downloadfile.listener.OnFileLoaderTask
import com.weltavan.module.network.okhttp.OkHttpClientManager
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.UrlStringUtils
import java.io.File

class DownloadConfigImpl {
    fun downloadConfig(fileUrl: String?, fileName: String, success: ((String?, String?) -> Unit)?, failure: (() -> Unit)?) {
        // refreshTime is the current time in milliseconds, so two calls made a moment apart
        // produce different URLs for the same file.
        val params = mapOf(
            "refreshTime" to System.currentTimeMillis()
        )
        val httpUrl = UrlStringUtils.wrapParams(fileUrl, params)
        downloadFileNormalInner(
            httpUrl,
            fileName,
            success,
            failure
        )
    }

    private fun downloadFileNormalInner(httpUrl: String?, fileName: String, success: ((String?, String?) -> Unit)?, failure: (() -> Unit)?) {
        DownloadFileSingleImpl(object : OnFileLoaderTask {
            override fun getUrl(): String? = httpUrl

            override fun getCacheDir(): String? =
                    AppPathManager.pathForConfig()

            override fun getCacheFileName(): String? =
                    fileName

            override fun onStart(loadUrl: String?) {
                val tid = Thread.currentThread().id
                LLogUtils.v("$tid onStart: $loadUrl")
            }

            override fun onLoadSuccess(loadUrl: String?, filePath: String?) {
                val tid = Thread.currentThread().id
                LLogUtils.v("$tid onLoadSuccess: $loadUrl, $filePath")

                // Callbacks are posted through runOnUiThread rather than invoked on the thread
                // that reported the result.
                runOnUiThread {
                    success?.invoke(loadUrl, filePath)
                }
            }

            override fun onLoadFailure(code: Int, reason: String?, error: Throwable?) {
                val tid = Thread.currentThread().id
                // Logs httpUrl, the URL with refreshTime added, because this method receives no
                // loadUrl argument.
                LLogUtils.e("$tid onLoadFailure: $httpUrl; ($code, $reason)", error)

                runOnUiThread {
                    failure?.invoke()
                }
            }
        }).execute(OkHttpClientManager.getInstance().downloadClient)
    }

    companion object {
        const val SETTING_LOCATION_JSON = "location.json"
        fun getConfigFilePath(fileName: String?): String {
            return AppPathManager.pathForConfig() + File.separator + fileName
        }
    }
}

/*
 * Downloads a file from a URL into the device's public Downloads directory and reports the outcome
 * through optional callbacks. downloadPdf picks the file name. downloadFileNormalInner then wraps
 * the URL, directory and name in an OnFileLoaderTask, hands it to DownloadFileSingleImpl and runs
 * it on the shared download client. Each result is logged with the current thread id before the
 * matching callback is posted through runOnUiThread. Callers receive either the URL and file path,
 * or a failure with no details.
 */
package com.weltavan.module.network.downloadfile

import android.os.Environment
import com.weltavan.module.ktx.runOnUiThread
import com.weltavan.module.network.downloadfile.impl.DownloadFileSingleImpl
import com.weltavan.module.network.downloadfile.listener.OnFileLoaderTask
import com.weltavan.module.network.okhttp.OkHttpClientManager
import com.weltavan.module.utils.LLogUtils

class DownloadFile2RootImpl {
    fun downloadPdf(httpUrl: String?, fileName: String?, success: ((String?, String?) -> Unit)?, failure: (() -> Unit)?) {
        // A null name becomes mtl_download_ followed by the current milliseconds, so every unnamed
        // download gets a time-based name.
        downloadFileNormalInner(
            httpUrl,
            fileName ?: "mtl_download_${System.currentTimeMillis()}",
            success,
            failure
        )
    }

    private fun downloadFileNormalInner(httpUrl: String?, fileName: String, success: ((String?, String?) -> Unit)?, failure: (() -> Unit)?) {
        DownloadFileSingleImpl(object : OnFileLoaderTask {
            override fun getUrl(): String? = httpUrl

            override fun getCacheDir(): String? {
                // Runs on each call and gives a null cacheDir if the public Downloads directory
                // is null.
                val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                return file?.absolutePath
            }

            override fun getCacheFileName(): String? =
                    fileName

            override fun onStart(loadUrl: String?) {
                val tid = Thread.currentThread().id
                LLogUtils.v("$tid onStart: $loadUrl")
            }

            override fun onLoadSuccess(loadUrl: String?, filePath: String?) {
                val tid = Thread.currentThread().id
                LLogUtils.v("$tid onLoadSuccess: $loadUrl, $filePath")

                runOnUiThread {
                    success?.invoke(loadUrl, filePath)
                }
            }

            override fun onLoadFailure(code: Int, reason: String?, error: Throwable?) {
                val tid = Thread.currentThread().id
                LLogUtils.e("$tid onLoadFailure: $httpUrl; ($code, $reason)", error)

                // The code, reason and error reach only the log, since the failure callback takes
                // no arguments.
                runOnUiThread {
                    failure?.invoke()
                }
            }
        }).execute(OkHttpClientManager.getInstance().downloadClient)
    }
}

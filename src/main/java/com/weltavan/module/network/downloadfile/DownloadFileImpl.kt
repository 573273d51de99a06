/*
 * Downloads single or batched files into the app's download directory through
 * DownloadFileSingleImpl and returns their local paths through callbacks. Batch calls go through
 * downloadFileMapInner, which first serves URLs already recorded in the instance's successPathMap,
 * then starts one download per remaining distinct URL. Each finished download records its path in
 * both that cache and the batch's own map. Success fires once the batch map covers every requested
 * URL, and only the first failure is reported. Loader results reach callers through runOnUiThread,
 * and list variants reorder the resulting map to match the input.
 */
package com.weltavan.module.network.downloadfile

import com.weltavan.module.ktx.runOnUiThread
import com.weltavan.module.manager.AppPathManager
import com.weltavan.module.network.downloadfile.impl.DownloadFileSingleImpl
import com.weltavan.module.network.downloadfile.listener.OnFileLoaderTask
import com.weltavan.module.network.okhttp.OkHttpClientManager
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.crypt.MD5Utils
import java.io.File

/***********************************
 * Description:下载文件实现
 ***********************************/
class DownloadFileImpl {

    /**
     * Fixed when the instance is created, so every file named by one instance shares this
     * timestamp and names differ only by the URL's MD5; a null URL hashes as the empty string.
     */
    private val timeInMillis: Long = System.currentTimeMillis()

    /**
     * Produces names such as pdf_<timeInMillis>_<md5>.pdf, so the same URL on the same instance
     * always maps to the same file name.
     */
    private val pdfFileNameCallback: (String?) -> String = {
        val md5Result = MD5Utils.encrypt((it ?: "").toByteArray())
        "pdf_${timeInMillis}_${md5Result}.pdf"
    }
    private val imageFileNameCallback: (String?) -> String = {
        val md5Result = MD5Utils.encrypt((it ?: "").toByteArray())
        "image_${timeInMillis}_${md5Result}.jpg"
    }

    /**
     * 下载多个pdf
     *
     * 下载的文件名称为：pdf_${timeInMillis}_${fileUrlMD5result}.pdf
     * @param urlList pdf文件URL列表
     * @param success  结果：List<String> 列表需要和urlList相同
     * @param failure message
     */
    fun downloadPdfList(urlList: List<String>?, success: ((List<String>) -> Unit)?, failure: ((String) -> Unit)?) {
        // Paths are read back in urlList order, whatever order the downloads finish in.
        downloadFileMapInner(urlList, pdfFileNameCallback, success = { success?.invoke(urlList.orEmpty().map { url -> it[url] ?: "" })}, failure = failure)
    }

    /**
     * 下载多个pdf
     *
     * 下载的文件名称为：pdf_${timeInMillis}_${fileUrlMD5result}.pdf
     * @param urlList pdf文件URL列表
     * @param success  结果：Map<String, String> 列表需要和urlList相同
     * @param failure message
     */
    fun downloadPdfMap(urlList: List<String>?, success: ((Map<String, String>) -> Unit)?, failure: ((String) -> Unit)?) {
        // Passes success straight through, so the map keeps the order of cache hits first, then
        // downloads in completion order.
        downloadFileMapInner(urlList, pdfFileNameCallback, success, failure)
    }

    /**
     * 下载多个图片
     *
     * 下载的文件名称为：image_${timeInMillis}_${fileUrlMD5result}.jpg
     * @param urlList image文件URL列表
     * @param success  结果：List<String> 需要和urlList相同
     * @param failure message
     */
    fun downloadImageList(urlList: List<String>?, success: ((List<String>) -> Unit)?, failure: ((String) -> Unit)?) {
        downloadFileMapInner(urlList, imageFileNameCallback, success = { success?.invoke(urlList.orEmpty().map { url -> it[url] ?: "" })}, failure = failure)
    }

    /**
     * 下载多个图片
     *
     * 下载的文件名称为：image_${timeInMillis}_${fileUrlMD5result}.jpg
     * @param urlList image文件URL列表
     * @param success  结果：Map<String, String> 需要和urlList相同
     * @param failure message
     */
    fun downloadImageMap(urlList: List<String>?, success: ((Map<String, String>) -> Unit)?, failure: ((String) -> Unit)?) {
        downloadFileMapInner(urlList, imageFileNameCallback, success, failure)
    }

    /**
     * 下载视频
     * @param videoUrl 文件URL
     * @param success 成功回调：url, path
     * @param failure 失败回调
     */
    fun downloadVideo(videoUrl: String?, fileName: String, success: ((String?, String?) -> Unit)?, failure: (() -> Unit)?) {
        // Bypasses the batch path, so there is no cache lookup, no path recording and no
        // single-failure filtering; the caller's fileName is used unchanged.
        downloadFileNormalInner(videoUrl, fileName, success, failure)
    }

    private fun downloadFileMapInner(
            urlList: List<String>?,
            fileNameCallback: (String?) -> String,
            success: ((Map<String, String>) -> Unit)?,
            failure: ((String) -> Unit)?
    ) {
        // Null and empty lists both end in the failure callback with the same message.
        if (urlList?.isNotEmpty() == true) {
            isFailureInvoked = false
            val successMap = LinkedHashMap<String, String>()
            val downloadUrlList: ArrayList<String> = ArrayList()
            // Duplicates are collapsed here, so each URL is considered once.
            urlList.distinct().forEach { downloadUrl ->
                val successPath = successPathMap[downloadUrl]
                // Only the in-memory record is checked; whether the file still exists on disk is
                // not.
                if (successPath.isNullOrEmpty()) {
                    downloadUrlList.add(downloadUrl)
                } else {
                    successMap[downloadUrl] = successPath
                }
            }
            // When every URL is already cached, success is called synchronously before this method
            // returns, with no download started.
            if (successMap.keys.containsAll(urlList)) {
                success?.invoke(successMap)
                return
            }
            downloadUrlList.forEach { downloadUrl ->
                downloadFileNormalInner(downloadUrl, fileNameCallback.invoke(downloadUrl), { url, path ->
                    val nonNullUrl = url ?: ""
                    // A null URL or path is stored under the empty string, so such an entry never
                    // matches a real URL in urlList.
                    val nonNullPath = path ?: ""
                    // Recording in the instance-wide cache lets later batches on this instance
                    // skip this URL.
                    successPathMap[nonNullUrl] = nonNullPath
                    successMap[nonNullUrl] = nonNullPath
                    // Keys are URLs, each downloaded once however often urlList repeats it.
                    // Success fires once, when the last missing URL completes.
                    if (successMap.keys.containsAll(urlList)) {
                        success?.invoke(successMap)
                    }
                }, {
                    // only the first failure of a batch is reported
                    if (!isFailureInvoked) {
                        isFailureInvoked = true
                        failure?.invoke("文件下载失败")
                    }
                })
            }
        } else {
            failure?.invoke("urlList is null")
        }
    }

    /**
     * Lives as long as this instance and grows with each distinct successful URL.
     */
    private val successPathMap = HashMap<String, String>()
    /**
     * Cleared at the start of every non-empty batch.
     */
    private var isFailureInvoked = false
    private fun downloadFileNormalInner(httpUrl: String?, fileName: String, success: ((String?, String?) -> Unit)?, failure: (() -> Unit)?) {
        // The anonymous task supplies URL, target directory and file name to the loader and turns
        // its callbacks into the success or failure lambdas.
        DownloadFileSingleImpl(object : OnFileLoaderTask {
            override fun getUrl(): String? {
                return httpUrl
            }

            override fun getCacheDir(): String? {
                return AppPathManager.pathForDownload()
            }

            override fun getCacheFileName(): String? {
                return fileName
            }

            override fun onStart(loadUrl: String?) {
                // Holds the thread id, not a name, so the logs show which thread delivered each
                // event.
                val threadName = Thread.currentThread().id
                LLogUtils.v("$threadName onStart: $loadUrl")
            }

            override fun onLoadSuccess(loadUrl: String?, filePath: String?) {
                val threadName = Thread.currentThread().id
                LLogUtils.v("$threadName onLoadSuccess: $loadUrl, $filePath")

                // The caller's lambda is posted through runOnUiThread rather than invoked on the
                // thread that reported the result.
                runOnUiThread {
                    success?.invoke(loadUrl, filePath)
                }
            }

            override fun onLoadFailure(code: Int, reason: String?, error: Throwable?) {
                val threadName = Thread.currentThread().id
                LLogUtils.e("$threadName onLoadFailure: $httpUrl; ($code, $reason)", error)

                runOnUiThread {
                    failure?.invoke()
                }
            }
        }).execute(OkHttpClientManager.getInstance().downloadClient)
    }

    /**
     * Looks up a file by name in the same download directory; it returns null when the directory
     * path or the name is empty, or when no such file exists.
     */
    fun getSuccessFile(fileName: String?): File? {
        val cacheDir = AppPathManager.pathForDownload()
        if (cacheDir.isNotEmpty() && fileName?.isNotEmpty() == true) {
            val file = File(cacheDir, fileName)
            if (file.exists()) {
                return file
            }
        }
        return null
    }

}

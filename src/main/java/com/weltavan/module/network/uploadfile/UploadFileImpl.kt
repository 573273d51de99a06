/*
 * Uploads batches of image files or a single video through UploadFileSingleImpl and reports the
 * outcome through plain callbacks. Image batches are de-duplicated and checked against
 * successUrlMap, a per-instance cache from local path to URL, so paths already uploaded by this
 * instance are not sent again. Each remaining path is uploaded on its own, and the batch succeeds
 * once every distinct path has a URL. The first failure is reported once per batch through
 * isFailureInvoked. Call destroy to cancel pending requests.
 */
package com.weltavan.module.network.uploadfile

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * 封装上传多张图片、视频文件功能
 */
class UploadFileImpl {
    /**
     * Values for bizType; BIZ_NULL leaves the parameter off the signature request, because an
     * empty bizType is skipped there.
     */
    companion object {
        const val BIZ_NULL = ""
        const val BIZ_CLIENT_WORK_ORDER = "CLIENT_WORK_ORDER"
        const val BIZ_TRANSFER_ORDER = "TRANSFER_ORDER"
    }

    /**
     * Stops failure from being called more than once within a batch; it is reset when each batch
     * starts and is read by all of that batch's pending uploads.
     */
    private var isFailureInvoked: Boolean = false
    private val singleImpl = UploadFileSingleImpl()
    /**
     * Cache from local path to remote URL that lives as long as this instance; each successful
     * upload writes to it and later batches reuse it.
     */
    private val successUrlMap: HashMap<String, String> = HashMap()

    /**
     * 上传图片列表，list中的url是对应的远程地址
     *
     * @param filePathList List<String> 文件地址列表
     * @param bizType String? oss的路径设置
     * @param success Function1<List<String>, Unit>? 成功的回调函数
     * @param failure Function1<String, Unit>? 失败的回调函数
     */
    fun uploadImageList(
        filePathList: List<String>?,
        bizType: String?,
        success: ((List<String>) -> Unit)?,
        failure: ((String) -> Unit)?
    ) {
        // The list follows the insertion order of the result map: cached paths first in input
        // order, then uploaded paths in completion order, so it need not match the order of
        // filePathList.
        uploadAllImageMapInner(filePathList, bizType, { urlMap -> success?.invoke(ArrayList(urlMap.values)) }, failure)
    }

    /**
     * 上传文件列表，key为filePath，value为url。
     *
     * @param filePathList List<String> 文件地址列表
     * @param bizType String? oss的路径设置
     * @param success Function1<Map<String, String>, Unit>? 成功的回调函数
     * @param failure Function1<String, Unit>? 失败的回调函数
     */
    fun uploadImageMap(
        filePathList: List<String>?,
        bizType: String?,
        success: ((Map<String, String>) -> Unit)?,
        failure: ((String) -> Unit)?
    ) {
        uploadAllImageMapInner(filePathList, bizType, success, failure)
    }

    /**
     * 上传video
     *
     * @param filePath String? 文件路径
     * @param bizType String? oss的路径设置
     * @param success Function1<UploadFileEn, Unit>? 成功的回调函数
     * @param failure Function1<String, Unit>? 失败的回调函数
     */
    fun uploadVideoSingle(
        filePath: String?,
        bizType: String?,
        success: ((UploadFileEn) -> Unit)?,
        failure: ((String) -> Unit)?
    ) {
        // Videos bypass successUrlMap, so every call uploads the file again.
        uploadVideoInner(filePath, bizType, failure, success)
    }

    private fun uploadAllImageMapInner(
        filePathList: List<String>?,
        bizType: String?,
        success: ((Map<String, String>) -> Unit)?,
        failure: ((String) -> Unit)?
    ) {
        // A null or empty list is reported as a failure, not as an empty success.
        if (filePathList.isNullOrEmpty()) {
            failure?.invoke("filePathList is null")
            return
        }
        isFailureInvoked = false
        val result: MutableMap<String, String> = LinkedHashMap()
        val uploadList: MutableList<String> = ArrayList()
        // Duplicates are uploaded once; for example, [p1, p1, p2] gives 2 distinct paths, so the
        // result can have at most 2 entries.
        val distinctPaths = filePathList.distinct()
        distinctPaths.forEach {
            // A cached empty URL counts as not yet uploaded.
            if (successUrlMap[it].isNullOrEmpty()) {
                uploadList.add(it)
            } else {
                result[it] = successUrlMap[it]!!
            }
        }
        // When every path is already cached, success fires synchronously and nothing is uploaded.
        if (result.size == distinctPaths.size) {
            success?.invoke(result)
            return
        }
        for (it in uploadList) {
            uploadImageInner(it, bizType, {
                if (!isFailureInvoked) {
                    isFailureInvoked = true
                    // The reason from the lower layer is dropped and the caller gets a fixed
                    // message. Later failures in the same batch stay silent, and a failed path
                    // never enters result.
                    failure?.invoke("文件上传失败")
                }
            }, { url ->
                successUrlMap[it] = (url.url ?: "")
                result[it] = (url.url ?: "")
                // Success fires only when the entry count equals the distinct path count; for
                // example, 3 distinct paths need 3 entries, and cached ones count.
                if (distinctPaths.size == result.size) {
                    success?.invoke(result)
                }
            })
        }
    }

    private fun uploadImageInner(
        filePath: String,
        bizType: String?,
        failure: ((String) -> Unit)?,
        success: ((UploadFileEn) -> Unit)?
    ) {
        singleImpl.uploadFileWithSign(filePath, bizType, object : OnUploadFileTask {
            override fun getFileName(): String {
                // The name becomes the object key under the signed directory: "a" plus the current
                // milliseconds plus ".png". The extension and media type stay PNG whatever the
                // file's real format is.
                return "a" + System.currentTimeMillis() + ".png"
            }

            override fun getFileMediaType(): MediaType? {
                return "image/png".toMediaTypeOrNull()
            }

            override fun onUploadSuccess(fileEn: UploadFileEn) {
                success?.invoke(fileEn)
            }

            override fun onUploadFailure(reason: String) {
                failure?.invoke(reason)
            }
        })
    }

    private fun uploadVideoInner(
        filePath: String?,
        bizType: String?,
        failure: ((String) -> Unit)?,
        success: ((UploadFileEn) -> Unit)?
    ) {
        singleImpl.uploadFileWithSign(filePath, bizType, object : OnUploadFileTask {
            override fun getFileName(): String {
                return "v" + System.currentTimeMillis() + ".mp4"
            }

            override fun getFileMediaType(): MediaType? {
                return "video/mp4".toMediaTypeOrNull()
            }

            override fun onUploadSuccess(fileEn: UploadFileEn) {
                success?.invoke(fileEn)
            }

            override fun onUploadFailure(reason: String) {
                failure?.invoke(reason)
            }
        })
    }

    /**
     * Delegates to singleImpl.destroy, which calls cancelAll on its HTTP client.
     */
    fun destroy() {
        singleImpl.destroy()
    }
}

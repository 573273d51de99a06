/*
 * Callback contract for one upload that supplies the file name and media type, then receives a URL
 * or failure reason.
 */
package com.weltavan.module.network.uploadfile

import okhttp3.MediaType

/**
 * 文件上传
 */
interface OnUploadFileTask {
    fun getFileName(): String

    fun getFileMediaType(): MediaType?

    fun onUploadSuccess(fileEn: UploadFileEn)

    fun onUploadFailure(reason: String)
}

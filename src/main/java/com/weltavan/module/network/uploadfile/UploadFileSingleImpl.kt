/*
 * Performs one direct-to-storage upload in two requests. A GET to the signature endpoint returns
 * an UploadEn with host, directory, policy, access id, callback and signature. A multipart POST
 * then sends the file to that host along with those fields. The OnUploadFileTask supplies the
 * object name and media type and receives either the parsed UploadFileEn or a failure reason
 * string.
 */
package com.weltavan.module.network.uploadfile

import android.util.ArrayMap
import android.util.Log
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.network.impl.MFOkHttpImpl
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.niumowang.app.entity.api.UploadEn
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class UploadFileSingleImpl {
    /**
     * One client per instance; destroy cancels its requests.
     */
    private val okhttpImpl = MFOkHttpImpl()
    
    fun uploadFileWithSign(filePath: String?, bizType: String?, fileTask: OnUploadFileTask) {
        if (filePath.isNullOrEmpty()) {
            fileTask.onUploadFailure("filePath is null")
            return
        }
        // bizType is added as a query parameter only when it is non-empty.
        val wrapUrl = UrlStringUtils.wrapParams(ApiV2Url.getApiUrl("/openapi/oss/v2/signature"), ArrayMap<String, String>().also {
            if (!bizType.isNullOrEmpty()) {
                it["bizType"] = bizType
            }
        })
        okhttpImpl.getJson(wrapUrl, object : MFRespListener<UploadEn>() {
            override fun onSuccess(uploadEn: UploadEn?) {
                // The file is read and sent only after the signature arrives; a null body is
                // handled in uploadFileInner.
                uploadFileInner(uploadEn, filePath, fileTask)
            }

            override fun onFailure(code: Int, responseString: String?, throwable: Throwable?) {
                super.onFailure(code, responseString, throwable)
                fileTask.onUploadFailure("signature net failed: $code, $responseString, ${Log.getStackTraceString(throwable)}")
            }
        })
    }

    private fun uploadFileInner(uploadEn: UploadEn?, filePath: String, fileTask: OnUploadFileTask) {
        if (uploadEn == null) {
            fileTask.onUploadFailure("uploadEn is null")
            return
        }
        // A fixed boundary string is used instead of a generated one.
        val builder = MultipartBody.Builder("WebKitFormBoundaryPQTOYM5xEjABl1Um")
        try {
            builder.setType(MultipartBody.FORM)
            val fileName = fileTask.getFileName() ?: ""
            builder.addFormDataPart("name", fileName)
            // Joins the directory and the name with exactly one slash; for example, dir img and
            // name a1.png give img/a1.png, and dir img/ gives the same.
            if (uploadEn.dir.endsWith("/")) {
                builder.addFormDataPart("key", uploadEn.dir + fileName)
            } else {
                builder.addFormDataPart("key", uploadEn.dir + "/" + fileName)
            }
            builder.addFormDataPart("policy", uploadEn.policy)
            builder.addFormDataPart("OSSAccessKeyId", uploadEn.accessid)
            // Asks the storage host to answer with status 200 on success.
            builder.addFormDataPart("success_action_status", "200")
            builder.addFormDataPart("callback", uploadEn.callback)
            builder.addFormDataPart("signature", uploadEn.signature)
            builder.addFormDataPart("Cache-Control", "public,max-age=31540000")
            val file = File(filePath)
            // The body reads the file from disk when the request is written, not at this point.
            val fileBody = RequestBody.create(fileTask.getFileMediaType(), file)
            builder.addFormDataPart("file", file.name, fileBody)
        } catch (e: Exception) {
            fileTask.onUploadFailure("build form failed: ${Log.getStackTraceString(e)}")
            return
        }
        okhttpImpl.postRequestBody(uploadEn.host, builder.build(), object : MFRespListener<UploadFileEn>() {
            override fun onSuccess(uploadFile: UploadFileEn?) {
                // A response without a non-empty url counts as a failure, so UploadFileImpl can
                // treat any stored URL as a finished upload.
                if (!uploadFile?.url.isNullOrEmpty()) {
                    LLogUtils.v("uploadFileSuccess: ${uploadFile?.url}")
                    fileTask.onUploadSuccess(uploadFile!!)
                } else {
                    fileTask.onUploadFailure("uploadFile result is null")
                }
            }

            override fun onFailure(code: Int, responseString: String?, throwable: Throwable?) {
                super.onFailure(code, responseString, throwable)
                fileTask.onUploadFailure("uploadFile net failed: $code, $responseString, ${Log.getStackTraceString(throwable)}")
            }
        })
    }

    fun destroy() {
        // Cancels this client's requests, which covers both the signature stage and the upload
        // stage.
        okhttpImpl.cancelAll()
    }

}

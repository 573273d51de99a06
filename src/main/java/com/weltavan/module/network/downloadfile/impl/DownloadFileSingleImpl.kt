/*
 * Downloads one URL into a local cache file using OkHttp's asynchronous enqueue, and reports
 * through the OnFileLoaderTask given at construction. executeInner calls onStart, checks the URL,
 * client, directory and file name, creates the directory and enqueues a GET. Any of these
 * validation failures is reported on the calling thread. On OkHttp's callback thread, a 200
 * response goes to handleResponse, which streams the body to the file and then calls onLoadSuccess
 * with the file's absolute path. Other status codes and errors reach onLoadFailure.
 */
package com.weltavan.module.network.downloadfile.impl

import com.weltavan.module.network.downloadfile.listener.OnFileLoaderTask
import com.weltavan.module.utils.file.MFFileUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * OkHttp 以 异步 Callback 方式，实现文件下载
 */
class DownloadFileSingleImpl(private val fileLoaderTask: OnFileLoaderTask) {


    /**
     * Throwables raised before the request is enqueued, such as one from onStart or a malformed
     * URL rejected by Request.Builder, are reported with ERROR_CODE_PARAMS instead of reaching the
     * caller.
     */
    fun execute(client: OkHttpClient?) {
        try {
            executeInner(client)
        } catch (t: Throwable) {
            fileLoaderTask.onLoadFailure(ERROR_CODE_PARAMS, "下载失败", t)
        }
    }


    private fun executeInner(client: OkHttpClient?) {
        val loadUrl = fileLoaderTask.getUrl()
        // This is called before any validation, so it fires even when the URL is null or empty.
        fileLoaderTask.onStart(loadUrl)
        //校验 URL
        if (loadUrl.isNullOrEmpty() || client == null) {
            fileLoaderTask.onLoadFailure(ERROR_CODE_PARAMS, "下载链接为空", null)
            return
        }
        val cacheDir = fileLoaderTask.getCacheDir()
        val cacheFileName = fileLoaderTask.getCacheFileName()
        //校验 cacheDir 和 cacheFileName
        if (cacheDir.isNullOrEmpty() || cacheFileName.isNullOrEmpty()) {
            fileLoaderTask.onLoadFailure(ERROR_CODE_PARAMS, "下载本地 路径异常", null)
            return
        }
        //创建目录
        val dirFromPath = createDirFromPath(cacheDir)
        if (dirFromPath == null) {
            fileLoaderTask.onLoadFailure(ERROR_CODE_PARAMS, "目录创建失败", null)
            return
        }
        //创建目录下的 资源文件
        val cacheFile = File(dirFromPath, cacheFileName)
        //异步 执行 请求
        val request = Request.Builder()
                .url(loadUrl)
                .build()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                fileLoaderTask.onLoadFailure(ERROR_CODE_HTTP, "onFailure", e)
            }

            override fun onResponse(call: Call, response: Response) {
                val code = response.code
                val message = response.message
                // Only exactly 200 counts as success; a 206, for example, is closed and reported
                // with its own code and reason phrase.
                when (code) {
                    200 -> try {
                        // This also catches a throw from onLoadSuccess, which runs inside
                        // handleResponse, and reports it as a failure with code 200.
                        handleResponse(loadUrl, response, cacheFile)
                    } catch (e: Throwable) {
                        //onResponse 解析数据异常
                        fileLoaderTask.onLoadFailure(code, message, e)
                    }
                    else -> {
                        response.close()
                        fileLoaderTask.onLoadFailure(code, message, null)
                    }
                }
            }
        })
    }

    //处理响应数据
    private fun handleResponse(loadUrl: String, response: Response, cacheFile: File) {
        //删除老的文件
        deleteFile(cacheFile)
        //新建文件
        val fileOutputStream = FileOutputStream(cacheFile)
        try {
            val inputStream = response.body!!.byteStream()
            var tempLen: Int
            // Each read copies at most 4096 bytes, so a 10,000-byte body needs at least three
            // reads (4096, 4096, 1808) before -1 ends the loop.
            val buffer = ByteArray(4096)
            while (true) {
                tempLen = inputStream.read(buffer)
                if (tempLen == -1) break
                fileOutputStream.write(buffer, 0, tempLen)
            }
            fileOutputStream.flush()
            MFFileUtil.closeIO(fileOutputStream)
            MFFileUtil.closeIO(inputStream)
        } catch (e: Throwable) {
            // The partial file is removed and the throwable rethrown, so onLoadSuccess is skipped
            // and onResponse reports the failure.
            MFFileUtil.closeIO(fileOutputStream)
            response.close()
            deleteFile(cacheFile)
            throw e
        }
        //回调 成功
        fileLoaderTask.onLoadSuccess(loadUrl, cacheFile.absolutePath)
    }

    //删除老文件
    private fun deleteFile(cacheFile: File?): Boolean {
        return when {
            cacheFile == null -> true
            !cacheFile.exists() -> true
            else -> cacheFile.delete()
        }
    }

    //创建文件夹目录
    private fun createDirFromPath(dirPath: String?): File? {
        if (dirPath.isNullOrEmpty()) return null
        val file = File(dirPath)
        return when {
            // An existing path is returned without checking that it is a directory; mkdirs also
            // creates any missing parent directories.
            file.exists() -> file
            else -> if (file.mkdirs()) file else null
        }
    }

    companion object {
        //参数异常
        private const val ERROR_CODE_PARAMS = -1

        //http
        private const val ERROR_CODE_HTTP = -100
    }
}

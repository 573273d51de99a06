package com.weltavan.module.network.downloadfile.listener

import androidx.annotation.WorkerThread

/**
 * 文件下载 提供的参数信息
 */
interface OnFileLoaderTask {

    //文件下载地址
    fun getUrl(): String?

    //文件缓存的 目录名称
    fun getCacheDir(): String?

    //文件缓存的 本地文件名称 name.suffix
    fun getCacheFileName(): String?

    //文件下载 回调目标 开始
    fun onStart(loadUrl: String?)

    //文件下载 回调目标 成功
    @WorkerThread
    fun onLoadSuccess(loadUrl: String?, filePath: String?)

    //文件下载 回调目标 失败
    @WorkerThread
    fun onLoadFailure(code: Int, reason: String?, error: Throwable?)
}

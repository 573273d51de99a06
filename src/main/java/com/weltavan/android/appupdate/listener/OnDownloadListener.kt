package com.weltavan.android.appupdate.listener

import java.io.File

/**
 * 下载过程的回调(主线程)
 */
interface OnDownloadListener {

    fun start()

    /**
     * @param max 文件总字节数，未知时为 -1
     * @param progress 已下载字节数
     */
    fun downloading(max: Int, progress: Int)

    fun done(apk: File)

    fun cancel()

    fun error(e: Throwable)
}

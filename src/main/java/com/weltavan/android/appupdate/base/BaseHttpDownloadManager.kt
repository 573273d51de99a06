package com.weltavan.android.appupdate.base

import com.weltavan.android.appupdate.listener.OnDownloadListener
import java.io.File

/**
 * 下载器：可通过 UpdateManager.setHttpManager 替换默认实现
 */
abstract class BaseHttpDownloadManager {

    /**
     * 在调用线程上把 apkUrl 下载到 apkFile，过程通过 listener 回调
     */
    abstract fun download(apkUrl: String, apkFile: File, listener: OnDownloadListener)

    /**
     * 取消正在进行的下载，listener 收到 cancel
     */
    abstract fun cancel()
}

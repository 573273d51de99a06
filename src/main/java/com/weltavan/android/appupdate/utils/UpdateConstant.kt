/*
 * Holds the update module's shared settings: the HTTP timeout in milliseconds, the thread name,
 * APK file naming, default channel ids and the log tag.
 */
package com.weltavan.android.appupdate.utils

internal object UpdateConstant {
    // http 超时30s
    const val HTTP_TIME_OUT = 30000
    // 下载线程名
    const val THREAD_NAME = "app update thread"
    const val APK_SUFFIX = ".apk"
    const val AUTHORITIES_SUFFIX = ".appupdate.fileprovider"
    const val APK_NAME = "app_update$APK_SUFFIX"
    const val DEFAULT_CHANNEL_NAME = "AppUpdate"
    const val DEFAULT_CHANNEL_ID = "appUpdate"
    const val TAG = "AppUpdate."

    /**
     * Mutable, unlike the constants above.
     */
    var AUTHORITIES = "com.piaoyou.appupdate.fileprovider"
}

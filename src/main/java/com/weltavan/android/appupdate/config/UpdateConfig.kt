package com.weltavan.android.appupdate.config

import java.io.Serializable

/**
 * 一次升级的信息：新包地址、弹框文案、是否强制、下载目录等
 */
class UpdateConfig : Serializable {

    var apkUrl: String? = null

    var apkTitle: String? = null

    var apkDescription: String? = null

    /**
     * 升级说明详情页
     */
    var apkDescriptionUrl: String? = null

    /**
     * 为空时使用缓存目录
     */
    var downloadDirectory: String? = null

    /**
     * 强制升级：弹框不能关闭
     */
    var isForcedUpgrade: Boolean = false

    /**
     * 不弹框直接下载
     */
    var isDownLoadDirectly: Boolean = false

    /**
     * 通知栏小图标，0 时使用应用图标
     */
    var notificationSmallIcon: Int = 0

    /**
     * 下载地址必须是 http(s)
     */
    fun checkParams(): Boolean {
        val url = apkUrl ?: return false
        return url.startsWith("http://", true) || url.startsWith("https://", true)
    }
}

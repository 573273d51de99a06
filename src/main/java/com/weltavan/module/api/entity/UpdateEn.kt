/*
 * Describes an app update: the download address, the version bounds that force it, and the popup
 * text.
 */
package com.weltavan.module.api.entity

import java.io.Serializable

/**
 * Every field may be null, and only lowestVersion can be reassigned.
 */
data class UpdateEn(
    val updateUrl: String? = null,// 当前需要目标版本的安装包下载地址
    var lowestVersion: String? = null, // 强制更新界定版本号
    val updateVersion: String? = null, // 目标版本号
    val currentVersion: String? = null, // 当前版本号
    val desc: String? = null, // 目标版本描述文案
    val title: String? = null, // 弹窗标题
    val descUrl: String? = null,
    val forceUpdateVersionList: List<String>? = null, // 具体区间版本，强制升级
) : Serializable

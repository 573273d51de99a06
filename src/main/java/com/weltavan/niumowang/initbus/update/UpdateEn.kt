/*
 * Holds the server's update configuration and decides whether the installed app must or should
 * update. needForceUpdate is true when UpdateApkUtil reports the app below lowestVersion, or when
 * the installed version name appears exactly in forceUpdateVersionList. needNormalUpdate checks
 * against updateVersion instead. The wrap methods prepare values for download and display: the URL
 * gets a fresh unit_time parameter, and the title and description go through a charset conversion.
 */
package com.weltavan.niumowang.initbus.update

import com.weltavan.android.appupdate.utils.UpdateApkUtil
import com.weltavan.module.Lux
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.module.utils.compat.CharsetCompatUtil
import com.weltavan.niumowang.app.NMWAppManager
import java.io.Serializable

data class UpdateEn(
    private val updateUrl: String? = null, //        下载地址
    /**
     * 	最低版本号
     */
    private var lowestVersion: String? = null, //        最低版本号
    val updateVersion: String? = null, //        软件版本号
    private val currentVersion: String? = null, //        最新版
    private val title: String? = null, //        app标题
    private val desc: String? = null, //        app描述
    private val forceUpdateVersionList: List<String>? = null, //        强制升级版本列表
) : Serializable {
    /**
     * 需要强制升级
     */
    fun needForceUpdate(): Boolean {
        // Shadows the currentVersion field: the list check uses the installed app's version name,
        // not the server's value.
        val currentVersion = NMWAppManager.get().versionName
        val isForceVersion = UpdateApkUtil.isNeedUpdate(
            Lux.appContext,
            lowestVersion
        )
        val isCheckVersion = forceVersionCheck(forceUpdateVersionList,currentVersion)
        //低于最低版本，或当前版本在强制升级列表中时
        return isForceVersion || isCheckVersion
    }

    private fun forceVersionCheck(versionList: List<String>?,currentVersion:String?):Boolean{
        // Exact string match; a null or empty list never forces an update.
        if (!versionList.isNullOrEmpty()){
            for (version in versionList){
                if (version == currentVersion){
                    return true
                }
            }
        }
        return false
    }

    /**
     * 需要普通跟新
     */
    fun needNormalUpdate(): Boolean {
        return UpdateApkUtil.isNeedUpdate(
            Lux.appContext,
            updateVersion
        )
    }

    /**
     * 路径增加时间戳代参
     */
    fun wrapUpdateUrl(): String {
        val params = hashMapOf("unit_time" to System.currentTimeMillis().toString())
        return UrlStringUtils.wrapParams(updateUrl,params)
    }

    fun wrapTitle(): String {
        return CharsetCompatUtil.iso2Utf8Special(title)
    }

    fun wrapDesc(): String {
        return CharsetCompatUtil.iso2Utf8Special(desc)
    }
}

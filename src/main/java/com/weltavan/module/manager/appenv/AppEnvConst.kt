/*
 * Holds the fixed list of backend environments and decides which one is current: online builds get
 * the online entry, and other builds use the stored host setting to select an entry, falling back
 * to QA. createChooseEnvDialog lets a non-online build pick an entry and saves its envUrl, which
 * getNowEnv reads again on each later call. AppEnvEntity implements CharSequence over its name, so
 * the array can be passed straight to the dialog as its list items.
 */
package com.weltavan.module.manager.appenv

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.weltavan.module.manager.sp.SettingPreference
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.R
import java.io.Serializable

object AppEnvConst {

    /**
     * devd环境
     */
    private val DEVD = AppEnvEntity(
        "devd环境",
        "appapi-devd.app-backend.example",
        "m-devd.app-backend.example",
        "devd",
        ""
    )

    /**
     * QA环境
     */
    private val QA_V2 = AppEnvEntity(
        "QA环境",
        "appapi-qa.app-backend.example",
        "m-qa.app-backend.example",
        "qa",
        "https://m-global-qa.global-site.example"
    )

    /**
     * QAA环境
     */
    private val QAA_V2 = AppEnvEntity(
        "QAA环境",
        "appapi-qaa.app-backend.example",
        "m-qaa.app-backend.example",
        "qaa",
        "https://m-global-qa.global-site.example"
    )

    /**
     * QAB环境
     */
    private val QAB_V2 = AppEnvEntity(
        "QAB环境",
        "appapi-qab.app-backend.example",
        "m-qab.app-backend.example",
        "qab",
        "https://m-global-qa.global-site.example"
    )

    /**
     * QAC环境
     */
    private val QAC_V2 = AppEnvEntity(
        "QAC环境",
        "appapi-qac.app-backend.example",
        "m-qac.app-backend.example",
        "qac",
        "https://m-global-qa.global-site.example"
    )

    /**
     * QAD环境
     */
    private val QAD_V2 = AppEnvEntity(
        "QAD环境",
        "appapi-qad.app-backend.example",
        "m-qad.app-backend.example",
        "qad",
        "https://m-global-stage.global-site.example"
    )

    /**
     * online环境
     */
    private val online = AppEnvEntity(
        "online环境",
        "appapi.app-backend.example",
        "m.app-backend.example",
        "prod",
        "https://m-global.global-site.example"
    )

    /**
     * QA_V2 is the fallback entry, and because it is the first element of settingList it is also
     * row 0 of the chooser.
     */
    private val defaultEnv = QA_V2
    private val settingList = arrayOf(defaultEnv, QAA_V2, QAB_V2, QAC_V2, QAD_V2, DEVD, online)

    fun getWxMiniEnv(): String {
        return getNowEnv().wxMiniEnv
    }

    /**
     * Reads the stored host on every call rather than caching it; an empty host, or one that
     * matches no listed envUrl, yields defaultEnv.
     */
    fun getNowEnv(): AppEnvEntity {
        if (AppEnvService.isOnline()) {
            return online
        }

        val envHostUrl = SettingPreference.getInstance().getEnvHostUrl()
        return settingList.find { it.envUrl == envHostUrl } ?: defaultEnv
    }

    /**
     * 判断当前配置的环境，是否是线上环境
     */
    fun isOnlineEnv(): Boolean {
        // Compares envWebUrl, which differs for every listed entry, so this is true only when
        // getNowEnv resolves to the online entry.
        return online.envWebUrl == getNowEnv().envWebUrl
    }


    /**
     * 创建修改环境的弹框
     */
    fun createChooseEnvDialog(context: Context?): AlertDialog? {
        // Returns null when there is no context or the build is online, so callers must handle
        // getting no dialog.
        val currContext = context ?: return null
        if (AppEnvService.isOnline()) {
            return null
        }

        val envList = settingList
        var selectEnvUrl = SettingPreference.getInstance().getEnvHostUrl()
        if (selectEnvUrl.isEmpty()) {
            selectEnvUrl = defaultEnv.envUrl
        }

        // If the stored host matches no entry this is -1, so no row starts checked and selectItem
        // starts as null.
        val defaultIndex = envList.indexOfFirst { it.envUrl == selectEnvUrl }
        var selectItem = envList.getOrNull(defaultIndex)

        val builder = AlertDialog.Builder(currContext)
        builder.setIcon(R.mipmap.app_icon)
        builder.setTitle("服务器选择")
        // Each tap only updates the captured selectItem; nothing is saved until the positive
        // button is pressed.
        builder.setSingleChoiceItems(envList, defaultIndex) { dialog, which ->
            val selectEnv = settingList.getOrNull(which)
            LuxToast.showToast("已选择${selectEnv?.envName}")
            selectItem = selectEnv
        }
        // Saves only when the tapped entry's envUrl differs from the one that was current when the
        // dialog opened; AlertDialog closes itself after either button.
        builder.setPositiveButton("确定") { dialog, which ->
            if (selectItem?.envUrl != selectEnvUrl) {
                SettingPreference.getInstance().setEnvHostUrl(selectItem?.envUrl)
                LuxToast.showToast("从后台退出演出通，然后启动以刷新配置")
            } else {
                LuxToast.showToast("配置没有改变，请重新选择")
            }
        }
        builder.setNegativeButton("取消") { dialog, which ->
            dialog?.dismiss()
        }

        return builder.create()
    }


    /**
     * Holds one environment's name, its API host (the value matched against the stored setting),
     * its web host, the value returned by getWxMiniEnv, and an overseas web URL.
     */
    data class AppEnvEntity(
        val envName: String,
        val envUrl: String,
        val envWebUrl: String,
        val wxMiniEnv: String,
        val envWebOverseaUrl: String
    ) : Serializable, CharSequence {
        /**
         * As a CharSequence it exposes the characters of envName, which the dialog list displays;
         * length is computed once, at construction.
         */
        override val length: Int = unitKey().length

        override fun get(index: Int): Char {
            return unitKey()[index]
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return unitKey().subSequence(startIndex, endIndex)
        }

        private fun unitKey(): String {
            return envName ?: ""
        }

        override fun toString(): String {
            return envName
        }
    }

}

/*
 * Holds a fixed set of backend environments and picks the active one by matching the host saved in
 * SettingPreference. It also builds a dialog through which non-online builds store a different
 * host. The dialog writes the chosen envUrl back to the same preference that getNowEnv and
 * wxMiniEnv read on every call. AppEnvEntity acts as a CharSequence over its envName, so entries
 * serve directly as dialog row labels.
 */
package com.weltavan.niumowang.app.app

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.manager.sp.SettingPreference
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.R

import java.io.Serializable

object AppEnvConst {

    /**
     * Constructor order is display name, API host used as the match key, web host, and then
     * wxMiniEnv.
     */
    private val DEVD = AppEnvEntity("devd环境", "appapi-devd.service.example", "m-devd.service.example", "devd")
    private val QA_V2 = AppEnvEntity("QA环境", "appapi-qa.service.example", "m-qa.service.example", "qa")
    private val QAA_V2 = AppEnvEntity("QAA环境", "appapi-qaa.service.example", "m-qaa.service.example", "qaa")
    private val QAB_V2 = AppEnvEntity("QAB环境", "appapi-qab.service.example", "m-qab.service.example", "qab")
    private val QAC_V2 = AppEnvEntity("QAC环境", "appapi-qac.service.example", "m-qac.service.example", "qac")
    private val QAD_V2 = AppEnvEntity("QAD环境", "appapi-qad.service.example", "m-qad.service.example", "qad")
    private val online = AppEnvEntity("online环境", "appapi.service.example", "m.service.example", "prod")

    /**
     * This is the fallback when the saved host matches no entry. It is also first in settingList,
     * so it is the first dialog row.
     */
    private val defaultEnv = QA_V2
    private val settingList  = arrayOf(defaultEnv, QAA_V2, QAB_V2, QAC_V2, QAD_V2, DEVD, online)

    /**
     * Recomputed on each read from the currently saved host.
     */
    val wxMiniEnv: String
        get() = getNowEnv().wxMiniEnv


    /**
     * Searches in settingList order, and the first entry whose envUrl equals the saved host wins.
     * For example, a saved host equal to online's envUrl returns online, while an empty or unknown
     * host returns defaultEnv.
     */
    fun getNowEnv(): AppEnvEntity{
        val baseUrl = SettingPreference.getInstance().getEnvHostUrl()
        var currentItem: AppEnvEntity? = null
        for (env in settingList) {
            if(env.envUrl != baseUrl) continue
            currentItem = env
            break
        }
        return currentItem ?: defaultEnv
    }

    fun createChooseEnvDialog(context: Context?) : AlertDialog? {
        context ?: return null
        if (AppEnvironment.isOnline()) return null

        val settingList = settingList

        // An empty saved host is treated as defaultEnv, so the dialog preselects the same entry
        // getNowEnv would return.
        var lastBaseUrl = SettingPreference.getInstance().getEnvHostUrl()
        if (lastBaseUrl.isEmpty()) {
            lastBaseUrl = defaultEnv.envUrl
        }
        var currentIndex = -1
        for (index in settingList.indices) {
            if(settingList[index].envUrl != lastBaseUrl) continue
            currentIndex = index
            break
        }
        // currentIndex stays -1 when no entry matches. getOrNull then yields null, and the dialog
        // opens with no row checked.
        var selectItem = settingList.getOrNull(currentIndex)
        //dialog参数设置
        val builder = AlertDialog.Builder(context)
        //标题
        builder.setIcon(R.mipmap.app_icon)
        builder.setTitle("服务器选择")
        //设置的部分的选择单选选项
        builder.setSingleChoiceItems(settingList, currentIndex) { dialog, which ->
            Tracker.onClick(dialog, which)
            val entity = settingList.getOrNull(which)
            LuxToast.showToast("已选择" + entity?.envName)
            selectItem = entity
        }
        //确定按钮
        builder.setPositiveButton("确定") { dialog, which ->
            Tracker.onClick(dialog, which)
            // Confirming the entry that is already saved shows a toast and returns without writing
            // anything.
            if(selectItem?.envUrl == lastBaseUrl) {
                LuxToast.showToast("配置没有改变，请重新选择")
                return@setPositiveButton
            }
            // Stores the chosen envUrl, the same key getNowEnv matches on. The toast then asks the
            // user to restart the app.
            SettingPreference.getInstance().setEnvHostUrl(selectItem?.envUrl)
            LuxToast.showToast("从后台退出本应用，然后启动以刷新配置")
        }
        builder.setNegativeButton("取消") { dialog: DialogInterface?, which: Int ->
            Tracker.onClick(dialog, which)
            //取消
            dialog?.dismiss()
        }
        //创建dialog
        return builder.create()
    }

    /**
     * The CharSequence members delegate to envName. For example, "QA环境" has 4 chars, so the QA
     * entry's length is 4 and get(0) is 'Q'.
     */
    data class AppEnvEntity(val envName: String, val envUrl: String, val envWebUrl: String, val wxMiniEnv: String): Serializable, CharSequence {

        //dialog 适配
        override fun get(index: Int)= unitKey()[index]
        override val length: Int
            get() = unitKey().length

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return unitKey().subSequence(startIndex,endIndex)
        }

        private fun unitKey(): String {
            return envName ?: ""
        }

        override fun toString(): String {
            return envName
        }
    }
}

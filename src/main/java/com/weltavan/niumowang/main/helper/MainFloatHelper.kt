/*
 * Decides what the main screen shows first. Once the static isInitializeLoadMainUI flag is set,
 * onCreate registers the update manager's foreground listener. It then asks the listener to show
 * either the guide page or a loading ad taken from the intent; with no ad URL, it runs doL2Action
 * instead. doL2Action runs a forced update check and, only when no update download was started,
 * may show the notification-permission dialog at most once per day, tracked through
 * SettingPreference. The host supplies OnMainFloatListener to render the guide and the ad.
 */
package com.weltavan.niumowang.main.helper

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.weltavan.module.commonui.notification.MtlNotificationDialog
import com.weltavan.module.manager.sp.SettingPreference
import com.weltavan.module.permission.MFPermission
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.app.entity.api.BannerEn
import com.weltavan.niumowang.initbus.update.MFUpdateManager

class MainFloatHelper {

    private var floatListener: OnMainFloatListener? = null
    fun setOnMainFloatListener(listener: OnMainFloatListener?) {
        this.floatListener = listener
    }

    fun onCreate(context: Context?, intent: Intent?) {
        // Nothing runs, not even the listener registration, until isInitializeLoadMainUI is true.
        if (!isInitializeLoadMainUI) return

        MFUpdateManager.instance.initAppStatusListener()

        when {
            // The guide check takes precedence over any ad extras in the intent.
            SettingPreference.getInstance().checkGuideVersionName() -> {
                //判断引导图
                LLogUtils.v("onGuidePageShow")
                floatListener?.onGuidePageShow()
            }
            else -> {
                val url = intent?.getStringExtra("mainAdUrl")
                val adType = intent?.getStringExtra("mainAdType")
                val routerObj = intent?.getParcelableExtra<BannerEn?>("mainAdRouter")
                // An empty or missing ad URL skips the ad and goes straight to the update check;
                // adType and routerObj are then unused.
                if (url.isNullOrEmpty()) {
                    doL2Action(context)
                    return
                }

                LLogUtils.v("onLoadingAdShow: type = $adType, url = $url")
                floatListener?.onLoadingAdShow(url, adType, routerObj)
            }
        }
    }

    fun doL2Action(context: Context?) {
        LLogUtils.v("doL2Action start")
        MFUpdateManager.instance.checkUpdate(context, true) { needUpdate: Boolean ->
            LLogUtils.v("doL2Action needUpdate = $needUpdate")
            if (!needUpdate) {
                checkAndShowNotifyDialog(context)
            }
        }
    }

    private fun checkAndShowNotifyDialog(context: Context?) {
        LLogUtils.v("checkAndShowNotifyDialog")
        // The dialog is skipped when notifications are already allowed or when the user has turned
        // the prompt off in settings.
        if (MFPermission.canNotification(context)) return

        if (SettingPreference.getInstance().getNotifyMineClose()) return

        val curr: Long = System.currentTimeMillis()
        // 1 * 24 * 60 * 60 * 1000 = 86,400,000 ms, so a prompt shown 23 hours ago blocks this one.
        if (curr - SettingPreference.getInstance().notifyMainShowTime < 1 * 24 * 60 * 60 * 1000L) return
        // The time is saved before the context check, so a context that is not a FragmentActivity
        // still uses up the day's prompt.
        SettingPreference.getInstance().notifyMainShowTime = curr
        if (context is FragmentActivity) {
            MtlNotificationDialog().show(context.supportFragmentManager, "MtlNotificationDialog")
        }
    }

    interface OnMainFloatListener {
        fun onGuidePageShow()

        fun onLoadingAdShow(adUrl: String?, adType: String?, bannerEn: BannerEn?)
    }

    companion object {
        @JvmField
        var isInitializeLoadMainUI = false
    }
}

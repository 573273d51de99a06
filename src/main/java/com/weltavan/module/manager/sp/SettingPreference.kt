/*
 * Stores the app's own settings and identifiers in the preference file "nmw-setting" through
 * BaseSPUtil's get and put, behind a single lazily created instance. Each key constant pairs with
 * one getter and setter. Getters map a null read to a fixed default, so an unset key reads as that
 * default. A few methods also write while reading: checkGuideVersionName and getUUIDDeviceId.
 * Those writes mean a repeated call can return a different result than the first.
 */
package com.weltavan.module.manager.sp

import com.weltavan.niumowang.app.NMWAppManager
import java.util.UUID

/**
 * The constructor is private, so getInstance is the only way to reach the store.
 */
class SettingPreference private constructor() : BaseSPUtil("nmw-setting") {

    companion object {
        private const val KEY_RECOMMEND = "UserCustomRecommendEnable"
        private const val KEY_GUIDE_VERSION_NAME = "guide_version_name"
        private const val KEY_UUID_DEVICE_ID = "uuid_device_id"
        private const val KEY_OFFICIAL_DEVICE_ID = "official_device_id"
        private const val KEY_TEMP_IM_NOTIFY_CUT_TIME = "temp_im_notify_cut_time"
        private const val KEY_ENV_HOST_URL = "env_host_url"
        private const val KEY_NOTIFY_MINE_CLOSE = "notify_mine_close"
        private const val KEY_NOTIFY_MAIN_SHOW_TIME = "notify_main_show_time"
        private const val KEY_OKHTTP_PACKET = "allowPacketCapture"
        private const val KEY_FEEDBACK_CONTENT = "feed_back_content"
        private const val KEY_HOME_DIALOG_BANNER_ID = "home_dialog_banner_id"
        private const val KEY_HOME_DIALOG_BANNER_TIME = "home_dialog_banner_time"
        private const val SHOW_NEW_USER_TIPS = "showNewUserTips" //显示新用户通知

        @JvmStatic
        fun getInstance(): SettingPreference = SingletonHolder.instance
    }

    private object SingletonHolder {
        val instance = SettingPreference()
    }

    /**
     * A null argument is stored as false, while the getter reads an unset key as true: unset gives
     * true, setRecommendSwitchEnable(null) gives false.
     */
    fun setRecommendSwitchEnable(enable: Boolean?) = put(KEY_RECOMMEND, enable ?: false)

    fun getRecommendSwitchEnable(): Boolean = get(KEY_RECOMMEND, true) ?: true

    /**
     * Returns true once for each version name that differs from the stored one and stores it, so
     * the next call with the same app version returns false; with nothing stored, the fallback
     * "6.22.0" is compared, so that version reports false on first run.
     */
    fun checkGuideVersionName(): Boolean {
        val localName = get(KEY_GUIDE_VERSION_NAME, "6.22.0")
        val versionName = NMWAppManager.get().getVersionName()
        if(localName != versionName) {
            put(KEY_GUIDE_VERSION_NAME, versionName)
            return true;
        }
        return false
    }

    fun getUUIDDeviceId(): String? {
        // A null or empty stored value counts as missing, so a fresh UUID is generated and then
        // written back.
        var deviceId = get(KEY_UUID_DEVICE_ID, "")
        if (deviceId.isNullOrEmpty()) {
            deviceId = UUID.randomUUID().toString()
        }
        // The id is written on every call, so once generated it stays the same across later calls
        // and restarts.
        put(KEY_UUID_DEVICE_ID, deviceId)
        return deviceId
    }

    /**
     * Unlike the Boolean and Long properties, this passes a null read through unchanged instead of
     * mapping it to a default.
     */
    var officialDeviceId: String?
        get() = get(KEY_OFFICIAL_DEVICE_ID, "")
        set(deviceId) = put(KEY_OFFICIAL_DEVICE_ID, deviceId)

    fun getTempIMNotifyCutTime(): Long = get(KEY_TEMP_IM_NOTIFY_CUT_TIME, 0L) ?: 0L

    /**
     * Takes no argument and always records the current wall-clock time in milliseconds.
     */
    fun setTempIMNotifyCutTime() = put(KEY_TEMP_IM_NOTIFY_CUT_TIME, System.currentTimeMillis())

    fun getEnvHostUrl(): String = get(KEY_ENV_HOST_URL, "") ?: ""

    /**
     * A null host is stored as an empty string, which the getter also returns when nothing is
     * stored.
     */
    fun setEnvHostUrl(hostUrl: String?) = put(KEY_ENV_HOST_URL, hostUrl ?: "")

    fun getNotifyMineClose(): Boolean = get(KEY_NOTIFY_MINE_CLOSE, false) ?: false

    fun setNotifyMineClose(closeNotify: Boolean?) = put(KEY_NOTIFY_MINE_CLOSE, closeNotify ?: false)

    var notifyMainShowTime: Long
        get() = get(KEY_NOTIFY_MAIN_SHOW_TIME, 0L) ?: 0L
        set(showTime) = put(KEY_NOTIFY_MAIN_SHOW_TIME, showTime)

    var isAllowPacketCapture: Boolean
        get() = get(KEY_OKHTTP_PACKET, false) ?: false
        set(proxy) = put(KEY_OKHTTP_PACKET, proxy)

    var feedBackContent: String?
        get() = get(KEY_FEEDBACK_CONTENT, "")
        set(text) = put(KEY_FEEDBACK_CONTENT, text)

    var homeDialogBannerId: String?
        get() = get(KEY_HOME_DIALOG_BANNER_ID, "")
        set(id) = put(KEY_HOME_DIALOG_BANNER_ID, id)

    var homeDialogBannerTime: Long
        get() = get(KEY_HOME_DIALOG_BANNER_TIME, 0L) ?: 0L
        set(time) = put(KEY_HOME_DIALOG_BANNER_TIME, time)

    /**
     * Reads true until setShowNewUserTips(false) has been called.
     */
    fun showNewUserTips(): Boolean = get(SHOW_NEW_USER_TIPS, true) ?: true

    fun setShowNewUserTips(value: Boolean) = put(SHOW_NEW_USER_TIPS, value)
}

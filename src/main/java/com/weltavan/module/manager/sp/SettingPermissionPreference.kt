/*
 * Stores four location switches that read as true until set, together with several histories of
 * access times. The histories are kept as Gson JSON strings. Each add method reads its string,
 * parses it into a list, trims that list with limitMaxCount, appends the current time in
 * milliseconds and writes the list back as JSON. City visits use two stores: one list of distinct
 * city names and one time list per city, each kept under a key derived from the city name. The get
 * methods parse and return the stored lists without trimming them.
 */
package com.weltavan.module.manager.sp

import com.google.gson.reflect.TypeToken
import com.weltavan.module.third.gson.GsonUtil

import kotlin.jvm.JvmStatic

/**
 * 权限设置
 */
class SettingPermissionPreference private constructor() : BaseSPUtil("nmw-setting-permission") {

    companion object {
        private const val KEY_PERMISSION_LOCATION_HOME = "permission_location_home"
        private const val KEY_PERMISSION_LOCATION_SITE = "permission_location_site"
        private const val KEY_PERMISSION_LOCATION_SHOW_INFO = "permission_location_show_info"
        private const val KEY_PERMISSION_LOCATION_IM_SEND = "permission_location_im_send"

        private const val KEY_PRIVACY_DEVICE_FREQ = "privacy_device_freq"
        private const val KEY_PRIVACY_CITY_LIST = "privacy_city_list"
        private const val KEY_PRIVACY_CITY_ITEM_FREQ = "privacy_city_item_freq"
        private const val KEY_PRIVACY_UPLOAD_MESSAGE = "privacy_upload_message"
        private const val KEY_PRIVACY_UPLOAD_TRANSFER = "privacy_upload_transfer"

        @JvmStatic
        fun getInstance(): SettingPermissionPreference {
            return SingletonHolder.instance
        }
    }


    // 消息页获取位置权限控制
    fun isLocationHomeEnable() = get(KEY_PERMISSION_LOCATION_HOME, true) ?: true

    /**
     * put returns Unit, so this setter also returns Unit.
     */
    fun setLocationHomeEnable(enable: Boolean) = put(KEY_PERMISSION_LOCATION_HOME, enable)

    // 微场站页获取位置权限控制
    fun isLocationSiteEnable() = get(KEY_PERMISSION_LOCATION_SITE, true) ?: true

    fun setLocationSiteEnable(enable: Boolean) = put(KEY_PERMISSION_LOCATION_SITE, enable)

    // 微场站获取位置权限控制
    fun isLocationShowInfoEnable() = get(KEY_PERMISSION_LOCATION_SHOW_INFO, true) ?: true

    fun setLocationShowInfoEnable(enable: Boolean) =
        put(KEY_PERMISSION_LOCATION_SHOW_INFO, enable)

    // im同城聊天场景发送微场站租住信息的位置权限控制
    fun isLocationIMSendEnable() = get(KEY_PERMISSION_LOCATION_IM_SEND, true) ?: true

    fun setLocationIMSendEnable(enable: Boolean) = put(KEY_PERMISSION_LOCATION_IM_SEND, enable)


    // 设置页-隐私设置存放
    // 设备ID 查询记录
    fun getPrivacyDeviceFreq(): ArrayList<Long>? {
        // The empty string is the default when nothing has been stored yet.
        val privacyDeviceFreq = get(KEY_PRIVACY_DEVICE_FREQ, "")
        // The anonymous TypeToken subclass keeps the full ArrayList<Long> type at runtime, so Gson
        // builds Long elements rather than its default number type.
        return GsonUtil.fromJson(privacyDeviceFreq, object : TypeToken<ArrayList<Long>>() {})
    }

    fun setPrivacyDeviceFreq(testList: List<Long>) {
        // The list is stored as one JSON array string, for example [1700,1800].
        val privacyDeviceFreq = GsonUtil.toJson(testList)
        put(KEY_PRIVACY_DEVICE_FREQ, privacyDeviceFreq)
    }

    // 追加当前时间戳
    fun addPrivacyDeviceFreq() {
        val privacyDeviceFreq = get(KEY_PRIVACY_DEVICE_FREQ, "")
        // Trimming happens before the append, so a history never exceeds 1000 entries: 999 stored
        // becomes 1000 written, and the next call trims 1000 down to 500 before appending, giving
        // 501.
        val freqList = limitMaxCount(GsonUtil.fromJson(privacyDeviceFreq, object : TypeToken<ArrayList<Long>>() {}))
        freqList?.add(System.currentTimeMillis())
        put(KEY_PRIVACY_DEVICE_FREQ, GsonUtil.toJson(freqList))
    }

    // 访问城市列表
    fun getPrivacyCityList(): ArrayList<String>? {
        val privacyCityList = get(KEY_PRIVACY_CITY_LIST, "")
        return GsonUtil.fromJson(privacyCityList, object : TypeToken<ArrayList<String>>() {})
    }

    // 具体城市时间戳列表
    fun getPrivacyCityTimeFreq(cityName:String?): ArrayList<Long>? {
        val privacyCityList = get(getPrivacyCityTimeKey(cityName), "")
        return GsonUtil.fromJson(privacyCityList, object : TypeToken<ArrayList<Long>>() {})
    }

    // 访问某个城市存放
    fun addPrivacyCityItemFreq(cityName: String?) {
        // Null or empty names return before anything is written, so neither the name list nor any
        // per-city key is touched.
        if (cityName.isNullOrEmpty()) return

        // 城市名称
        var privacyCityList = get(KEY_PRIVACY_CITY_LIST, "")
        // If nothing is stored yet, the name list starts as a new empty list.
        val cityList = GsonUtil.fromJson(privacyCityList, object : TypeToken<ArrayList<String>>() {}) ?: arrayListOf()
        // The name list works as a set: it is rewritten only when a new name is added, and it is
        // never trimmed.
        if (!cityList.contains(cityName)) {
            cityList.add(cityName)
            privacyCityList = GsonUtil.toJson(cityList)
            put(KEY_PRIVACY_CITY_LIST, privacyCityList)
        }

        // 读取当前城市的时间戳列表
        val privacyCityTimeFreq = get(getPrivacyCityTimeKey(cityName), "")
        // Each city's timestamps are trimmed by the same rule as the other histories,
        // independently of other cities.
        val cityTimeList = limitMaxCount(GsonUtil.fromJson(privacyCityTimeFreq, object : TypeToken<ArrayList<Long>>() {}))
        cityTimeList?.add(System.currentTimeMillis())
        put(getPrivacyCityTimeKey(cityName), GsonUtil.toJson(cityTimeList))

    }

    /**
     * For example, "Paris" maps to "Paris_privacy_city_item_freq", and a null name maps to
     * "null_privacy_city_item_freq".
     */
    private fun getPrivacyCityTimeKey(cityName:String?) = "${cityName}_$KEY_PRIVACY_CITY_ITEM_FREQ"

    // 收集的消息 查询记录
    fun getPrivacyUploadMessageFreq(): ArrayList<Long>? {
        val privacyUploadMessageFreq = get(KEY_PRIVACY_UPLOAD_MESSAGE, "")
        return GsonUtil.fromJson(privacyUploadMessageFreq, object : TypeToken<ArrayList<Long>>() {})
    }

    /**
     * Follows the same read, trim, append and write order as addPrivacyDeviceFreq, on its own key.
     */
    fun addPrivacyUploadMessageFreq() {
        val privacyUploadMessageFreq = get(KEY_PRIVACY_UPLOAD_MESSAGE, "")
        val uploadList = limitMaxCount(GsonUtil.fromJson(privacyUploadMessageFreq, object : TypeToken<ArrayList<Long>>() {}))
        uploadList?.add(System.currentTimeMillis())
        put(KEY_PRIVACY_UPLOAD_MESSAGE, GsonUtil.toJson(uploadList))
    }

    // 收集的转运 查询记录
    fun getPrivacyUploadTransferFreq(): ArrayList<Long>? {
        // Reads the transfer key, which is separate from the message history despite the local
        // name.
        val privacyUploadMessageFreq = get(KEY_PRIVACY_UPLOAD_TRANSFER, "")
        return GsonUtil.fromJson(privacyUploadMessageFreq, object : TypeToken<ArrayList<Long>>() {})
    }

    /**
     * Follows the same read, trim, append and write order, on the transfer key.
     */
    fun addPrivacyUploadTransferFreq() {
        val privacyUploadTransferFreq = get(KEY_PRIVACY_UPLOAD_TRANSFER, "")
        val transferList = limitMaxCount(GsonUtil.fromJson(privacyUploadTransferFreq, object : TypeToken<ArrayList<Long>>() {}))
        transferList?.add(System.currentTimeMillis())
        put(KEY_PRIVACY_UPLOAD_TRANSFER, GsonUtil.toJson(transferList))
    }

    /**
     * 限制最大数量，否则查询太久了
     */
    private fun limitMaxCount(list: java.util.ArrayList<Long>?): MutableList<Long> {
        // A missing or empty history gives a new list. At 1000 or more entries only the latest 500
        // are kept. The caller then appends one, so 1000 stored becomes 501 written. The returned
        // sublist is a view over the parsed list.
        if (list.isNullOrEmpty()) return arrayListOf()
        val size = list.size
        if (size >= 1000) {
            return list.subList(size - 500, size)
        }
        return list
    }

    /**
     * The holder is initialized once, on its first use, so every getInstance call returns the same
     * instance.
     */
    private object SingletonHolder {
        val instance = SettingPermissionPreference()
    }
}

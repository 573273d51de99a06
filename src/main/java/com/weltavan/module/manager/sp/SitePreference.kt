/*
 * Stores the selected site, the selected and located city, a city history string and several
 * timestamps in the preference file "nmw-site" through BaseSPUtil's get and put. Each value has
 * one setter and one getter that share a private key constant. String getters turn a null read
 * into "". Long properties turn a null read into -1, so a stored 0 can be told apart from never
 * set. The single instance is reached only through getInstance.
 */
package com.weltavan.module.manager.sp

class SitePreference private constructor() : BaseSPUtil("nmw-site") {

    companion object {
        private const val KEY_SITE_OID = "site_oid"
        private const val KEY_SITE_NAME = "site_name"
        private const val KEY_SITE_CITY_OID = "site_city_oid"
        private const val KEY_SITE_CITY_NAME = "site_city_name"
        private const val KEY_SITE_LOCATION_CITY_OID = "site_location_city_oid"
        private const val KEY_SITE_LOCATION_CITY_NAME = "site_location_city_name"
        private const val KEY_CITY_HISTORY = "cityHistory"
        private const val KEY_HOME_FLOAT_CLOSE_TIME = "home_float_close_time"
        private const val KEY_LOCATION_PERMISSION_TIME = "location_permission_time"
        private const val KEY_HOME_LOCATION_SWITCH_TIME = "home_location_switch_time"
        private const val KEY_LOCATION_CHANGE_LAST_TIME = "key_location_change_last_time"

        /**
         * This reads SingletonHolder.instance while the companion is being initialized, so the
         * instance is created then and not deferred to the first getInstance call.
         */
        private val instance = SingletonHolder.instance

        fun getInstance(): SitePreference = instance
    }

    private object SingletonHolder {
        val instance = SitePreference()
    }

    /**
     * This setter and the other site and city setters pass null straight to put, unlike
     * setCityHistory; their getters still return "" for a null read.
     */
    fun setSiteOid(siteOid: String?) = put(KEY_SITE_OID, siteOid)

    fun getSiteOid(): String = get(KEY_SITE_OID, "") ?: ""

    fun setSiteName(siteName: String?) = put(KEY_SITE_NAME, siteName)

    fun getSiteName(): String = get(KEY_SITE_NAME, "") ?: ""

    fun setSiteCityOid(siteCityOid: String?) = put(KEY_SITE_CITY_OID, siteCityOid)

    fun getSiteCityOid(): String = get(KEY_SITE_CITY_OID, "") ?: ""

    fun setSiteCityName(siteCityName: String?) = put(KEY_SITE_CITY_NAME, siteCityName)

    fun getSiteCityName(): String = get(KEY_SITE_CITY_NAME, "") ?: ""

    fun setSiteLocationCityOid(siteLocationCityOid: String?) = put(KEY_SITE_LOCATION_CITY_OID, siteLocationCityOid)

    fun getSiteLocationCityOid(): String = get(KEY_SITE_LOCATION_CITY_OID, "") ?: ""

    fun setSiteLocationCityName(siteLocationCityName: String?) = put(KEY_SITE_LOCATION_CITY_NAME, siteLocationCityName)

    fun getSiteLocationCityName(): String = get(KEY_SITE_LOCATION_CITY_NAME, "") ?: ""

    /**
     * The whole history is kept as one string, and a null argument is stored as "".
     */
    fun setCityHistory(cityHistory: String?) = put(KEY_CITY_HISTORY, cityHistory ?: "")

    fun getCityHistory(): String = get(KEY_CITY_HISTORY, "") ?: ""

    /**
     * This reads -1 when no time has been stored, the same as the other three Long properties
     * below.
     */
    var homeFloatCloseTime: Long
        get() = get(KEY_HOME_FLOAT_CLOSE_TIME, -1L) ?: -1L
        set(closeTime) = put(KEY_HOME_FLOAT_CLOSE_TIME, closeTime)

    var locationPermissionTime: Long
        get() = get(KEY_LOCATION_PERMISSION_TIME, -1L) ?: -1L
        set(closeTime) = put(KEY_LOCATION_PERMISSION_TIME, closeTime)

    var homeLocationSwitchTime: Long
        get() = get(KEY_HOME_LOCATION_SWITCH_TIME, -1L) ?: -1L
        set(switchTime) = put(KEY_HOME_LOCATION_SWITCH_TIME, switchTime)

    var locationChangeLastTime: Long
        get() = get(KEY_LOCATION_CHANGE_LAST_TIME, -1L) ?: -1L
        set(switchTime) = put(KEY_LOCATION_CHANGE_LAST_TIME, switchTime)
}

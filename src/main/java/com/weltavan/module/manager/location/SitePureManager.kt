/*
 * Holds the current site and city in memory, backed by stored preferences, and notifies registered
 * listeners when they change. getCurrentSiteEn takes the value from memory, then storage, then a
 * default. It caches the result and registers its city fields as tracking super properties on
 * every call. updateCurrentCityInfo writes a chosen city to storage and always notifies.
 * updateSiteEnIfSPEmpty replaces the stored site with a located one only when no city is stored
 * yet.
 */
package com.weltavan.module.manager.location

import com.weltavan.module.manager.location.helper.OnSiteChangeListener
import com.weltavan.module.manager.location.impl.SitePureManagerImpl
import com.weltavan.module.manager.sp.SettingPermissionPreference
import com.weltavan.module.manager.sp.SitePreference
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.app.entity.api.SiteEn

class SitePureManager {
    companion object {
        val instance: SitePureManager
            get() = SingletonHolder.instance
    }

    private object SingletonHolder {
        val instance = SitePureManager()
    }

    private var currentSite: SiteEn? = null

    fun getCurrentSiteEn(): SiteEn {
        // The first non-null of memory, storage and default is used and kept, so later calls skip
        // storage.
        return (currentSite ?: SitePureManagerImpl.getSiteEnFromSP() ?: SitePureManagerImpl.getDefaultSiteEn()).apply {
            currentSite = this
            MFTrackUtils.registerSensorDataSuperProperties("siteCityOID", siteCityOID)
            MFTrackUtils.registerSensorDataSuperProperties("siteCityName", siteCityName)
            MFTrackUtils.registerSensorDataSuperProperties("locationId", locationCityOID)
        }
    }

    //更新当前城市信息
    fun updateCurrentCityInfo(cityOid: String?, cityName: String?) {
        val siteEn = getCurrentSiteEn()
        siteEn.siteCityOID = cityOid
        siteEn.siteCityName = cityName

        SitePreference.getInstance().locationChangeLastTime = System.currentTimeMillis()
        SitePreference.getInstance().setSiteOid(siteEn.siteOID)
        SitePreference.getInstance().setSiteCityOid(cityOid)
        SitePreference.getInstance().setSiteCityName(cityName)
        // Called again so the tracking properties pick up the new city values.
        getCurrentSiteEn()
        dispatchListener(siteEn)
        LLogUtils.v("updateCurrentCityInfo = $siteEn")
    }

    /**
     * SP中没有的时候存入相关的信息
     */
    fun updateSiteEnIfSPEmpty(siteEn: SiteEn?) {
        if (siteEn == null) return
        updateSitePrivacyRecord(siteEn)
        if (SitePreference.getInstance().getSiteCityOid().isNullOrEmpty()) {
            currentSite = siteEn
            SitePureManagerImpl.setSiteEnToSP(siteEn)
            dispatchListener(siteEn)
            LLogUtils.v("updateSiteEnIfSPEmpty = $siteEn")
        } else {
            // When a city is already stored, only the located city on the in-memory site is
            // refreshed. If nothing is in memory this does nothing, and listeners are not
            // notified.
            currentSite?.locationCityOID = siteEn.locationCityOID
            currentSite?.locationCityName = siteEn.locationCityName
        }
    }

    private fun updateSitePrivacyRecord(siteEn: SiteEn?) {
        // The location city name is preferred; the site city name is used only when it is null.
        val cityName = siteEn?.locationCityName ?: siteEn?.siteCityName
        SettingPermissionPreference.getInstance().addPrivacyCityItemFreq(cityName)
    }

    fun isSiteNotInit(): Boolean {
        // Also true when a site is held but its located city id is null.
        return currentSite == null || currentSite?.locationCityOID == null
    }

    private val siteListenerArray = ArrayList<OnSiteChangeListener>()

    fun registerListener(listener: OnSiteChangeListener?) {
        if (listener == null) return
        // Duplicates are ignored, so each listener is notified once per change.
        if (!siteListenerArray.contains(listener)) {
            siteListenerArray.add(listener)
        }
    }

    private fun dispatchListener(siteEn: SiteEn) {
        for (listener in siteListenerArray) {
            if (listener == null) continue
            listener.onChanged(siteEn)
        }
    }


    fun unregisterListener(listener: OnSiteChangeListener?): Boolean {
        if (listener == null) return false
        var clear = false
        val iterator = siteListenerArray.iterator()
        while (iterator.hasNext()) {
            // Every matching entry is removed; the result tells whether any was found.
            if (listener == iterator.next()) {
                iterator.remove()
                clear = true
            }
        }
        return clear
    }

}

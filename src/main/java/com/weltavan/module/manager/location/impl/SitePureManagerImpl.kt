/*
 * Persists the selected site through SitePreference and rebuilds it on read: setSiteEnToSP writes
 * six fields, and getSiteEnFromSP reads the same six back into a new SiteEn. Nothing is cached
 * here, so each call goes to the preference store.
 */
package com.weltavan.module.manager.location.impl

import com.weltavan.module.manager.sp.SitePreference
import com.weltavan.niumowang.app.entity.api.SiteEn

object SitePureManagerImpl {

    fun getSiteEnFromSP(): SiteEn? {

        val siteOid = SitePreference.getInstance().getSiteOid()
        // An empty stored site OID is treated as no saved site, so null is returned instead of a
        // partly filled SiteEn.
        if (siteOid.isNotEmpty()) {
            val en = SiteEn()
            en.siteOID = siteOid
            en.name = SitePreference.getInstance().getSiteName()
            en.siteCityOID = SitePreference.getInstance().getSiteCityOid()
            en.siteCityName = SitePreference.getInstance().getSiteCityName()
            en.locationCityOID = SitePreference.getInstance().getSiteLocationCityOid()
            en.locationCityName = SitePreference.getInstance().getSiteLocationCityName()
            return en
        }
        return null
    }

    fun setSiteEnToSP(siteEn: SiteEn?) {

        // A null site is ignored, leaving the stored values unchanged.
        if (siteEn == null) return
        SitePreference.getInstance().setSiteOid(siteEn.siteOID)
        SitePreference.getInstance().setSiteName(siteEn.name)
        SitePreference.getInstance().setSiteCityOid(siteEn.siteCityOID)
        SitePreference.getInstance().setSiteCityName(siteEn.siteCityName)
        SitePreference.getInstance().setSiteLocationCityOid(siteEn.locationCityOID)
        SitePreference.getInstance().setSiteLocationCityName(siteEn.locationCityName)
    }

    /**
     * Fixed fallback site; the two location city fields are left unset.
     */
    fun getDefaultSiteEn(): SiteEn {
        val en = SiteEn()
        en.name = "上海"
        en.siteOID = "1001"
        en.siteCityOID = "3101"
        en.siteCityName = "上海"
        return en
    }
}

package com.weltavan.module.manager.location.impl

import com.weltavan.module.manager.sp.SitePreference
import com.weltavan.niumowang.app.entity.api.SiteEn

object SitePureManagerImpl {

    fun getSiteEnFromSP(): SiteEn? {

        val siteOid = SitePreference.instance.siteOid
        // An empty stored oid means no site was saved, so the other stored fields are ignored and
        // null is returned.
        if (siteOid.isNotEmpty()) {
            val en = SiteEn()
            en.siteOID = siteOid
            en.name = SitePreference.instance.siteName
            en.siteCityOID = SitePreference.instance.siteCityOid
            en.siteCityName = SitePreference.instance.siteCityName
            en.locationCityOID = SitePreference.instance.siteLocationCityOid
            en.locationCityName = SitePreference.instance.siteLocationCityName
            return en
        }
        return null
    }

    fun setSiteEnToSP(siteEn: SiteEn?) {

        // Null leaves the stored site as it is rather than clearing it.
        if (siteEn == null) return
        SitePreference.instance.siteOid = siteEn.siteOID
        SitePreference.instance.siteName = siteEn.name
        SitePreference.instance.siteCityOid = siteEn.siteCityOID
        SitePreference.instance.siteCityName = siteEn.siteCityName
        SitePreference.instance.siteLocationCityOid = siteEn.locationCityOID
        SitePreference.instance.siteLocationCityName = siteEn.locationCityName
    }

    /**
     * Fallback used when nothing is stored. locationCityOID and locationCityName are not set here.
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

/*
 * Describes the site a user is browsing and the city they are located in. It supplies defaults so
 * that city and site lookups still return a value when the server left fields blank. The location
 * city id falls back first to the value from SitePreference and then to a fixed constant, while
 * the names and site id fall straight back to constants. The two availability checks read the raw
 * fields, so they ignore these defaults.
 */
package com.weltavan.niumowang.app.entity.api;

import android.text.TextUtils;

import com.weltavan.module.manager.sp.SitePreference;
import com.weltavan.niumowang.app.util.StringUtil;

public class SiteEn {

    /**
     * Fallback values that the getters below return when the matching field is blank after
     * StringUtil.getNotNone.
     */
    private final static String LOCATION_ID_SHANGHAI = "3101";
    private final static String SITE_ID_SHANGHAI = "1001";
    private final static String SITE_NAME_SHANGHAI = "上海";

    String siteCityOID;
    String siteCityName;

    String code;
    String name;
    String locationCityOID;
    String locationCityName;

    String siteOID;
    String siteStatus;
    public String posterURL;

    public String getSiteCityOID() {
        return StringUtil.getNotNone(siteCityOID);
    }

    public void setSiteCityOID(String siteCityOID) {
        this.siteCityOID = siteCityOID;
    }

    public String getSiteCityName() {
        return siteCityName;
    }

    public void setSiteCityName(String siteCityName) {
        this.siteCityName = siteCityName;
    }

    public String getLocationCityOID() {
        // Resolves in this order: this object's own field, then the location city id from
        // SitePreference, then LOCATION_ID_SHANGHAI.
        if (!TextUtils.isEmpty(StringUtil.getNotNone(locationCityOID))) {
            return locationCityOID;
        }
        String cityOid = SitePreference.Companion.getInstance().getSiteLocationCityOid();
        if (!TextUtils.isEmpty(cityOid)) {
            return cityOid;
        }
        return LOCATION_ID_SHANGHAI;//默认上海
    }

    public String getLocationCityName() {
        if (!TextUtils.isEmpty(StringUtil.getNotNone(locationCityName))) {
            return locationCityName;
        }
        return SITE_NAME_SHANGHAI;//默认上海
    }

    public String getSiteOID() {
        if (!TextUtils.isEmpty(StringUtil.getNotNone(siteOID))) {
            return siteOID;
        }
        return SITE_ID_SHANGHAI;//默认上海
    }

    public String getName() {
        // Prefers siteCityName over name, so a name set with setName shows only while siteCityName
        // is blank.
        if (!TextUtils.isEmpty(StringUtil.getNotNone(siteCityName))) {
            return siteCityName;
        }
        if (!TextUtils.isEmpty(StringUtil.getNotNone(name))) {
            return name;
        }
        return SITE_NAME_SHANGHAI;//默认上海
    }

    public void setLocationCityOID(String locationCityOID) {
        this.locationCityOID = locationCityOID;
    }

    public void setLocationCityName(String locationCityName) {
        this.locationCityName = locationCityName;
    }

    public String getCode() {
        return code;
    }

    public void setSiteOID(String siteOID) {
        this.siteOID = siteOID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }


    public boolean isLocationAvailable() {
        // Checks the raw fields, so this returns false for a site with no location even though the
        // location getters would still return defaults.
        return !TextUtils.isEmpty(locationCityName) && !TextUtils.isEmpty(locationCityOID);
    }

    public boolean isLocationNotInCurSite() {
        // Example: a location of "3101" with a siteCityOID of "3101" returns false. The same
        // location with a null siteCityOID returns true. If either location field is null, the
        // result is false.
        if (locationCityOID == null || locationCityName == null) {
            return false;
        }
        return !locationCityOID.equals(siteCityOID);
    }

    @Override
    public String toString() {
        // Includes only the four city fields; code, name, site id, status and poster are left out.
        return "SiteEn{" +
                "locationCityOID='" + locationCityOID + '\'' +
                ", locationCityName='" + locationCityName + '\'' +
                ", siteCityOID='" + siteCityOID + '\'' +
                ", siteCityName='" + siteCityName + '\'' +
                '}';
    }
}

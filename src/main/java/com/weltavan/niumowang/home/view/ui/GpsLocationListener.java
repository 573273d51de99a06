/*
 * Passes the result of a GPS location request to CityLocationManager. A successful fix sends its
 * longitude and latitude, either of which may be null, for a city check. A failure falls back to
 * IP-based city detection.
 */
package com.weltavan.niumowang.home.view.ui;

import androidx.annotation.Nullable;

import com.weltavan.module.manager.locationmap.MFMapHelper;
import com.weltavan.niumowang.home.CityLocationManager;

class GpsLocationListener implements MFMapHelper.OnLocationResultListener{
    final SiteActivity activity;

    GpsLocationListener(final SiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationSuccess(@Nullable String longitude, @Nullable String latitude) {
        CityLocationManager.getInstance().checkGpsLocationCityInfo(longitude, latitude);
    }

    @Override
    public void onLocationFailure() {
        //gps定位失败，使用ip定位
        CityLocationManager.getInstance().checkIpCity();
    }
}

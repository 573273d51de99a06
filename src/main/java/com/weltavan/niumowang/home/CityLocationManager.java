package com.weltavan.niumowang.home;

import com.weltavan.module.api.api.CommonShowApi;
import com.weltavan.module.manager.location.SitePureManager;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.home.helper.HomeTrackHelper;

/**
 * Finds the user's city, from GPS coordinates or else from the IP address, and stores it as the
 * current site when none is stored yet.
 */
public class CityLocationManager {
    private static volatile CityLocationManager instance;
    private final MFHttpNet httpNet = new MFHttpNet(null);

    public static CityLocationManager getInstance() {
        if (instance == null) {
            synchronized (CityLocationManager.class) {
                if (instance == null) instance = new CityLocationManager();
            }
        }
        return instance;
    }

    public void checkGpsLocationCityInfo(String longitude, String latitude) {
        CommonShowApi.INSTANCE.siteCity(httpNet, longitude, latitude, new SiteListener());
    }

    public void checkIpCity() {
        CommonShowApi.INSTANCE.siteCity(httpNet, null, null, new SiteListener());
    }

    private static class SiteListener extends MFRespListener<SiteEn> {
        @Override
        public void onSuccess(SiteEn siteEn) {
            // A null site leaves the stored site untouched.
            if (siteEn == null) return;
            SitePureManager.Companion.getInstance().updateSiteEnIfSPEmpty(siteEn);
            HomeTrackHelper.registerUserCityName();
        }
    }
}

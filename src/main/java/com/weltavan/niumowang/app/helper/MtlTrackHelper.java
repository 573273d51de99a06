/*
 * Static helpers that build JSONObject properties and pass them to MFTrackUtils under a fixed
 * event name. Each call is independent and keeps no state.
 */
package com.weltavan.niumowang.app.helper;

import android.content.Context;

import com.weltavan.android.trackdata.NMWTrackDataApi;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.niumowang.app.entity.MapMarker;
import com.weltavan.niumowang.app.track.MTLTrackDataConfig;

import org.json.JSONObject;

/**
 * Tracking events of the old tab screens and the venue map dialog. A failure while building or
 * sending an event is logged and never reaches the caller.
 */
public class MtlTrackHelper {

    /**
     * Only the context is handed on, to NMWTrackDataApi's delayed initialisation.
     */
    public static void delayInit(Context context, MTLTrackDataConfig config) {
        NMWTrackDataApi.delayInit(context);
    }

    public static void trackClickBackTop(String tabName, int page) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tabName", tabName);
            // The page is stored as a JSON number, not as text.
            jsonObject.put("pageNumber", page);
            MFTrackUtils.INSTANCE.track("click_back_top", jsonObject);
        } catch (Exception e) {
            LogUtils.e("click_back_top", e.getMessage());
        }
    }

    public static void trackVenueNavigation(Context context, MapMarker marker, String mapName) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Without a marker, only navigation_map is sent. mergeTrackShowInfo runs first, so the
            // lng and lat put afterwards replace any keys of the same name that it added.
            if (marker != null) {
                marker.mergeTrackShowInfo(jsonObject);
                jsonObject.put("lng", marker.getLng());
                jsonObject.put("lat", marker.getLat());
            }
            jsonObject.put("navigation_map", mapName);
            MFTrackUtils.INSTANCE.track("click_venue_navigation", jsonObject);
        } catch (Exception e) {
            LogUtils.e("click_venue_navigation", e.getMessage());
        }
    }
}

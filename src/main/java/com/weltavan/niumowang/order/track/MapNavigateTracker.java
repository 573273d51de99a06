package com.weltavan.niumowang.order.track;

import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.niumowang.app.entity.MapMarker;

import org.json.JSONObject;

/**
 * Tracking of the venue map's navigation choice (the same event as MFMapTrackImpl's): the address
 * is the marker's snippet, the venue address it shows.
 */
public class MapNavigateTracker {

    public static void TrackCancelMapNavigate(MapMarker mapMarker) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("address", mapMarker.getSnippet());
            MFTrackUtils.INSTANCE.track("cancel_map_navigate", jsonObject);
        } catch (Exception ignore) {
        }
    }
}

package com.weltavan.niumowang.util.helper;

import android.content.Context;

import com.weltavan.module.third.track.MFTrackUtils;

import org.json.JSONObject;

/**
 * Events of the old screens, sent through the app's tracker.
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    public static void trackEvent(Context context, String event) {
        MFTrackUtils.INSTANCE.track(event, new JSONObject());
    }
}

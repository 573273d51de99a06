/*
 * Null-tolerant wrapper around the Sensors Data JSONUtils property merge between two JSON objects.
 */
package com.weltavan.android.trackdata.util;

import com.sensorsdata.analytics.android.sdk.util.JSONUtils;

import org.json.JSONObject;

/**
 * JSON 合并
 */
public class TrackJsonHelper {

    /**
     * Does nothing if either object is null. Any Throwable from the merge is swallowed, so the
     * objects are left as far as the merge got.
     */
    public static void mergeDistinctProperty(JSONObject destoryProperties, JSONObject determineProperties) {
        if (destoryProperties != null && determineProperties != null) {
            try {
                JSONUtils.mergeDistinctProperty(destoryProperties, determineProperties);
            } catch (Throwable e) {
            }
        }
    }
}

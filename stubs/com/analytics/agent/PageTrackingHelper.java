// Stand-in for com.analytics.agent's PageTrackingHelper: page start/end and events. No collector is here: page
// times and events are logged and dropped.
package com.analytics.agent;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PageTrackingHelper {
    private static final String TAG = "PageTrackingHelper";
    private static final Map<String, Long> PAGE_STARTS = new HashMap<>();

    public static synchronized void onPageStart(Context page) {
        PAGE_STARTS.put(page.getClass().getName(), SystemClock.elapsedRealtime());
    }

    public static synchronized void onPageEnd(Context page) {
        Long start = PAGE_STARTS.remove(page.getClass().getName());
        if (start != null) {
            Log.d(TAG, "no collector; page " + page.getClass().getSimpleName() + " " + (SystemClock.elapsedRealtime() - start) + " ms dropped");
        }
    }

    public static void trackEvent(Context context, String eventId) {
        Log.d(TAG, "no collector; event " + eventId + " dropped");
    }
}

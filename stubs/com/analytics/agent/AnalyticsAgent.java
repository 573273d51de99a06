// Stand-in for com.analytics.agent's AnalyticsAgent, a page analytics SDK. No collector is here: it keeps which
// activity is in front and reports nothing.
package com.analytics.agent;

import android.app.Activity;

public class AnalyticsAgent {
    private static String currentPage;

    public static void onResume(Activity activity) {
        currentPage = activity.getClass().getName();
    }

    public static void onPause(Activity activity) {
        if (activity.getClass().getName().equals(currentPage)) {
            currentPage = null;
        }
    }
}

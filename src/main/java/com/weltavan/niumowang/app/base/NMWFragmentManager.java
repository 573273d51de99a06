/*
 * Holds one static integer ID for the currently shown fragment, starting at 0. MTLPagerFragment
 * compares this ID with its own to tell whether it is on top.
 */
package com.weltavan.niumowang.app.base;

import com.weltavan.android.utility.logger.MTLogger;

public class NMWFragmentManager {

    public static final String TAG = "NMWFragmentManager";

    static MTLogger logger = MTLogger.getLogger();

    // id of the NMWFragment currently shown
    private static int currentNmwFragmentId = 0;

    static public int getCurrentNmwFragmentId() {
        return currentNmwFragmentId;
    }

    static public void setCurrentNmwFragment(int currentNmwFragmentId) {
        NMWFragmentManager.currentNmwFragmentId = currentNmwFragmentId;
    }
}

package com.weltavan.android.update;

import android.content.Context;

/**
 * Reads the force-update list at a URL and gives what it says of the installed version.
 */
public class WeltavanVersionUpdater {
    private final String url;
    private final Context context;

    public WeltavanVersionUpdater(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    /**
     * Blocks on the network: call it off the main thread.
     */
    public VersionEn syncLoadingVersionFromNetwork() {
        return UpdateHelper.parseForce(context, UpdateHttpHelper.syncGet(url));
    }
}

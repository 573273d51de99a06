package com.weltavan.niumowang.app;

import android.app.Application;

/**
 * Application base: keeps the running instance for the code that has no Context at hand, and
 * hands it to NMWAppHelper. NMWApplication builds the rest of the start-up on it.
 */
public class MTLApplication extends Application {

    private static MTLApplication instance;

    /** Set when the splash has finished loading the main page's UI. */
    public static boolean isInitializeLoadMainUI = false;
    /** Cleared when a flow leaves the main page's start-up path (e.g. after a payment). */
    public static boolean isInitializeLoad = false;

    public static MTLApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NMWAppHelper.setContext(this);
    }
}

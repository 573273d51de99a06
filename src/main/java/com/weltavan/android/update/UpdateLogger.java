package com.weltavan.android.update;

import android.util.Log;

/**
 * The update module's log, under one tag.
 */
public class UpdateLogger {
    private static final String TAG = "VersionUpdate";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}

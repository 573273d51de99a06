package com.weltavan.android.libpay.utils;

import android.util.Log;

/**
 * Logging of the payment library, off unless isDebug is set.
 */
public class LibPayLog {
    public static boolean isDebug = false;

    private LibPayLog() {
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, String.valueOf(msg));
    }
}

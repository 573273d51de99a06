package com.weltavan.android.utility.utils.app;

import android.util.Log;

import com.weltavan.module.utils.LLogUtils;

/**
 * Tagged logcat output, written only while the app-wide log switch (LLogUtils.isDebug) is on.
 */
public class LogUtils {

    private LogUtils() {
    }

    private static boolean enable() {
        return LLogUtils.INSTANCE.isDebug();
    }

    public static void d(String tag, String msg) {
        if (enable()) Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (enable()) Log.d(tag, String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg) {
        if (enable()) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (enable()) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (enable()) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (enable()) Log.e(tag, String.valueOf(msg), tr);
    }
}

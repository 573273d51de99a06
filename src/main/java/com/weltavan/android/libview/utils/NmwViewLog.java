/*
 * Wraps android.util.Log so that every message passes two gates: a null message is dropped at
 * once, and anything else reaches Logcat only while the shared static isDebug flag is true. Each
 * level (v, d, i, w, e) has a plain overload and a Throwable overload, and d also takes any Object
 * through its toString().
 */
package com.weltavan.android.libview.utils;

import android.util.Log;

public class NmwViewLog {

    /**
     * Public and mutable with no setter, so callers switch logging on by assigning it directly; it
     * starts false, which silences every method.
     */
    public static boolean isDebug = false;

    public static void v(String tag, String log) {
        if (log == null)
            return;
        if (isDebug)
            Log.v(tag, log);
    }

    public static void v(String tag, String log, Throwable tr) {
        if (log == null)
            return;
        if (isDebug)
            Log.v(tag, log, tr);
    }

    public static void d(String tag, String log) {
        if (log == null)
            return;
        if (isDebug)
            Log.d(tag, log);
    }

    public static void d(String tag, Object log) {
        if (log == null)
            return;
        if (isDebug)
            Log.d(tag, log.toString());
    }

    public static void d(String tag, String log, Throwable tr) {
        if (log == null)
            return;
        if (isDebug)
            Log.d(tag, log, tr);
    }

    public static void i(String tag, String log) {
        if (log == null)
            return;
        if (isDebug)
            Log.i(tag, log);
    }

    public static void i(String tag, String log, Throwable tr) {
        if (log == null)
            return;
        if (isDebug)
            Log.i(tag, log, tr);
    }

    public static void w(String tag, String log) {
        if (log == null)
            return;
        if (isDebug)
            Log.w(tag, log);
    }

    public static void w(String tag, String log, Throwable tr) {
        if (log == null)
            return;
        if (isDebug)
            Log.w(tag, log, tr);
    }

    public static void e(String tag, String log) {
        if (log == null)
            return;
        if (isDebug)
            Log.e(tag, log);
    }

    public static void e(String tag, String log, Throwable tr) {
        if (log == null)
            return;
        if (isDebug) {
            Log.e(tag, log, tr);
            if (tr != null) {
                tr.printStackTrace();
            }
        }
    }

    /**
     * A call passing an Exception binds here rather than to the Throwable overload, because
     * Exception is the more specific type, so the message is logged without the exception attached
     * and the trace goes only to standard error.
     */
    public static void e(String tag, String log, Exception ex) {
        if (log == null)
            return;
        if (isDebug) {
            e(tag, log);
            if (ex != null) {
                ex.printStackTrace();
            }
        }
    }
}

/*
 * Gates every android.util.Log call behind the static isDebug switch, so nothing is logged until a
 * caller sets it to true. Each method returns early when its message (or object, for the Object
 * overload of d) is null. The error overloads that take a throwable also print its stack trace to
 * standard error.
 */
package com.weltavan.android.libdb.utils;

import android.util.Log;

public class LibDbLog {

    /**
     * Static and mutable, so it is shared by all callers and read on every call; it is false by
     * default, which keeps logging silent until it is switched on.
     */
    public static boolean isDebug = false;

    public static void v(String tag, String msg) {
        if (msg == null) return;
        if (isDebug) {
            Log.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable th) {
        if (msg == null) return;
        if (isDebug) {
            Log.v(tag, msg, th);
        }
    }

    public static void d(String tag, String msg) {
        if (msg == null) return;
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    /**
     * Converts with toString only after the null check, so a null object is skipped instead of
     * being logged as "null".
     */
    public static void d(String tag, Object obj) {
        if (obj == null) return;
        if (isDebug) {
            Log.d(tag, obj.toString());
        }
    }

    public static void d(String tag, String msg, Throwable th) {
        if (msg == null) return;
        if (isDebug) {
            Log.d(tag, msg, th);
        }
    }

    public static void i(String tag, String msg) {
        if (msg == null) return;
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable th) {
        if (msg == null) return;
        if (isDebug) {
            Log.i(tag, msg, th);
        }

    }

    public static void w(String tag, String msg) {
        if (msg == null) return;
        if (isDebug) {
            Log.w(tag, msg);
        }

    }

    public static void w(String tag, String msg, Throwable th) {
        if (msg == null) return;
        if (isDebug) {
            Log.w(tag, msg, th);
        }
    }

    public static void e(String tag, String msg) {
        if (msg == null) return;
        if (isDebug) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable th) {
        if (msg == null) return;
        if (isDebug) {
            Log.e(tag, msg, th);
            if (th != null) {
                th.printStackTrace();
            }
        }
    }

    /**
     * When the argument's static type is Exception, Java picks this overload over the Throwable
     * one. It logs the message without the exception attached and relies on printStackTrace for
     * the trace.
     */
    public static void e(String tag, String msg, Exception exception) {
        if (msg == null) return;
        if (isDebug) {
            e(tag, msg);
            if (exception != null) {
                exception.printStackTrace();
            }
        }
    }
}

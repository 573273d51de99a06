/*
 * Static wrappers around android.util.Log that forward a message only when the shared isDebug flag
 * is true. A null message is dropped before the flag is checked. Each level (v, d, i, w, e) has a
 * plain form and a form that takes a throwable. The error forms also print a non-null throwable's
 * stack trace to standard error.
 */
package com.weltavan.android.libthree.utils;

import android.util.Log;

public class NmwShareLog {

    /**
     * Global switch read on every call; it starts false, so nothing reaches logcat until some
     * caller sets it.
     */
    public static boolean isDebug=false;

    public static void v(String tag, String msg) {
        if (msg == null) return;
        if (isDebug) Log.v(tag, msg);
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (msg == null) return;
        if (isDebug) Log.v(tag, msg, tr);

    }

    public static void d(String tag, String msg) {
        if (msg == null) return;
        if (isDebug) Log.d(tag, msg);

    }

    /**
     * The null check comes first, so toString is never called on a null object.
     */
    public static void d(String tag, Object msg) {
        if (msg == null) return;
        if (isDebug) Log.d(tag, msg.toString());

    }

    public static void d(String tag, String msg, Throwable tr) {
        if (msg == null) return;
        if (isDebug) Log.d(tag, msg, tr);

    }

    public static void i(String tag, String msg) {


        if (msg == null) return;
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (msg == null) return;
        if (isDebug) {
            Log.i(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (msg == null) return;
        if (isDebug) {
            Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (msg == null) return;
        if (isDebug) {
            Log.w(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (msg == null) return;
        if (isDebug) Log.e(tag, msg);

    }

    public static void e(String tag, String msg, Throwable tr) {
        if (msg == null) return;
        if (isDebug) {
            Log.e(tag, msg, tr);
            if (tr!=null)tr.printStackTrace();
        }
    }

    public static void e(String tag, String msg, Exception tr) {
        if (msg == null) return;
        if (isDebug) {
            // Delegates to the two-argument e, so the exception reaches output only through
            // printStackTrace, not through Log.e's throwable argument.
            e(tag, msg);
            if (tr!=null)tr.printStackTrace();
        }

    }
}

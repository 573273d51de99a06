package com.weltavan.android.libnet.util;

import com.weltavan.android.utility.utils.app.LogUtils;

/**
 * The network library's log. isDebug also lets session values into the log.
 */
public class NmwNetLog {
    public static boolean isDebug = false;

    public static void i(String tag, String msg) {
        LogUtils.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        LogUtils.d(tag, msg);
    }
}

package com.weltavan.android.trackdata.util;

import com.weltavan.android.utility.utils.app.LogUtils;

/**
 * The tracking library's log.
 */
public class NMWTrackLog {

    public static void e(String tag, String msg) {
        LogUtils.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        LogUtils.e(tag, msg, tr);
    }
}

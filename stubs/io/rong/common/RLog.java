// Stand-in for RongCloud's RLog (io.rong.common): logging to Logcat.
package io.rong.common;

import android.util.Log;

public class RLog {
    public static void v(String tag, String msg) { Log.v(tag, msg); }
    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void e(String tag, String msg) { Log.e(tag, msg); }
}

/*
 * Gates android.util.Log behind a static flag that starts off and can only be turned on, through
 * openLog, which SecuritySDK.openLog calls. Null messages are dropped before the flag is checked,
 * and the e overloads also print the stack trace to standard error.
 */
package com.weltavan.android.securitylib.utils;

import android.util.Log;

public class SecurityLogUtils {

    /**
     * Protected, so only this package or subclasses can change it directly; no method turns
     * logging back off.
     */
    protected static boolean isDebug = false;

    public static void openLog(){
        isDebug = true;
    }
	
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
	 * Chosen over the Throwable overload for any Exception argument, so the exception is not
	 * attached to the Logcat entry; its trace is printed separately.
	 */
	public static void e(String tag, String log,
			Exception ex) {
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

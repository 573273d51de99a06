/*
 * Static entry points that turn error messages, exceptions and failed requests into ERROR-level
 * println calls on one shared LoggerClient built with the builder's default settings.
 */
package com.weltavan.niumowang.app.log;

import android.util.Log;

import com.weltavan.niumowang.app.log.bean.Level;
import com.weltavan.niumowang.app.log.logger.AbsLogger;

/**
 * The app's error log: entries go through a LoggerClient (to logcat).
 */
public class MTLog {
    public static final String TAG_ERROR = "log_error";
    private static final LoggerClient loggerClient = new LoggerClient.Builder().create();

    public static void e(String tag, String msg) {
        loggerClient.println(Level.ERROR, tag, msg);
    }

    public static void e(String msg) {
        e(TAG_ERROR, msg);
    }

    public static void e(Throwable throwable) {
        // The exception becomes its stack trace text, logged under TAG_ERROR just like e(String).
        e(TAG_ERROR, Log.getStackTraceString(throwable));
    }

    /**
     * A request that did not answer 200.
     */
    public static void netLog(String url, int statusCode, String message) {
        // Failed requests use AbsLogger's network tag, with the three values joined into one line
        // such as "url:... statusCode:404 message:...".
        loggerClient.println(Level.ERROR, AbsLogger.TAG_NETWORK, "url:" + url + " statusCode:" + statusCode + " message:" + message);
    }
}

/*
 * Forwards each ILogger call to the android.util.Log method of the matching priority, passing the
 * message through createMsg. When the static isShowStackTrace flag is on, createMsg appends the
 * calling thread and source location.
 */
package com.weltavan.android.utility.logger;

import android.util.Log;

public class DefaultLogger implements ILogger {
    /**
     * Static, so one switch covers every DefaultLogger instance.
     */
    public static boolean isShowStackTrace = false;

    @Override
    public void info(String tag, String msg) {
        Log.i(tag, createMsg(msg));
    }

    @Override
    public void error(String tag, String msg) {
        Log.e(tag, createMsg(msg));
    }

    @Override
    public void error(String tag, String msg, Throwable tr) {
        Log.e(tag, createMsg(msg), tr);
    }

    @Override
    public void debug(String tag, String msg) {
        Log.d(tag, createMsg(msg));
    }

    @Override
    public void warn(String tag, String msg) {
        Log.w(tag, createMsg(msg));
    }

    private static String createMsg(String msg) {
        if (!isShowStackTrace) return msg;
        StringBuilder msgStringBuilder = new StringBuilder(msg);
        msgStringBuilder.append("\n");
        // frame of the original caller, above the logger wrappers
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[5];
        msgStringBuilder.append("[");
        String threadName = Thread.currentThread().getName();
        String fileName = stackTraceElement.getFileName();
        String methodName = stackTraceElement.getMethodName();
        int line = stackTraceElement.getLineNumber();
        long threadid = Thread.currentThread().getId();
        msgStringBuilder.append("ThreadId").append("=").append(threadid);
        msgStringBuilder.append(" & ");
        msgStringBuilder.append("ThreadName").append("=").append(threadName);
        msgStringBuilder.append(" & ");
        msgStringBuilder.append("FileName").append("=").append(fileName);
        msgStringBuilder.append(" & ");
        msgStringBuilder.append("MethodName").append("=").append(methodName);
        msgStringBuilder.append(" & ");
        msgStringBuilder.append("LineNumber").append("=").append(line);
        msgStringBuilder.append(" ] ");

        return msgStringBuilder.toString();
    }
}

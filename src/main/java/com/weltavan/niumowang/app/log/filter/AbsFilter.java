package com.weltavan.niumowang.app.log.filter;

import com.weltavan.niumowang.app.log.bean.LogData;

/**
 * Filters that add where a message was logged from.
 */
public abstract class AbsFilter implements IFilter {
    private static final String LOG_PACKAGE = "com.weltavan.niumowang.app.log.";

    /**
     * The message followed by up to depth frames of the calling code (the frames of the log
     * classes themselves are skipped).
     */
    protected String getMsgWithStackTrace(LogData logData, int depth) {
        StringBuilder builder = new StringBuilder(String.valueOf(logData.getMsg()));
        int added = 0;
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            String className = element.getClassName();
            if (className.startsWith(LOG_PACKAGE) || className.startsWith("java.lang.Thread")
                    || className.startsWith("dalvik.system.VMStack")) {
                continue;
            }
            if (added >= depth) {
                break;
            }
            builder.append("\n\tat ").append(element);
            added++;
        }
        return builder.toString();
    }
}

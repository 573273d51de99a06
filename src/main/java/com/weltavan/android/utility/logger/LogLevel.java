package com.weltavan.android.utility.logger;

/**
 * Log levels in rising order of code; a logger set to one level lets that level and the ones above it through,
 * NONE lets nothing through.
 */
public enum LogLevel {
    DEBUG(1), INFO(2), WARN(3), ERROR(4), NONE(5);

    public final int code;

    LogLevel(int code) {
        this.code = code;
    }
}

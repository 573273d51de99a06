/*
 * Level-gated front end for any ILogger. Each instance method returns early unless the configured
 * level's code is no higher than the message level's code. It then substitutes the shared default
 * tag for an empty tag and forwards to the wrapped logger. The static d, i, w and e shortcuts go
 * through one lazily created default instance, which wraps DefaultLogger until setDefaultLogger
 * replaces it.
 */
package com.weltavan.android.utility.logger;

import com.weltavan.module.utils.java.StringUtils;

public class MTLogger implements ILogger {
    /**
     * Volatile, so the double-checked creation in getDefaultLogger publishes a fully built
     * instance to other threads.
     */
    private static volatile MTLogger defaultLogger;
    /**
     * One fallback tag shared by every instance, used when a call's tag fails
     * StringUtils.isNotEmpty.
     */
    private static String defaultTag = "MTL:";
    LogLevel level;
    ILogger logger;

    private MTLogger(ILogger logger) {
        level = LogLevel.INFO;
        this.logger = logger;
        // Overrides the INFO set just above, so every instance starts at NONE and callers must
        // call setLevel to choose what passes.
        disableLog();
    }

    /**
     * Returns a new, unshared instance on each call, also starting at NONE.
     */
    public static MTLogger getLogger(ILogger logger) {
        return new MTLogger(logger);
    }

    public static MTLogger getLogger() {
        return getDefaultLogger();
    }

    public static void setDefaultTag(String defaultTag) {
        MTLogger.defaultTag = defaultTag;
    }

    public boolean enableDebugged() {
        return level == LogLevel.DEBUG;
    }

    /**
     * Same test as enableDebugged: only an exact DEBUG level counts.
     */
    public boolean isDebugEnabled() {
        return level == LogLevel.DEBUG;
    }

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public void disableLog() {
        level = LogLevel.NONE;
    }

    /**
     * Replaces the shared instance outright. The new one starts at NONE again, so any earlier
     * setLevel must be reapplied.
     */
    public static void setDefaultLogger(ILogger logger) {
        defaultLogger = new MTLogger(logger);
    }

    private static MTLogger getDefaultLogger() {
        if (defaultLogger == null) {
            synchronized (MTLogger.class) {
                if (defaultLogger == null) {
                    defaultLogger = new MTLogger(new DefaultLogger());
                }
            }
        }
        return defaultLogger;
    }

    public void debug(String tag, String msg) {
        // A null level makes every method return here rather than throw.
        if (level == null || level.code > LogLevel.DEBUG.code)
            return;
        if (logger != null)
            logger.debug(StringUtils.isNotEmpty(tag) ? tag : defaultTag, msg);
    }

    public void debug(String tag, String format, Object... args) {
        if (level == null || level.code > LogLevel.DEBUG.code)
            return;
        // A null format is reported through error with the default tag instead, so it appears only
        // if the ERROR gate passes.
        if (format == null) {
            error(null, "format is null");
            return;
        }
        // String.format throws IllegalFormatException when format and args do not match, and that
        // reaches the caller.
        if (logger != null)
            logger.debug(StringUtils.isNotEmpty(tag) ? tag : defaultTag, String.format(format, args));
    }

    public void info(String tag, String msg) {
        if (level == null || level.code > LogLevel.INFO.code)
            return;
        if (logger != null)
            logger.info(StringUtils.isNotEmpty(tag) ? tag : defaultTag, msg);
    }

    public void info(String tag, String format, Object... args) {
        if (level == null || level.code > LogLevel.INFO.code)
            return;
        if (format == null) {
            error(null, "format is null");
            return;
        }
        if (logger != null)
            logger.info(StringUtils.isNotEmpty(tag) ? tag : defaultTag, String.format(format, args));
    }

    public void warn(String tag, String msg) {
        if (level == null || level.code > LogLevel.WARN.code)
            return;
        if (logger != null)
            logger.warn(StringUtils.isNotEmpty(tag) ? tag : defaultTag, msg);
    }

    public void error(String tag, String msg) {
        if (level == null || level.code > LogLevel.ERROR.code)
            return;
        if (logger != null)
            logger.error(StringUtils.isNotEmpty(tag) ? tag : defaultTag, msg);
    }

    public void error(String tag, String msg, Throwable tr) {
        if (level == null || level.code > LogLevel.ERROR.code)
            return;
        if (logger != null)
            logger.error(StringUtils.isNotEmpty(tag) ? tag : defaultTag, msg, tr);
    }

    /**
     * The static shortcuts act on the shared default instance and create it on first use.
     */
    public static void d(String tag, String msg) {
        getDefaultLogger().debug(tag, msg);
    }

    public static void d(String tag, String format, Object... args) {
        getDefaultLogger().debug(tag, format, args);
    }

    public static void i(String tag, String msg) {
        getDefaultLogger().info(tag, msg);
    }

    public static void i(String tag, String format, Object... args) {
       getDefaultLogger().info(tag, format, args);
    }
    public static void w(String tag, String msg) {
        getDefaultLogger().warn(tag, msg);
    }
    public static void e(String tag, String msg) {
        getDefaultLogger().error(tag, msg);
    }
    public static void e(String tag, String msg, Throwable tr) {
        getDefaultLogger().error(tag, msg, tr);
    }
}

package com.weltavan.android.utility.logger;

/**
 * Where MTLogger writes a message once its level lets it through.
 */
public interface ILogger {
    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);

    void error(String tag, String msg, Throwable tr);
}

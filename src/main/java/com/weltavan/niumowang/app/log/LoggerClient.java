/*
 * Sends each log line to every logger in a list, in list order; the constructor adds an Android
 * logger first, so each client starts with one output. The nested builder creates the client up
 * front, adds more loggers to it and returns that same instance. Flush and release also visit
 * every logger, and release then empties the list.
 */
package com.weltavan.niumowang.app.log;

import com.weltavan.niumowang.app.log.bean.Level;
import com.weltavan.niumowang.app.log.logger.AndroidLogger;
import com.weltavan.niumowang.app.log.logger.ILogger;

import java.util.ArrayList;
import java.util.List;

public class LoggerClient {

    private List<ILogger> loggerList;

    protected LoggerClient() {
        loggerList = new ArrayList<>();
        loggerList.add(new AndroidLogger.Builder().create());
    }

    public List<ILogger> getLoggerList() {
        return loggerList;
    }

    public void addLogger(ILogger logger) {
        // Null loggers are dropped so the loops below never call a method on null.
        if (logger != null) {
            loggerList.add(logger);
        }
    }


    public void println(Level level, String tag, String message) {
        // This only rebuilds the default list if the field was set to null; after release the list
        // is empty rather than null, so later lines reach no logger.
        if (loggerList == null) {
            loggerList = new ArrayList<>();
            loggerList.add(new AndroidLogger.Builder().create());
        }
        for (ILogger logger :
                loggerList) {
            logger.println(level, tag, message);
        }
    }

    public void flush() {
        for (ILogger logger :
                loggerList) {
            logger.flush();
        }
    }

    public void release() {
        for (ILogger logger :
                loggerList) {
            logger.release();
        }
        loggerList.clear();
    }

    public static class Builder {
        private LoggerClient loggerClient;

        public Builder() {
            loggerClient = new LoggerClient();
        }

        public Builder addLogger(ILogger logger) {
            loggerClient.addLogger(logger);
            return this;
        }

        public LoggerClient create() {
            return loggerClient;
        }

    }
}

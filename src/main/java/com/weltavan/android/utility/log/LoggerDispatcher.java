/*
 * Sends each log call to an ordered list of ILogger instances. The list starts with one
 * AndroidLogger at construction and grows only through the nested Builder. println, flush and
 * release each walk the list in insertion order. release also empties the list, so later println
 * calls reach no logger.
 */
package com.weltavan.android.utility.log;

import com.weltavan.niumowang.app.log.bean.Level;
import com.weltavan.niumowang.app.log.logger.AndroidLogger;
import com.weltavan.niumowang.app.log.logger.ILogger;

import java.util.ArrayList;
import java.util.List;

public class LoggerDispatcher {

    /**
     * Owned by this dispatcher; getLoggerList hands out the live list, so changes a caller makes
     * to it affect dispatching.
     */
    private List<ILogger> loggerList;

    private LoggerDispatcher() {
        loggerList = new ArrayList<>();
        loggerList.add(new AndroidLogger.Builder().create());
    }

    public List<ILogger> getLoggerList() {
        return loggerList;
    }

    /**
     * Null loggers are dropped. Duplicates are kept, and each copy receives every message.
     */
    private void addLogger(ILogger logger) {
        if (logger != null) {
            loggerList.add(logger);
        }
    }

    void println(Level level, String tag, String msg) {
        if (loggerList == null) {
            loggerList = new ArrayList<>();
            loggerList.add(new AndroidLogger.Builder().create());
        }
        for (ILogger logger : loggerList) {
            logger.println(level, tag, msg);
        }
    }

    public void flush() {
        for (ILogger logger : loggerList) {
            logger.flush();
        }
    }

    public void release() {
        for (ILogger logger : loggerList) {
            logger.release();
        }
        // The list is cleared rather than set to null, so the refill branch in println does not
        // run and the dispatcher stays empty.
        loggerList.clear();
    }

    /**
     * Each Builder wraps exactly one dispatcher. create returns that same instance every time, and
     * addLogger after create still changes it.
     */
    public static class Builder {

        private LoggerDispatcher loggerDispatcher;

        public Builder() {
            loggerDispatcher = new LoggerDispatcher();
        }

        public Builder addLogger(ILogger logger) {
            loggerDispatcher.addLogger(logger);
            return this;
        }

        public LoggerDispatcher create() {
            return loggerDispatcher;
        }

    }

}

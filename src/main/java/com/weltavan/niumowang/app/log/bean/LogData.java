/*
 * Recycled entries form a singly linked free list through next, capped at ten and guarded by one
 * lock; obtain pops the head or allocates, and recycle clears the fields and pushes the entry
 * back.
 */
package com.weltavan.niumowang.app.log.bean;

/**
 * One log entry on its way through the interceptors, filter and loggers. Entries come from a
 * small pool: obtain one, and recycle it once printed.
 */
public class LogData {
    private static final int MAX_POOL_SIZE = 10;
    private static final Object POOL_LOCK = new Object();
    private static LogData pool;
    private static int poolSize;

    public Level logLevel;
    public String tag;
    public String msg;
    private LogData next;

    public static LogData obtain(Level level, String tag, String msg) {
        LogData logData = null;
        synchronized (POOL_LOCK) {
            if (pool != null) {
                logData = pool;
                pool = logData.next;
                // Unlinking the popped entry keeps it from pointing into the rest of the pool.
                logData.next = null;
                poolSize--;
            }
        }
        if (logData == null) {
            logData = new LogData();
        }
        logData.logLevel = level;
        logData.tag = tag;
        logData.msg = msg;
        return logData;
    }

    public void recycle() {
        // Clearing first keeps a pooled entry from holding on to old tag and message strings.
        logLevel = null;
        tag = null;
        msg = null;
        synchronized (POOL_LOCK) {
            // Once ten entries are pooled, further recycled ones are left to the garbage
            // collector.
            if (poolSize < MAX_POOL_SIZE) {
                next = pool;
                pool = this;
                poolSize++;
            }
        }
    }

    public Level getLogLevel() {
        return logLevel;
    }

    public String getTag() {
        return tag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

package com.weltavan.niumowang.app.log.bean;

import android.util.Log;

/**
 * Log levels; level is Android's log priority, so a higher value is more severe.
 */
public enum Level {
    VERBOSE(Log.VERBOSE),
    WARN(Log.WARN),
    ERROR(Log.ERROR);

    public final int level;

    Level(int level) {
        this.level = level;
    }
}

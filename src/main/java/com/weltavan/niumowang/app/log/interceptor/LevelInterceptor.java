/*
 * Drops null records and any record whose numeric level is below a settable threshold, which is
 * VERBOSE by default.
 */
package com.weltavan.niumowang.app.log.interceptor;

import com.weltavan.niumowang.app.log.bean.Level;
import com.weltavan.niumowang.app.log.bean.LogData;

public class LevelInterceptor implements Interceptor {
    private Level level = Level.VERBOSE;

    @Override
    public boolean intercept(LogData logData) {
        // The comparison is strict, so a record exactly at the threshold passes.
        return logData == null
                || logData.getLogLevel().level < level.level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }
}

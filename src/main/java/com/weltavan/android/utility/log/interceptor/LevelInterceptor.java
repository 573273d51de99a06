/*
 * Suppresses entries below a threshold level, which starts at VERBOSE.
 */
package com.weltavan.android.utility.log.interceptor;

import com.weltavan.android.utility.log.bean.Level;
import com.weltavan.android.utility.log.bean.LogData;

public class LevelInterceptor implements Interceptor {

    private Level level = Level.VERBOSE;

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public boolean intercept(LogData logData) {
        // True means suppress: either a null entry, or one whose numeric level is below the
        // threshold's. With a threshold value of 4, a value of 3 is dropped and 4 passes.
        return logData == null || logData.getLogLevel().level < level.level;
    }

}

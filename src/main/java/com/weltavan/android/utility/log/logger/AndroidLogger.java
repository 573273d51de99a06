/*
 * Prints entries to the Android system log. doPrintln runs the filter, then passes the level's
 * numeric value as the Log priority along with the tag and message. Instances come only from the
 * Builder, which installs AndroidLogFilter when no filter was set.
 */
package com.weltavan.android.utility.log.logger;

import android.util.Log;

import com.weltavan.android.utility.log.bean.LogData;
import com.weltavan.android.utility.log.filter.AndroidLogFilter;

public class AndroidLogger extends AbsLogger {

    private AndroidLogger(Builder builder) {
        super(builder);
    }

    @Override
    protected void doPrintln(LogData logData) {
        logData = getFilter().format(logData);
        // The filter runs after AbsLogger's length cut, so text it adds is not limited by
        // maxSingleLength.
        Log.println(logData.getLogLevel().level, logData.getTag(), logData.getMsg());
    }

    public static class Builder extends AbsLogger.Builder {

        public Builder() {
            super();
        }

        public AndroidLogger create() {
            if (filter == null) {
                filter = new AndroidLogFilter();
            }
            return new AndroidLogger(this);
        }

    }

}

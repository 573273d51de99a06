/*
 * Logger that writes to the Android system log after passing each record through the filter, using
 * the record's level value as the log priority.
 */
package com.weltavan.niumowang.app.log.logger;

import android.util.Log;

import com.weltavan.niumowang.app.log.bean.LogData;
import com.weltavan.niumowang.app.log.filter.AndroidLogFilter;

public class AndroidLogger extends AbsLogger {

    private AndroidLogger(Builder builder) {
        super(builder);
    }

    @Override
    protected void doPrintln(LogData data) {
        LogData logData = getFilter().format(data);//注意:这里进行过滤一次
        Log.println(logData.getLogLevel().level, logData.getTag(), logData.getMsg());
    }

    public static class Builder extends AbsLogger.Builder {

        public AndroidLogger create() {
            // Defaults to AndroidLogFilter, so getFilter never needs its pass-through fallback
            // here.
            if (filter == null) {
                filter = new AndroidLogFilter();
            }
            return new AndroidLogger(this);
        }
    }
}

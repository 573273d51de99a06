/*
 * Rewrites each record's message via the base stack-trace helper, passing 8 for network-error
 * tagged records and 2 otherwise, and returns the same record.
 */
package com.weltavan.niumowang.app.log.filter;

import com.weltavan.niumowang.app.log.bean.LogData;
import com.weltavan.niumowang.app.log.logger.AbsLogger;

public class AndroidLogFilter extends AbsFilter {

    @Override
    public LogData format(LogData logData) {
        if (AbsLogger.TAG_NETWORK.equals(logData.getTag())) {
            logData.setMsg(getMsgWithStackTrace(logData, 8));
        } else {
            logData.setMsg(getMsgWithStackTrace(logData, 2));
        }
        return logData;
    }
}

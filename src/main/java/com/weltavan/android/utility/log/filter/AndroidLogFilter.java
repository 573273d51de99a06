/*
 * Rewrites each entry's message in place through getMsgWithStackTrace, passing 8 for the network
 * error tag and 2 for any other tag.
 */
package com.weltavan.android.utility.log.filter;

import com.weltavan.android.utility.log.bean.LogData;

public class AndroidLogFilter extends AbsFilter {
    @Override
    public LogData format(LogData logData) {
        // The literal matches AbsLogger.TAG_NETWORK; a null tag takes the else branch.
        if ("log_error_network".equals(logData.getTag())) {
            logData.setMsg(getMsgWithStackTrace(logData, 8));
        } else {
            logData.setMsg(getMsgWithStackTrace(logData, 2));
        }
        return logData;
    }
}

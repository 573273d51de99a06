/*
 * Transforms a log entry before printing; AndroidLogger prints whatever format returns.
 */
package com.weltavan.android.utility.log.filter;

import com.weltavan.android.utility.log.bean.LogData;

public interface IFilter {

    LogData format(LogData logData);

}

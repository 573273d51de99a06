package com.weltavan.niumowang.app.log.filter;

import com.weltavan.niumowang.app.log.bean.LogData;

/**
 * Transforms a log entry before it is printed; an implementation may return the same instance.
 */
public interface IFilter {
    /**
     * This can handle logData.
     */
    LogData format(LogData logData);
}

/*
 * Veto hook: returning true stops the logger printing that record.
 */
package com.weltavan.niumowang.app.log.interceptor;

import com.weltavan.niumowang.app.log.bean.LogData;

public interface Interceptor {
    boolean intercept(LogData logData);
}

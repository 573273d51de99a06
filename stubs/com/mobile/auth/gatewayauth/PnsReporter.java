// Stand-in for Aliyun one-tap login's reporter (com.mobile.auth.gatewayauth): the SDK's log switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}

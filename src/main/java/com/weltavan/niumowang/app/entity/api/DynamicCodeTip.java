/*
 * Holds whether a dynamic code applies, a tip text and a duration in seconds that is read back in
 * milliseconds.
 */
package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;

public class DynamicCodeTip implements Serializable {
    private boolean dynamicCode;
    private String tip;
    private long seconds;

    public boolean isDynamicCode() {
        return dynamicCode;
    }

    public String getTip() {
        return tip;
    }

    /**
     * Multiplies in long arithmetic, so 90 seconds gives 90000.
     */
    public long getMillisecond() {
        return seconds * 1000;
    }
}

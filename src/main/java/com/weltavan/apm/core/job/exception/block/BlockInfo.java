/*
 * Holds the stack text, title and duration of a block record, and answers the base class's
 * protected getters from them, with the type always "block".
 */
package com.weltavan.apm.core.job.exception.block;

import com.weltavan.apm.core.job.exception.BaseExceptionInfo;

public class BlockInfo extends BaseExceptionInfo {
    private String blockStackMsg;
    private int blockTime;
    private String blockTitle;

    protected String getMessage() {
        return this.blockStackMsg;
    }

    protected String getTitle() {
        return this.blockTitle;
    }

    /**
     * Appending an empty string turns the int into decimal text, so a blockTime of 350 gives
     * "350", and an unset time gives "0".
     */
    protected String getValue() {
        return this.blockTime + "";
    }

    public void setBlockMsg(String blockStackMsg) {
        this.blockStackMsg = blockStackMsg;
    }

    public void setBlockTime(int blockTime) {
        this.blockTime = blockTime;
    }

    public void setBlockTitle(String blockTitle) {
        this.blockTitle = blockTitle;
    }

    protected String getType() {
        return "block";
    }
}

/*
 * Holds the message, title and size of a file record, filled in through setters, and answers the
 * base class's protected getters from them, with the type always "file".
 */
package com.weltavan.apm.core.job.exception.fileinfo;

import com.weltavan.apm.core.job.exception.BaseExceptionInfo;

public class FileInfo extends BaseExceptionInfo {
    private String fileMsg;
    private long fileSize;
    private String fileTitle;

    public static class FileTypes {
        public static int typeOne = 1;
        public static int typeTwo = 2;
        public static int unsetType = 0;
    }

    /**
     * Delegates to the int constructor, so mId starts at -1.
     */
    public FileInfo() {
        this(-1);
    }

    protected String getMessage() {
        return this.fileMsg;
    }

    protected String getTitle() {
        return this.fileTitle;
    }

    /**
     * Turns the long size into decimal text, so 2048 gives "2048", and before setFileSize is
     * called it gives "0".
     */
    protected String getValue() {
        return this.fileSize + "";
    }

    /**
     * Sets fileMsg, which getMessage returns.
     */
    public void setFileMsg(String fileMsg) {
        this.fileMsg = fileMsg;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileTitle(String fileTitle) {
        this.fileTitle = fileTitle;
    }

    public FileInfo(int mId) {
        this.mId = mId;
    }

    protected String getType() {
        return "file";
    }
}

/*
 * Public-field holder for one latest message: content, title, OID, creation time in three forms,
 * and read and unread-count state.
 */
package com.weltavan.niumowang.app.entity.api;

public class LastestMsgEn {

    public String messageContent;
    public long createTime_long;
    public String createTime_weekday;
    public String messageOID;
    public String createTime;
    public String messageTitle;

    public boolean hasRead;
    public boolean hasNewMsg;
    public int unReadMsgCount;
}

// Stand-in for Tencent IM's V2TIMOfflinePushInfo (com.tencent.imsdk.v2): the notification text of a message.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String title;
    private String desc;
    private boolean disablePush;

    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public boolean isDisablePush() { return disablePush; }
}

// Stand-in for TUICore's OfflinePushExtInfo (com.tencent.qcloud.tuicore.push): the "ext" JSON of an IM
// notification, read with Gson; fields named as the app reads them.
package com.tencent.qcloud.tuicore.push;

public class OfflinePushExtInfo {
    private BusinessInfo businessInfo;

    public BusinessInfo getBusinessInfo() {
        return businessInfo;
    }

    public static class BusinessInfo {
        private int chatType;
        private String senderId;

        public int getChatType() {
            return chatType;
        }

        public String getSenderId() {
            return senderId;
        }
    }
}

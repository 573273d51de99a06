// Stand-in for Xiaomi push's MiPushMessage (com.xiaomi.mipush.sdk).
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String messageId;
    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", content=" + content + "}";
    }
}

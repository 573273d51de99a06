// Stand-in for RongCloud push's PushNotificationMessage (io.rong.push.notification): a Rong notification.
package io.rong.push.notification;

public class PushNotificationMessage {
    private String pushContent;
    private String targetId;

    @Override
    public String toString() {
        return "PushNotificationMessage{targetId=" + targetId + ", pushContent=" + pushContent + "}";
    }
}

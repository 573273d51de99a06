// Stand-in for RongCloud push's PushUtils (io.rong.push.core). No Rong push service runs here, so no maker channel
// carries a Rong payload: every content is "not a Rong payload" (null) and goes to the app's own handling.
package io.rong.push.core;

import io.rong.push.notification.PushNotificationMessage;

public class PushUtils {
    public static PushNotificationMessage transformToPushMessage(String content) {
        return null;
    }
}

// Stand-in for RongCloud push's PushManager (io.rong.push). It keeps the maker channels' tokens. No Rong
// notification can arrive here (see PushUtils), so the notification calls only log.
package io.rong.push;

import android.content.Context;
import android.util.Log;

import java.util.EnumMap;
import java.util.Map;

import io.rong.push.notification.PushNotificationMessage;

public class PushManager {
    private static final String TAG = "RongPushManager";
    private static final PushManager INSTANCE = new PushManager();
    private final Map<PushType, String> tokens = new EnumMap<>(PushType.class);

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Tokens are only kept in memory here; the SDK also reports them to its server.
     */
    public synchronized void onReceiveToken(Context context, PushType type, String token) {
        tokens.put(type, token);
    }

    public void onNotificationMessageArrived(Context context, PushType type, PushNotificationMessage message) {
        Log.w(TAG, "Rong IM not connected; " + type + " notification dropped: " + message);
    }

    public void onNotificationMessageClicked(Context context, String action, PushType type, PushNotificationMessage message) {
        Log.w(TAG, "Rong IM not connected; " + type + " notification click dropped: " + message);
    }

    public void handleNotificationClicked(Context context, PushType type, PushNotificationMessage message) {
        onNotificationMessageClicked(context, null, type, message);
    }
}

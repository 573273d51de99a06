/*
 * Builds and posts a push notification through the system notification manager, using a shared
 * instance that holds no state. On Android O and later it registers the channel on every call
 * before building, because a notification on a channel that does not exist is not shown. Creating
 * a channel whose id already exists is allowed by the platform.
 */
package com.weltavan.niumowang.gateway.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.weltavan.niumowang.app.R;

/**
 * Posts the push notifications: one channel per channel id (made on first use on Android O and
 * later), tapping opens contentIntent and dismisses the notification.
 */
public class NotificationUtil {

    private static final NotificationUtil INSTANCE = new NotificationUtil();

    public static NotificationUtil getInstance() {
        return INSTANCE;
    }

    public void showNotification(Context context, String channelId, String channelName, String title,
                                 String content, PendingIntent contentIntent, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a notification manager nothing is posted and no error is raised.
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.push)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(contentIntent);
        // Posting with an id that is already showing replaces that notification rather than adding
        // another.
        manager.notify(notificationId, builder.build());
    }
}

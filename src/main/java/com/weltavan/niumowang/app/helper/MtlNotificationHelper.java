package com.weltavan.niumowang.app.helper;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.weltavan.module.utils.compat.SystemIntentCompatUtil;

/**
 * Whether the app may post notifications, and the way to the system screen that allows it.
 */
public class MtlNotificationHelper {

    public static boolean isNotificationEnabled(Context context) {
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void toOpenNotification(Context context) {
        SystemIntentCompatUtil.INSTANCE.openNotification(context);
    }
}

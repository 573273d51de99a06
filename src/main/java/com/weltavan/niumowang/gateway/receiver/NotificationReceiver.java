/*
 * Handles the broadcast sent when a posted push notification is tapped. It ignores any other
 * action, cancels the notification by the id carried in the intent, tracks the open only when the
 * raw message is JSON with a landing-type key, and then opens the processed message. The two
 * extras are read separately: an empty raw message only skips tracking, and an empty processed
 * message only skips opening.
 */
package com.weltavan.niumowang.gateway.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.weltavan.niumowang.gateway.AppPushHelper;
import com.weltavan.niumowang.gateway.MTLOpenAppHelper;
import com.weltavan.niumowang.gateway.push.SFConstant;
import com.weltavan.niumowang.gateway.push.SFUtils;

import org.json.JSONObject;

/**
 * Receives the tap on a push notification that GetuiIntentService posted: removes the
 * notification, tracks the click of a data-collection push (from the raw message) and opens the
 * message in the app.
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action returns before anything is cancelled, tracked or
        // opened.
        if (intent == null || !AppPushHelper.PUSH_NOTIFICATION_CLICK.equals(intent.getAction())) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // A missing id falls back to 0, so the notification posted with id 0 is the one
            // cancelled.
            manager.cancel(intent.getIntExtra("notificationId", 0));
        }
        String originMessage = intent.getStringExtra(AppPushHelper.PUSH_ORIGIN_MSG);
        // Tracking reads the raw payload and runs before the message is opened.
        if (isSFMessage(originMessage)) {
            SFUtils.trackAppOpenNotification(context, originMessage);
        }
        String message = intent.getStringExtra(AppPushHelper.PUSH_MSG);
        if (!TextUtils.isEmpty(message)) {
            MTLOpenAppHelper.openPushMessage(context, message);
        }
    }

    private static boolean isSFMessage(String originMessage) {
        if (TextUtils.isEmpty(originMessage)) {
            return false;
        }
        try {
            // Only the presence of the landing-type key counts. Malformed JSON or a non-object
            // string is caught and reads as not a data-collection message.
            return new JSONObject(originMessage).has(SFConstant.SF_LANDING_TYPE);
        } catch (Exception e) {
            return false;
        }
    }
}

/*
 * Carries a push message from notification handling into the app's activities as a string extra
 * under PUSH_MSG. openPushMessage starts the main activity if the app process is alive, or the
 * package's launch activity if not. activityParamPassthrough lets each intermediate activity
 * forward the extra to the next intent. handleAppPushMessage finally reads it and passes it to an
 * IParsePushMessageHandler.
 */
package com.jaltebex.android.baseapp.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.weltavan.android.utility.utils.StringUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.android.utility.utils.app.SystemUtils;

public class PushHelper {
    public static final String PUSH_MSG = "baseapp:PushMsg";
    public static final String TAG = "baseapp:PushHelper";

    // 应用存活与未启动两种情况下，跳转不同的activity
    public static void openPushMessage(Context context, String pushMsg, Class mainActivityClass) {
        boolean isAppAlive = SystemUtils.isAppAlive(context, context.getPackageName());
        Intent i = null;

        if (isAppAlive) {
            i = new Intent(context, mainActivityClass);
            // NEW_TASK lets a non-Activity context start an activity; CLEAR_TOP reuses an existing
            // instance of the main activity and finishes the activities above it.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            LogUtils.d(TAG, "push message :app is alive,so to mainActivity");
        } else {
            i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The launch intent with RESET_TASK_IF_NEEDED starts the app from its entry activity,
            // the same way a launcher tap would.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            LogUtils.d(TAG, "push message :app is dead,so to LoginActivity");
        }
        if (i != null) {
            // This extra key is the one the other two methods read.
            i.putExtra(PUSH_MSG, pushMsg);
            context.startActivity(i);
        }
    }

    //activity的参数透传
    public static void activityParamPassthrough(Intent intent, Activity activity) {
        if (intent == null || activity == null) {
            LogUtils.e(TAG, "param is null");
            return;
        }
        // Reads the extra from this activity's own incoming intent; a missing or empty message is
        // not copied onto the outgoing intent.
        Intent parseIntent = activity.getIntent();
        if (parseIntent != null) {
            if (parseIntent.hasExtra(PUSH_MSG)) {
                String message = parseIntent.getStringExtra(PUSH_MSG);
                if (StringUtils.isNotEmpty(message)) {
                    intent.putExtra(PUSH_MSG, message);
                }
            }
        }
    }

    //处理activity中携带的推送消息
    public static void handleAppPushMessage(Activity activity, IParsePushMessageHandler handler) {
        if (activity == null) {
            LogUtils.e(TAG, "handleAppPushMessage is null1");
            return;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            LogUtils.e(TAG, "handleAppPushMessage is null2");
            return;
        }
        // The extra is not removed, so calling this again on the same intent delivers the message
        // again; with a null handler the message is dropped.
        String message = intent.getStringExtra(PUSH_MSG);
        if (StringUtils.isEmpty(message)) {
            LogUtils.e(TAG, "handleAppPushMessage is null :" + message);
            return;
        }
        if (handler != null) {
            handler.onMessage(message);
        }
    }

    public interface IParsePushMessageHandler {
        void onMessage(String pushMsg);
    }

}

/*
 * Routes a tapped push notification into the app and reads push payload JSON. openPushMessage
 * stores the raw message in the shared tmpMsg field and records a click event. It then routes to
 * the main screen when a task of this package is running, or else starts the launcher activity
 * with the message attached. MTLOpenAppHelper later reads the message from the intent extra or
 * from tmpMsg, and clears tmpMsg.
 */
package com.weltavan.niumowang.gateway;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.chenenyu.router.Router;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.gateway.helper.GatewayTrackHelper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppPushHelper {
    public static final String TAG = "gateway:AppPushHelper";
    //跳转action
    public static final String PUSH_NOTIFICATION_CLICK = "notification_clicked";
    //撤销action
    public static final String PUSH_NOTIFICATION_CANCELED = "notification_cancelled";
    //消息体
    public static final String PUSH_MSG = "pushMsg";
    /**
     * Intent extra keys read by MTLOpenAppHelper.handleAppLinksOrPushMessage: PUSH_MSG carries
     * push JSON, APP_LINK_URI a link string, and a non-null IM_MSG parcelable sends the user to
     * the IM tab.
     */
    public static final String IM_MSG = "imMsg";
    public static final String PUSH_ORIGIN_MSG = "pushOriginMsg";
    public static final String APP_LINK_URI = "applink:uri";

    /**
     * MTLOpenAppHelper falls back to this when no extra chose a parser, and sets it to null on
     * each pass that gets past its IM checks, so a stored message is used at most once.
     */
    public static String tmpMsg;

    /**
     * Works on the application context, which is not an activity, so both branches add
     * FLAG_ACTIVITY_NEW_TASK as Android requires for starting an activity from such a context.
     */
    protected static void openPushMessage(Context context, String message) {
        tmpMsg = message;
        LLogUtils.INSTANCE.v("openPushMessage:context=" + context + " applicationContext=" + context.getApplicationContext());
        LLogUtils.INSTANCE.v(String.format("message=%s", message));
        Context appContext = context.getApplicationContext();
        GatewayTrackHelper.trackClickPushMsg(appContext);

        boolean appAlive = isAppAlive(appContext, appContext.getPackageName());
        if (appAlive) {
            // CLEAR_TOP brings an existing main screen forward and drops activities above it; the
            // message rides in the PUSH_MSG extra.
            Router.build("app_main").with(PUSH_MSG, message).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).go(appContext);
            LLogUtils.INSTANCE.v("push message :app is alive,so to mainActivity");
        } else {
            // Launches the package's launcher activity the way the home screen would, carrying the
            // message in the same PUSH_MSG extra.
            PackageManager pm = appContext.getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage(appContext.getPackageName());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            launchIntent.setAction(Intent.ACTION_MAIN);
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            LLogUtils.INSTANCE.v("push message :app is dead,so to LoadingActivity");
            launchIntent.putExtra(PUSH_MSG, message);
            appContext.startActivity(launchIntent);
        }
    }

    /**
     * Checks up to 10 running tasks and returns true as soon as one has its top or base activity
     * in packageName; a null context, a null list, no match or any exception (including a null
     * packageName) gives false.
     */
    protected static boolean isAppAlive(Context context, String packageName) {
        if (context == null) {
            LLogUtils.INSTANCE.e("isAppAlive context is null");
            return false;
        }
        try {
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfos = mActivityManager.getRunningTasks(10);
            if (taskInfos == null) {
                LLogUtils.INSTANCE.v("taskInfos is emtpy");
                return false;
            }
            for (ActivityManager.RunningTaskInfo runningTaskInfo : taskInfos) {
                LLogUtils.INSTANCE.v(String.format("topActivity=%s,baseActivity=%s", runningTaskInfo.topActivity, runningTaskInfo.baseActivity));
                if (packageName.equals(runningTaskInfo.topActivity.getPackageName()) ||
                        packageName.equals(runningTaskInfo.baseActivity.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            LLogUtils.INSTANCE.e("", e);
        }
        LLogUtils.INSTANCE.e("not find activity");
        return false;
    }

    /**
     * 是否创建通知
     */
    public static boolean isCreateNotification(String payload) {
        // True only for parseable JSON with non-empty title and content; for example
        // {"title":"Hi"} throws on the missing content key, which is caught and gives false.
        if (TextUtils.isEmpty(payload))
            return false;
        try {
            JSONObject msgObject = new JSONObject(payload);
            String title = msgObject.getString("title");
            String content = msgObject.getString("content");
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            LLogUtils.INSTANCE.e("parse payload failure", e);
        }
        return false;
    }

    /**
     * 解析消息体
     */
    public static MTLOpenAppHelper.Payload convertMessageToPayload(String payload) {
        // Missing title or content become empty strings; JSON that cannot be parsed is logged and
        // gives null.
        try {
            JSONObject msgObject = new JSONObject(payload);
            MTLOpenAppHelper.Payload result = new MTLOpenAppHelper.Payload();
            result.title = msgObject.has("title") ? msgObject.getString("title") : "";
            result.content = msgObject.has("content") ? msgObject.getString("content") : "";
            return result;
        } catch (JSONException e) {
            LLogUtils.INSTANCE.e("Exception", e);
        }
        return null;
    }
}

/*
 * Carries a push message string between activities in an Intent extra under PUSH_MSG.
 * openPushMessage starts an activity with the message. If one of the recent tasks has a top or
 * base activity from this package, it opens the given class with CLEAR_TOP; otherwise it uses the
 * package's launch intent. handleAppPushMessage reads the extra from an activity's intent and
 * hands it to a callback. activityParamPassthrough copies the extra onto the next intent, so the
 * message follows the user through intermediate screens.
 */
package com.weltavan.android.baseapp.common.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

/**
 * push 相关操作工具类
 *
 */

public class PushHelper {
    public static final String PUSH_MSG = "baseapp:PushMsg";
    public static final String TAG = "baseapp:PushHelper";

    public static interface IParsePushMessageHandler {
        public void onMessage(String msg);
    }

    /**
     * activity之间参数传递
     * @param intent 待传递的intent
     * @param activity 当前页面的activity
     */
    public static void activityParamPassthrough(Intent intent, Activity activity){
        if(intent == null || activity == null){
            Log.e(TAG, "param is null");
            return;
        }
        Intent currentIntent = activity.getIntent();
        // A missing or empty extra is not copied, so the target intent is left untouched.
        if(currentIntent != null && currentIntent.hasExtra(PUSH_MSG)){
            String string = currentIntent.getStringExtra(PUSH_MSG);
            if(!TextUtils.isEmpty(string)){
                intent.putExtra(PUSH_MSG, string);
            }
        }
    }


    /**
     * The handler is called only for a non-empty message. A null activity, null intent or empty
     * extra is logged and ends the call.
     */
    public static void handleAppPushMessage(Activity context,IParsePushMessageHandler parsePushHandler) {

        if(context ==null){
            Log.e(TAG,"handleAppPushMessage is null1");
            return;
        }



        Intent intent = context.getIntent();
        if(intent ==null){
            Log.e(TAG,"handleAppPushMessage is null2");
            return;
        }
        String pushMessage = intent.getStringExtra(PUSH_MSG);
        if(TextUtils.isEmpty(pushMessage)){
            Log.e(TAG,"handleAppPushMessage is null :"+pushMessage);
            return;
        }
        if(parsePushHandler !=null){
            parsePushHandler.onMessage(pushMessage);
        }

    }

    /**
     * Checks at most five running tasks. Since Android 5.0, getRunningTasks returns only the
     * caller's own tasks. Any exception, including a null packageName, is logged and yields false.
     */
    private static boolean isAppAlive(Context context, String packageName) {
        if(context ==null){
            Log.e(TAG,"isAppAlive context is null");
            return false;
        }
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> appProcesses;
            appProcesses = activityManager.getRunningTasks(5);
            if(appProcesses == null) {
                return false;
            }
            for (ActivityManager.RunningTaskInfo appProcess : appProcesses) {
                if (packageName.equals(appProcess.topActivity.getPackageName()) || packageName.equals(appProcess.baseActivity.getPackageName())) {
                    return true;
                }
            }
        }catch (Exception e){

            Log.e(TAG, "", e);
        }

        return false;
    }

    /**
     * context must not be null, because getPackageName runs before isAppAlive's own null check.
     * FLAG_ACTIVITY_NEW_TASK is needed because context may be a non-Activity context such as a
     * service.
     */
    public static void openPushMessage(Context context, String content, Class clazz){
        Intent intent = null;
        if(isAppAlive(context, context.getPackageName())){
            intent = new Intent(context, clazz);
            // CLEAR_TOP brings an existing instance of clazz forward and finishes the activities
            // above it instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Log.d(TAG,"push message :app is alive,so to mainActivity");
        }else{
            intent =  context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Log.d(TAG,"push message :app is dead,so to LoginActivity");

        }
        intent.putExtra(PUSH_MSG, content);
        context.startActivity(intent);

    }



}

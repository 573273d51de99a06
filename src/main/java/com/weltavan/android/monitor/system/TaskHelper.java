/*
 * Lists tasks as AppTaskInfo in two ways. getAppTaskInfo reads this app's own tasks through
 * ActivityManager.getAppTasks, which needs API 21, and fills activity fields only on API 23 and
 * up. getCurrentAppTaskInfo reads at most three running tasks through getRunningTasks, fills every
 * field including numRunning, and returns them most recent first.
 */
package com.weltavan.android.monitor.system;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.weltavan.android.monitor.entity.AppTaskInfo;

import java.util.ArrayList;
import java.util.List;

public class TaskHelper {
    public static final String TAG = "TaskHelper";


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static List<AppTaskInfo> getAppTaskInfo(Context context){
        ActivityManager am = (ActivityManager)context. getSystemService(Context.ACTIVITY_SERVICE);

        List<AppTaskInfo> appTaskInfos = new ArrayList<>();
        // Below Lollipop nothing is queried, and the result is an empty list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            for (ActivityManager.AppTask appTask : tasks) {
                AppTaskInfo appTaskInfo = new AppTaskInfo();
                ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
                // numRunning is never set on this path and stays 0.
                appTaskInfo.id = taskInfo.id;
                // RecentTaskInfo exposes baseActivity, topActivity and numActivities only from
                // API 23, so they stay null and 0 on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    appTaskInfo.baseActivity = taskInfo.baseActivity;
                    appTaskInfo.topActivity = taskInfo.topActivity;
                    appTaskInfo.numActivities = taskInfo.numActivities;
                }
                appTaskInfos.add(appTaskInfo);
            }
        }
        return appTaskInfos;
    }

    public static List<AppTaskInfo> getCurrentAppTaskInfo(Context context){
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Get up to three running tasks
        List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(3);
        // An empty result from getRunningTasks gives an empty list.
        List<AppTaskInfo> appTaskInfos = new ArrayList<>();
        for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
            AppTaskInfo appTaskInfo = new AppTaskInfo();
            appTaskInfo.id = taskInfo.id;
            appTaskInfo.baseActivity = taskInfo.baseActivity;
            appTaskInfo.topActivity = taskInfo.topActivity;
            appTaskInfo.numActivities = taskInfo.numActivities;
            // numRunning is filled only on this path.
            appTaskInfo.numRunning = taskInfo.numRunning;
            appTaskInfos.add(appTaskInfo);
        }
        return appTaskInfos;
    }
}

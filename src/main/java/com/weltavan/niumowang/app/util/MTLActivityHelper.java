/*
 * Logs the process ID and a count of activities in running tasks whose top activity belongs to
 * this app, as a debugging aid.
 */
package com.weltavan.niumowang.app.util;

import android.app.ActivityManager;
import android.content.Context;

import com.weltavan.android.utility.utils.app.LogUtils;

import java.util.List;

/**
 * Description : Activity 工具类
 */
public class MTLActivityHelper {
    public static final String TAG = "MTLActivityHelper";

    public static void activitySiteTest(Context context) {
        int activitySize = 0;
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads at most 100 tasks. A task whose top activity comes from another package is skipped
        // as a whole.
        List<ActivityManager.RunningTaskInfo> mRunningTaskInfos = mActivityManager.getRunningTasks(100);
        String packName = context.getPackageName();
        if (mRunningTaskInfos != null) {
            for (ActivityManager.RunningTaskInfo task : mRunningTaskInfos) {
                String currentPackName = task.topActivity.getPackageName();
                if (packName.equals(currentPackName)) {
                    // numActivities counts every activity in the task, so each matching task adds
                    // its full depth.
                    activitySize += task.numActivities;
                }
            }
        }
        int processID = android.os.Process.myPid();
        LogUtils.d(TAG, "processID = " + processID + "\nactivitySize=" + activitySize);
    }
}

/*
 * Gathers runtime information about running processes and tasks. getAppProcessInfo lists the
 * processes from ActivityManager, records each one's name, pid and uid, and then fills in CPU and
 * memory per pid. The task queries are passed straight to TaskHelper.
 */
package com.weltavan.android.monitor.system;

import android.app.ActivityManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.weltavan.android.monitor.entity.AppProcessInfoEn;
import com.weltavan.android.monitor.entity.AppTaskInfo;
import com.weltavan.android.monitor.util.CpuUtils;
import com.weltavan.android.monitor.util.MemoryUtils;

import java.util.ArrayList;
import java.util.List;

public class AppRuntimeManager {
    /**
     * Builds the list in two passes: the first creates every entry from the process list, and the
     * second looks up CPU and memory by each entry's processId.
     */
    private static List<AppProcessInfoEn> getAppProcessInfo(final Context context){
        ActivityManager am = (ActivityManager)context. getSystemService(Context.ACTIVITY_SERVICE);
        List <ActivityManager.RunningAppProcessInfo> lists = am.getRunningAppProcesses();
        List<AppProcessInfoEn> appRuntimeEns = new ArrayList<>();
        //获取活动进程信息
        for(ActivityManager.RunningAppProcessInfo info : lists){
            AppProcessInfoEn appRuntimeEn = new AppProcessInfoEn();
            appRuntimeEn.setProcessName(info.processName);
            appRuntimeEn.setProcessId(info.pid);
            appRuntimeEn.setUid(info.uid);
            // The same value is written to every entry: the pid of the collecting process.
            appRuntimeEn.setMyPid(android.os.Process.myPid());
            appRuntimeEns.add(appRuntimeEn);
        }
        // 查询内存和CPU
        for(AppProcessInfoEn appRuntimeEn:appRuntimeEns){
            appRuntimeEn.setCpu(CpuUtils.getCpuInfo(appRuntimeEn.getProcessId()));

            appRuntimeEn.setMemory(MemoryUtils.getAppMemory(context,appRuntimeEn.getProcessId()));
        }

        return appRuntimeEns;
    }



    public static List<AppTaskInfo> getAppTaskInfo(Context context){
        return TaskHelper.getAppTaskInfo(context);
    }

    public static List<AppTaskInfo> getCurrentAppTaskInfo(Context context){
        return TaskHelper.getCurrentAppTaskInfo(context);
    }

    public static List<AppProcessInfoEn> syncGetAppRuntimeInfo(final @NonNull Context context){
        // Uses the application context for the ActivityManager and memory lookups, not the
        // caller's context.
        return getAppProcessInfo(context.getApplicationContext());
    }
}

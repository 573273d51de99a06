/*
 * Returns per-process CPU and memory snapshots for running processes, delegating to
 * AppRuntimeManager.
 */
package com.weltavan.android.monitor;

import android.content.Context;

import com.weltavan.android.monitor.entity.AppProcessInfoEn;
import com.weltavan.android.monitor.system.AppRuntimeManager;

import java.util.List;

public class SystemMonitor {
    public static List<AppProcessInfoEn> getInfo(Context context){
        return AppRuntimeManager.syncGetAppRuntimeInfo(context);
    }
}

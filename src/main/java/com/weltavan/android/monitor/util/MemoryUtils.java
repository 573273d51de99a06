package com.weltavan.android.monitor.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

public class MemoryUtils {

    /**
     * The process's total PSS in KB; 0 when it cannot be read.
     */
    public static long getAppMemory(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Debug.MemoryInfo[] infos = am.getProcessMemoryInfo(new int[]{pid});
        return infos != null && infos.length > 0 && infos[0] != null ? infos[0].getTotalPss() : 0;
    }
}

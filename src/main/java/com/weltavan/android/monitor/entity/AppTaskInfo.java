/*
 * Plain snapshot of one task, written directly through public fields by TaskHelper.
 */
package com.weltavan.android.monitor.entity;

import android.content.ComponentName;

public class AppTaskInfo {
    //获取AppTaskInfo的id
    public int id;
    //基层窗口
    public ComponentName baseActivity;
    //顶部窗口
    public ComponentName topActivity;
    //堆栈里面activity的个数
    public int numActivities;
    //运行的activity个数.
    public int numRunning;

    @Override
    public String toString() {
        return "AppTaskInfo{" +
                "id=" + id +
                ", baseActivity=" + baseActivity +
                ", topActivity=" + topActivity +
                ", numActivities=" + numActivities +
                ", numRunning=" + numRunning +
                '}';
    }
}

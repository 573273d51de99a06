/*
 * Click listener that forwards to onNoDoubleClick at most once per 1000 ms for the same view id,
 * and reports every click, forwarded or not, to the Sensors analytics helper.
 */
package com.weltavan.niumowang.app.util;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

/**
 * 防重复点击的抽象点击监听器
 */

public abstract class NoDoubleClickListener implements View.OnClickListener {
    /**
     * 两次点击按钮之间的点击间隔不能少于1000毫秒
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;
    private int id = -1;

    /**
     * 子类需要重写的方法，重复点击时不会进入该方法
     */
    protected abstract void onNoDoubleClick(View v);

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        int id = v.getId();

        // A click on a view id other than the last one always passes and restarts the timer.
        if (this.id != id) {//判断是否为同一控件
            this.id = id;
            lastClickTime = currentTime;
            onNoDoubleClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The comparison is strictly greater: clicks at 0 ms and 1000 ms forward only the first,
        // and a third click at 1001 ms passes.
        if ((currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

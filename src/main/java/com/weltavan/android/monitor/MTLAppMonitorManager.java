/*
 * Monitor implementation in which each operation has no visible effect. openTestUI only logs a
 * warning, isShowUI reports false, and showLeakCanary does nothing. get() lazily creates one
 * shared instance.
 */
package com.weltavan.android.monitor;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class MTLAppMonitorManager implements IMTLAppMonitorManager {
    /**
     * volatile makes sure other threads see the fully built instance published by the
     * double-checked lock in get().
     */
    private static volatile MTLAppMonitorManager monitorManager;

    public static MTLAppMonitorManager get() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed it from creating two instances.
        if (monitorManager == null) {
            synchronized (MTLAppMonitorManager.class) {
                if (monitorManager == null) {
                    monitorManager = new MTLAppMonitorManager();
                }
            }
        }
        return monitorManager;
    }

    @Override
    public void openTestUI(Context context) {
        Log.w("appMonitor", "dont't open test ui");

    }

    @Override
    public boolean isShowUI() {
        return false;
    }

    @Override
    public void showLeakCanary(final Application application) {

    }

}

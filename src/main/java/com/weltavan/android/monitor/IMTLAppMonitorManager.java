/*
 * Contract for an app monitor that can open a test screen, report whether its UI is shown, and
 * start leak display for an Application.
 */
package com.weltavan.android.monitor;

import android.app.Application;
import android.content.Context;

public interface IMTLAppMonitorManager {
    void openTestUI(Context context);

    boolean isShowUI();

    void showLeakCanary(Application application);
}

/*
 * Holds process-wide static state: the Application set at startup, four refresh flags and one
 * shared AppEnvironment.
 */
package com.weltavan.niumowang.app;

import android.annotation.SuppressLint;
import android.app.Application;

import com.weltavan.niumowang.app.app.AppEnvironment;

public class NMWAppHelper {
    @SuppressLint("StaticFieldLeak")
    private static Application context;

    public static boolean isInitializeLoadMainUI = false;
    public static boolean isRefreshMineUI = false;
    public static boolean isRefreshAllOrderUI = false;
    public static boolean isRefreshUnPaidUI = false;

    /**
     * Call this before getContext is used, because getContext returns null until then.
     */
    public static void setContext(Application application) {
        context = application;
    }

    @Deprecated
    public static Application getContext() {
        return context;
    }

    /**
     * Created once at class load, and every getAppEnvironment call returns this same instance.
     */
    private static final AppEnvironment DEFAULT_ENV = new AppEnvironment();
    public static AppEnvironment getAppEnvironment(){return DEFAULT_ENV;}
}

package com.weltavan.android.baseapp;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

/**
 * Application base that loads multidex support when the base context is attached.
 */
public class BaseApplication extends Application {
    private static final String TAG = "baseapp:BaseApplication";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }
}

package com.weltavan.android.baseapp;

import android.app.Application;

import androidx.multidex.MultiDex;

/**
 * Application base that loads multidex support once the application is created.
 */
public class BaseApplication extends Application {
    private static final String TAG = "baseapp:BaseApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);

    }
}

package com.jaltebex.android.baseapp;

import android.app.Application;
import androidx.multidex.MultiDex;

public class BaseApplication extends Application {
    private static final String TAG = "baseapp:BaseApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        // Lets classes in secondary dex files load on runtimes without built-in multidex.
        MultiDex.install(this);
    }
}

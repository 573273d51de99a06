/*
 * Application subclass that installs MultiDex while attaching its base context and adds nothing to
 * onCreate.
 */
package com.jaltebex.android.baseapp;

import android.app.Application;
import android.content.Context;
import androidx.multidex.MultiDex;

public class BaseApplication extends Application {
    private static final String TAG = "baseapp:BaseApplication";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after super.attachBaseContext and before onCreate, so later code can load
        // classes from secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

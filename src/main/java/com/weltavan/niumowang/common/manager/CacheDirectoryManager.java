package com.weltavan.niumowang.common.manager;

import android.util.Log;

/**
 * Shared place for exceptions that a caller catches and only reports (CloseActivityReceiver).
 */
public class CacheDirectoryManager {

    private static final String TAG = "CacheDirectoryManager";

    private static final CacheDirectoryManager INSTANCE = new CacheDirectoryManager();

    public static CacheDirectoryManager getInstance() {
        return INSTANCE;
    }

    public void logException(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }
}

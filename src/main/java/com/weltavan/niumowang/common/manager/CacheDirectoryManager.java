package com.weltavan.niumowang.common.manager;

import android.content.Context;
import android.util.Log;

import com.weltavan.niumowang.app.NMWAppHelper;

import java.io.File;

/**
 * Shared place for exceptions that a caller catches and only reports (CloseActivityReceiver).
 */
public class CacheDirectoryManager {

    private static final String TAG = "CacheDirectoryManager";

    private static final CacheDirectoryManager INSTANCE = new CacheDirectoryManager();

    /**
     * The app's cache directory on external storage (null while that storage is unavailable) and
     * its private files directory; set from the app context on first use.
     */
    public File sdcardCacheDir;
    public File systemFilesDir;

    public static CacheDirectoryManager getInstance() {
        if (INSTANCE.systemFilesDir == null && NMWAppHelper.getContext() != null) {
            INSTANCE.init(NMWAppHelper.getContext());
        }
        return INSTANCE;
    }

    public void init(Context context) {
        sdcardCacheDir = context.getExternalCacheDir();
        systemFilesDir = context.getFilesDir();
    }

    public void logException(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }
}

/*
 * Holds one process-wide instance that owns two StoreLogger sinks: one for general messages under
 * rootPath plus "log", one for errors under rootPath plus "error". Both start null, and custom and
 * error drop messages while they are. setWriteFile(true) creates them once from the rootPath
 * current at that moment, so init must run before it to take effect.
 */
package com.weltavan.android.utility.logger;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

public class StorageManager {
    public final static String TAG = "StorageManager";

    static StorageManager storageManager = new StorageManager();

    /**
     * Created when file writing is first enabled, using rootPath at that moment; later changes
     * to rootPath do not move these loggers.
     */
    public StoreLogger customLogger;
    public StoreLogger errorLogger;
    boolean isWriteFile = false;
    private String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sampleapp/";

    private StorageManager() {
        if (isWriteFile) {
            customLogger = new StoreLogger(rootPath + "log");
            errorLogger = new StoreLogger(rootPath + "error");
        } else {
            customLogger = null;
            errorLogger = null;
        }
    }

    public void init(Context context) {
        // Resets rootPath to the default under external storage; the context is not read.
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sampleapp/";
    }

    public void init(String filePath) {
        // Null or empty paths are ignored. The path is joined directly to "log" and "error", so it
        // needs a trailing separator: "/data/x" gives "/data/xlog".
        if (!TextUtils.isEmpty(filePath)) {
            rootPath = filePath;
        }
    }

    public StorageManager setWriteFile(boolean isWriteFile) {
        this.isWriteFile = isWriteFile;
        // Turning the flag off keeps loggers already created, and custom and error check only that
        // a logger exists, not this flag.
        if (isWriteFile && customLogger == null) {
            customLogger = new StoreLogger(rootPath + "log");
            errorLogger = new StoreLogger(rootPath + "error");
        }
        return this;
    }

    public static StorageManager get() {
        return storageManager;
    }

    public String getRootPath() {
        return rootPath;
    }

    public void custom(String msg) {
        if (customLogger != null) {
            customLogger.save(msg);
        }
    }

    public void error(String msg) {
        if (errorLogger != null) {
            errorLogger.save(msg);
        }
    }

    public void error(Throwable tr) {
        if (tr != null) {
            // getMessage may return null, which is passed on to the error logger as is.
            error(tr.getMessage());
        }
    }
}

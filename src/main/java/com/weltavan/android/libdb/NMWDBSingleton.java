/*
 * Holds the process-wide options, the create/upgrade helper, the application context and the
 * NMWDbHelper opened from them. init stores these and builds the helper at once. getInstance
 * builds it lazily under a lock if it is still missing, and throws NMWDbException when init never
 * supplied options and a helper. Callers then take readable or writable SQLiteDatabase objects
 * from that one helper.
 */
package com.weltavan.android.libdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.weltavan.android.libdb.base.ILibDbOperateHelper;
import com.weltavan.android.libdb.base.NMWDbHelper;
import com.weltavan.android.libdb.exception.NMWDbException;
import com.weltavan.android.libdb.utils.LibDbLog;

public class NMWDBSingleton {
    final public static String TAG = "NMWDbSingleton";

    private static NMWDBSingleton ourInstance = new NMWDBSingleton();

    LibDbOption libDbOption;
    ILibDbOperateHelper iLibDbOperateHelper;
    NMWDbHelper nmwDbHelper;
    Context applicationContext;

    public static NMWDBSingleton getInstance() {
        if (ourInstance.nmwDbHelper == null) {
            synchronized (lock) {
                // Checked again inside the lock so that two threads racing past the outer check do
                // not both build a helper.
                if (ourInstance.nmwDbHelper == null) {
                    ourInstance.initNMWDbHelper();
                }
            }
        }
        return ourInstance;
    }

    private NMWDBSingleton() {
    }

    public static void init(Context context, LibDbOption libDbOption, ILibDbOperateHelper iLibDbOperateHelper) {
        ourInstance.libDbOption = libDbOption;
        ourInstance.iLibDbOperateHelper = iLibDbOperateHelper;
        // Keeping the application context stops the long-lived helper from holding a shorter-lived
        // context such as an Activity.
        ourInstance.applicationContext = context.getApplicationContext();
        ourInstance.initNMWDbHelper();
    }

    private void initNMWDbHelper() {
        if (libDbOption == null || iLibDbOperateHelper == null) {
            LibDbLog.e(TAG, "LibDbOption or LibDbOperateHelper not null");
            throw new NMWDbException("LibDbOption or LibDbOperateHelper not null");
        }
        // A second init updates the stored options but keeps the first helper, so a new name or
        // version does not take effect.
        if (nmwDbHelper == null) {
            nmwDbHelper = new NMWDbHelper(applicationContext, libDbOption, iLibDbOperateHelper);
        }
    }

    public boolean insert(String sql) {
        if (nmwDbHelper == null) {
            LibDbLog.e(TAG, "nwmDbHelper is null");
            return false;
        }
        // Runs the given SQL as it stands. true means only that execSQL did not throw.
        nmwDbHelper.getWritableDatabase().execSQL(sql);
        return true;
    }

    public void close() {
        try {
            // Errors are logged, not thrown. SQLiteOpenHelper reopens the database on the next get
            // call.
            nmwDbHelper.close();
        } catch (Exception e) {
            LibDbLog.e(TAG, "fail to close dbhelper", e);
        }
    }

    public SQLiteDatabase getReadDatebase() {
        return nmwDbHelper.getReadableDatabase();
    }

    public SQLiteDatabase getWriteDatebase() {
        return nmwDbHelper.getWritableDatabase();
    }

    final private static Object lock = new Object();
}

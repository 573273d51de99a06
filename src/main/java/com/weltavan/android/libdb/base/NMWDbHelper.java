/*
 * Opens the database through SQLiteOpenHelper with the name and version from LibDbOption, and
 * forwards the create and upgrade callbacks to an ILibDbOperateHelper. An upgrade runs the
 * helper's onUpgrade and then this class's onCreate, so whatever the upgrade drops is rebuilt
 * inside the same SQLiteOpenHelper transaction.
 */
package com.weltavan.android.libdb.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.weltavan.android.libdb.LibDbOption;
import com.weltavan.android.libdb.utils.LibDbLog;

public class NMWDbHelper extends SQLiteOpenHelper {

    ILibDbOperateHelper iLibDbOperateHelper;
    LibDbOption libDbOption;

    public NMWDbHelper(Context context, LibDbOption libDbOption, ILibDbOperateHelper iLibDbOperateHelper) {
        // A null cursor factory selects SQLite's default cursors. SQLiteOpenHelper calls onUpgrade
        // only when the stored version is lower than this one.
        super(context, libDbOption.getDbName(), null, libDbOption.getDbVersionCode());
        this.libDbOption = libDbOption;
        this.iLibDbOperateHelper = iLibDbOperateHelper;
    }

    public static final String TAG = "NMWDbHelper";

    @Override
    public void onCreate(SQLiteDatabase db) {
        LibDbLog.i(TAG, "start onCreate db");
        if (iLibDbOperateHelper != null) {
            iLibDbOperateHelper.onCreate(db);
        } else {
            LibDbLog.e(TAG, "LibDbOperateHelper is null ,so don't anything");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (iLibDbOperateHelper != null) {
            LibDbLog.i(TAG, "start onUpgrade db");
            iLibDbOperateHelper.onUpgrade(db, oldVersion, newVersion);
            // Rebuilds the tables after the drops. With NMWDbSqlOperateHelper, going from version
            // 1 to 2 drops every listed table and creates it again empty.
            onCreate(db);
        } else {
            LibDbLog.e(TAG, "LibDbOperateHelper is null ,so don't anything");
        }
    }
}

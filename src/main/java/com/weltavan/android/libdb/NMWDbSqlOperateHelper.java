/*
 * Supplies the create and upgrade steps as lists of SQL statements. The lists are either built by
 * NMWAnnotationHelper from annotated table classes or passed in directly. NMWDbHelper calls
 * onCreate for a new database. On a version bump it calls onUpgrade and then onCreate, so tables
 * are dropped and then rebuilt in list order.
 */
package com.weltavan.android.libdb;

import android.database.sqlite.SQLiteDatabase;

import com.weltavan.android.libdb.base.ILibDbOperateHelper;
import com.weltavan.android.libdb.utils.LibDbLog;
import com.weltavan.android.libdb.utils.NMWAnnotationHelper;

import java.util.ArrayList;
import java.util.List;

public class NMWDbSqlOperateHelper implements ILibDbOperateHelper {

    final static String TAG = "NMWDbSqlOperateHelper";

    List<String> createTableSqls;
    List<String> deleteTableSqls;

    public NMWDbSqlOperateHelper(List<String> tableClassName) {
        createTableSqls = new ArrayList<>();
        deleteTableSqls = new ArrayList<>();
        // A class that fails to load or generate is logged and skipped. If the create call
        // succeeds but the drop call throws, the two lists fall out of step.
        for (String className : tableClassName) {
            Class clazz;
            try {
                clazz = Class.forName(className);
                createTableSqls.add(NMWAnnotationHelper.generateCreateTableSql(clazz));
                deleteTableSqls.add(NMWAnnotationHelper.generateDropTableSql(clazz));
            } catch (Exception e) {
                LibDbLog.e(TAG, " class.forName fail：" + className);
            }
        }
    }

    public NMWDbSqlOperateHelper(List<String> createTableSqls, List<String> deleteTableSqls) {
        // Stores the caller's lists as given, so later changes the caller makes to them show up
        // here.
        this.createTableSqls = createTableSqls;
        this.deleteTableSqls = deleteTableSqls;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (createTableSqls != null && createTableSqls.size() > 0) {
            for (String sql : createTableSqls) {
                db.execSQL(sql);
            }
        } else {
            LibDbLog.w(TAG, "create sql is empty,so don't create db");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (deleteTableSqls != null && deleteTableSqls.size() > 0) {
            // Both version numbers are ignored, and every listed drop runs on any upgrade.
            for (String sql : deleteTableSqls) {
                db.execSQL(sql);
            }
        } else {
            LibDbLog.w(TAG, "delete sql is empty,so don't delete ever");
        }

    }

}

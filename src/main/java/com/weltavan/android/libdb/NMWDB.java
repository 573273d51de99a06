/*
 * Declares a database description made of a version code and name, a scan package, create and
 * upgrade hooks, and the lists of drop and create SQL.
 */
package com.weltavan.android.libdb;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public interface NMWDB {

    int getDbVersionCode();

    String getDbVersionName();

    String getScanPackage();

    boolean onCreate(SQLiteDatabase db);

    boolean onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    List<String> getDeleteTableSqls();

    List<String> getCreateTableSqls();
}

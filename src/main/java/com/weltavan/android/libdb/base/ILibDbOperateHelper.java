/*
 * Callbacks that NMWDbHelper forwards from SQLiteOpenHelper, used to create tables or handle a
 * version upgrade.
 */
package com.weltavan.android.libdb.base;

import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库回调关系
 */

public interface ILibDbOperateHelper {

    void onCreate(SQLiteDatabase db);

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}

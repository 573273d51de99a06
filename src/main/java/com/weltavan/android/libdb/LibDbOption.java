/*
 * Collects what LibDb.init hands to NMWDbHelper and NMWDbSqlOperateHelper: the database file name,
 * the schema version, a scan package and fully qualified table class names. Setters return this so
 * calls can chain. The version goes to SQLiteOpenHelper, so raising it triggers the
 * drop-and-recreate upgrade.
 */
package com.weltavan.android.libdb;

import java.util.ArrayList;
import java.util.List;

public class LibDbOption {
    String dbName;
    int dbVersionCode;
    String scanPackage;
    List<String> tableClassName;

    public LibDbOption() {
        // Defaults to a database named "libDb" at version 1 with no scan package.
        this("libDb", 1);
    }

    public LibDbOption(String dbName, int dbVersionCode) {
        this(dbName, dbVersionCode, null);
    }

    public LibDbOption(String dbName, int dbVersionCode, String scanPackage) {
        this.dbName = dbName;
        this.dbVersionCode = dbVersionCode;
        this.scanPackage = scanPackage;
        this.tableClassName = new ArrayList<String>();
    }

    /**
     * Names must be fully qualified, since NMWDbSqlOperateHelper loads each one with
     * Class.forName.
     */
    public LibDbOption addTableClassName(String clazzName) {
        tableClassName.add(clazzName);
        return this;
    }

    public LibDbOption setDbName(String dbName) {
        this.dbName = dbName;
        return this;
    }

    public LibDbOption setDbVersionCode(int dbVersionCode) {
        this.dbVersionCode = dbVersionCode;
        return this;
    }

    public LibDbOption setScanPackage(String scanPackage) {
        this.scanPackage = scanPackage;
        return this;
    }

    public int getDbVersionCode() {
        return dbVersionCode;
    }

    public String getDbName() {
        return dbName;
    }
}

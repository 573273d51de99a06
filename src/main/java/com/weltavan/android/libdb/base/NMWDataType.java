/*
 * Lists the column types an NMWColumns annotation may declare. toString returns the stored SQL
 * type word, so INTEGER gives "INTEGER".
 */
package com.weltavan.android.libdb.base;

public enum NMWDataType {
    INTEGER("INTEGER"),
    BOOL("BOOL"),
    TEXT("TEXT");



    NMWDataType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    String name;
}

package com.weltavan.android.libdb.base;

import android.content.ContentValues;

import java.io.Serializable;

/**
 * Wraps ContentValues behind a Serializable type so it can travel inside LibData.
 */
public class NMWContentValues implements Serializable {
    final ContentValues contentValues = new ContentValues();


    public void put(String s, String longTime) {
        contentValues.put(s, longTime);
    }

    public void put(String k, byte[] bytes) {
        contentValues.put(k, bytes);
    }

    public void put(String contentValuesKey, long contentValuesValue) {
        contentValues.put(contentValuesKey, contentValuesValue);
    }

    /**
     * Returns the live instance, not a copy, so later puts change what it holds.
     */
    public ContentValues getContentValues() {
        return contentValues;
    }

}

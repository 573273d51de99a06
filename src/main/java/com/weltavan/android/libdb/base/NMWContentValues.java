/*
 * Wraps an Android ContentValues so that a row can be Java-serialized, for example inside
 * LibDb.LibData. The field is transient, so writeObject and readObject carry it by hand as a count
 * followed by key and value pairs. The put methods accept only String, byte[] and long values.
 */
package com.weltavan.android.libdb.base;

import android.content.ContentValues;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class NMWContentValues implements Serializable {
    /**
     * Default serialization skips this field, so readObject must rebuild it before anything is put
     * into it.
     */
    transient ContentValues contentValues = new ContentValues();


    public void put(String s, String longTime) {
        contentValues.put(s, longTime);
    }

    public void put(String k, byte[] bytes) {
        contentValues.put(k, bytes);
    }

    public void put(String contentValuesKey, long contentValuesValue) {
        contentValues.put(contentValuesKey, contentValuesValue);
    }

    public ContentValues getContentValues() {
        return contentValues;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // Writes the pair count first. Two entries give 2, then key1, value1, key2, value2.
        out.writeInt(contentValues.size());
        for (String key : contentValues.keySet()) {
            out.writeObject(key);
            out.writeObject(contentValues.get(key));
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        contentValues = new ContentValues();
        // Reads back exactly the count that was written, so the stream layout must match
        // writeObject.
        for (int i = in.readInt(); i > 0; i--) {
            String key = (String) in.readObject();
            Object value = in.readObject();
            if (value instanceof byte[]) {
                contentValues.put(key, (byte[]) value);
            } else if (value instanceof Long) {
                contentValues.put(key, (Long) value);
            } else {
                // Any value that is not a byte[] or a Long is cast to String. Null values pass the
                // cast, but other types added through getContentValues() would throw
                // ClassCastException here.
                contentValues.put(key, (String) value);
            }
        }
    }

}

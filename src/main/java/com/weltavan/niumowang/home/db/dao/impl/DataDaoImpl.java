/*
 * Reads and writes DataTb records in dataTable through LibDb, keeping the payload as a byte blob.
 * getData builds a WHERE clause from type and siteOID and maps the newest matching row to a
 * DataTb, or returns null. insert and delete both write a whole row through LibDb.asyncReplace;
 * delete differs only by writing an empty payload. batchInsert runs insert once for each element.
 */
package com.weltavan.niumowang.home.db.dao.impl;

import android.database.Cursor;

import com.weltavan.android.libdb.LibDb;
import com.weltavan.android.libdb.base.NMWContentValues;
import com.weltavan.niumowang.home.db.dao.DataDao;
import com.weltavan.niumowang.home.db.vo.DataTb;

import java.util.List;

public class DataDaoImpl implements DataDao{
    public static final String TAG = "DataDaoImpl";

    @Override
    public DataTb getData(String siteOID, String type){
        String[] columns = {"siteOID", "type", "datas", "_create_time", "_update_time"};
        // single quotes are doubled so the values stay inside their SQL string literals
        String selections = "type = '" + String.valueOf(type).replace("'", "''")
                + "' and siteOID = '" + String.valueOf(siteOID).replace("'", "''") + "'";
        Cursor cursor = null;
        DataTb tb = null;
        try {
            // The query is ordered by _update_time descending and capped at 1, so when several
            // rows match, only the most recently updated one is read.
            cursor = LibDb.query("dataTable", columns, selections, "_update_time desc", 1);
            // A null cursor, a thrown query or zero rows all leave tb null for the caller.
            if (cursor != null && cursor.getCount() >= 1) {
                cursor.moveToFirst();
                tb = new DataTb();
                // Errors while reading columns are swallowed, so the caller can receive a DataTb
                // holding only the fields set before the failing column.
                try {
                    tb.setSiteOID(cursor.getString(cursor.getColumnIndex("siteOID")));
                    tb.setType(cursor.getString(cursor.getColumnIndex("type")));
                    byte[] bytes = cursor.getBlob(cursor.getColumnIndex("datas"));
                    // Decodes with the platform default charset, the same one getBytes() uses in
                    // insert.
                    String dataString = new String(bytes);
                    tb.setDatas(dataString);
                    tb.setCreateTime(cursor.getLong(cursor.getColumnIndex("_create_time")));
                    tb.setUpdateTime(cursor.getLong(cursor.getColumnIndex("_update_time")));
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        }

        // Runs on every path, including after a thrown query, so cursor may still be null here.
        LibDb.closeCursor(cursor);
        return tb;
    }

    @Override
    public boolean insert(DataTb tb){
        NMWContentValues values = new NMWContentValues();
        values.put("type", tb.getType());
        // A null tb or a null datas value throws NullPointerException here, before anything is
        // written.
        values.put("datas", tb.getDatas().getBytes());
        values.put("siteOID", tb.getSiteOID());
        values.put("_create_time", tb.createTime);
        values.put("_update_time", tb.updateTime);
        return LibDb.asyncReplace("dataTable", values);
    }

    @Override
    public boolean delete(DataTb tb){
        NMWContentValues values = new NMWContentValues();
        values.put("type", tb.getType());
        // The key columns and timestamps match insert, but datas is written as an empty byte array
        // instead of the record's payload.
        values.put("datas", "".getBytes());
        values.put("siteOID", tb.getSiteOID());
        values.put("_create_time", tb.createTime);
        values.put("_update_time", tb.updateTime);
        return LibDb.asyncReplace("dataTable", values);
    }

    @Override
    public boolean batchInsert(List<DataTb> tb){
        boolean insert=true;
        for (DataTb dataTb:tb){
            // The non-short-circuit & keeps calling insert after a failure. The result is true
            // only if every call returned true, and it stays true for an empty list.
            insert=insert&insert(dataTb);
        }
        return insert;
    }
}

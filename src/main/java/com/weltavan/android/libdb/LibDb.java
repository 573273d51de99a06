/*
 * Static entry point to one SQLite database. init passes the options and an ILibDbOperateHelper to
 * NMWDBSingleton, which opens the SQLiteOpenHelper, and replace, query and close then reach the
 * database through that singleton. init must run first, because getInstance throws NMWDbException
 * while no options or helper are set. asyncReplace wraps a table name and a row in a LibData
 * message, so the static Handler runs the same replace later on its looper thread.
 */
package com.weltavan.android.libdb;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import com.weltavan.android.libdb.base.ILibDbOperateHelper;
import com.weltavan.android.libdb.base.NMWContentValues;
import com.weltavan.android.libdb.utils.LibDbLog;
import com.weltavan.android.libdb.utils.NMWAnnotationHelper;

import java.io.Serializable;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public class LibDb {

    static final int WHAT_REPLACE_DATA = 100;

    final static public String TAG = "LibDb";

    public static final void init(Context context, LibDbOption libDbOption) {
        // The default helper turns each class name listed in the options into create and drop
        // statements, so classes must be added to the options before this call.
        init(context, libDbOption, new NMWDbSqlOperateHelper(libDbOption.tableClassName));
    }

    public static final void init(Context context, LibDbOption libDbOption, ILibDbOperateHelper iLibDbOperateHelper) {
        NMWDBSingleton.init(context, libDbOption, iLibDbOperateHelper);
    }

    public static final void close() {
        NMWDBSingleton.getInstance().close();
    }

    public static boolean insert(Object object) {
        NMWAnnotationHelper.generateInsertSql(object);
        return false;
    }

    public static boolean replace(String table, NMWContentValues contenteValues) {
        if (contenteValues == null) {
            LibDbLog.e(TAG, "contentvalues is null");
            return false;
        }
        LibDbLog.i(TAG, "replace table=" + table + " contenteValues:");
        // SQLiteDatabase.replace returns the new row ID, or -1 on error, so any non-negative ID
        // counts as success.
        return NMWDBSingleton.getInstance().getWriteDatebase().replace(table, "", contenteValues.getContentValues()) >= 0;
    }

    public static boolean asyncReplace(String table, NMWContentValues contentValues) {
        // Returns true once the message is sent, and the result of the later replace never reaches
        // the caller.
        Message message = handler.obtainMessage(WHAT_REPLACE_DATA);
        final LibData libData = new LibData();
        libData.nmwContentValues = contentValues;
        libData.table = table;
        message.obj = libData;
        handler.sendMessage(message);
        return true;
    }

    static BlockingQueue<LibData> replaceDataQueue = new LinkedBlockingDeque<>();

    /**
     * A Handler built without a Looper binds to the thread that first loads the LibDb class, so
     * queued replaces run there one at a time, in send order.
     */
    static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_REPLACE_DATA) {
                try {
                    // Messages that carry no LibData payload are dropped without logging.
                    if (msg.obj == null || !(msg.obj instanceof LibData)) {
                        return;
                    }
                    LibData libData = (LibData) msg.obj;
                    LibDbLog.i(TAG, "aysnc replace_data");
                    replace(libData.table, libData.nmwContentValues);
                } catch (Exception e) {
                    LibDbLog.e(TAG, "aysnc replace_data fail", e);
                }
            }
        }
    };

    public static class LibData implements Serializable {
        String table;
        NMWContentValues nmwContentValues;
    }

    public static Cursor query(String table, String[] columns, String selection, String orderBy, int limit) {
        // The limit becomes a string clause, so 20 gives "20". selectionArgs is null, so selection
        // must carry its values inline.
        return NMWDBSingleton.getInstance().getReadDatebase().query(table, columns, selection, null, null, null, orderBy, "" + limit);
    }


    public static void closeCursor(Cursor cursor) {
        // Null or already closed cursors are skipped, so a finally block can call this without
        // checks.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}

/*
 * Adds update-time and create-time column names to the _id and _count names from BaseColumns.
 */
package com.weltavan.android.libdb.base;

import android.provider.BaseColumns;

public interface NMWBaseColumns extends BaseColumns {
    static final String UPDATE_TIME = "_update_time";
    static final String CREATE_TIME = "_create_time";

}

package com.weltavan.android.libdb.base;

import com.weltavan.android.libdb.annotation.NMWColumns;

/**
 * Base of every table row: the auto-increment _id and the create/update timestamps (ms). The
 * fields are public so that the table generator, which reads public inherited fields, finds them.
 */
public class NMWBaseDbModel {

    @NMWColumns(name = NMWBaseColumns._ID, type = NMWDataType.INTEGER, isPrimaryKey = true, isAutoIncrement = true)
    public long _id;

    @NMWColumns(name = NMWBaseColumns.CREATE_TIME, type = NMWDataType.INTEGER)
    public long createTime;

    @NMWColumns(name = NMWBaseColumns.UPDATE_TIME, type = NMWDataType.INTEGER)
    public long updateTime;

    public long getId() {
        return _id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}

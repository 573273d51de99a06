/*
 * Read-only row range of a zone, which can be copied shallowly through clone.
 */
package com.weltavan.niumowang.app.entity.api;

import com.weltavan.niumowang.app.entity.internal.ISeat;

import java.io.Serializable;

/**
 * One row (or run of rows) of a zone, picked in the seek-seat dialog.
 */
public class RowEn implements ISeat, Serializable {

    private String seatDesc;
    private String startRow;
    private String endRow;

    @Override
    public String getSeatDesc() {
        return this.seatDesc;
    }

    public String getStartRow() {
        return startRow;
    }

    public String getEndRow() {
        return endRow;
    }

    @Override
    public RowEn clone() {
        RowEn rowEn;
        try {
            // Object.clone copies the object field by field and shares the immutable strings. If
            // the copy is refused, null is returned instead of the exception.
            rowEn = (RowEn) super.clone();
        } catch (CloneNotSupportedException e) {
            rowEn = null;
        }
        return rowEn;
    }
}

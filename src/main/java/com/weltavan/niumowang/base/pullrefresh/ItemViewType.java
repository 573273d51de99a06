package com.weltavan.niumowang.base.pullrefresh;

/**
 * View types of the rows BaseBothEndRecyclerViewAdapter adds around the data rows. Data rows must
 * use other codes.
 */
public enum ItemViewType {
    Header(-1001),
    Footer(-1002);

    public final int code;

    ItemViewType(int code) {
        this.code = code;
    }
}

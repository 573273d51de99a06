package com.weltavan.niumowang.adapter;

/**
 * View types of the header and footer rows BaseBothEndRecyclerViewAdapter adds; data rows use
 * other values.
 */
public enum ViewType {
    Header(-2001),
    Footer(-2002);

    public final int value;

    ViewType(int value) {
        this.value = value;
    }
}

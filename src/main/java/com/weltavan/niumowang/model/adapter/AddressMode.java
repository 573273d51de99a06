package com.weltavan.niumowang.model.adapter;

/**
 * How the address list shows and handles its rows: plain with the default marked, editable, or
 * picking one address.
 */
public enum AddressMode {
    NORMAL,
    EDIT,
    SELECT
}

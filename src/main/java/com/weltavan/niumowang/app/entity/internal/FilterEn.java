/*
 * Three plain filter kinds, price, venue and type, with no data attached.
 */
package com.weltavan.niumowang.app.entity.internal;

public enum FilterEn {
    PRICE,
    VENUE,
    TYPE
}

/*
 * Holds the paging counters of a list reply: count, length and offset.
 */
package com.weltavan.niumowang.entity.base;

public class PageEn {
    public int count;
    public int length;
    public int offset;
}

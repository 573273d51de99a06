package com.weltavan.niumowang.app.entity;

/**
 * Kind of a search result entry, read from its "searchType" field; getName is that field's value.
 */
public enum SearchType {
    SHOW,
    ARTIST,
    VENUE;

    public String getName() {
        return name();
    }
}

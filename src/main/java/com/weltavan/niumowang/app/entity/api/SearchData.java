/*
 * Serializable holder exposing one search type for reading; this class has no setter or
 * constructor that assigns it.
 */
package com.weltavan.niumowang.app.entity.api;

import com.weltavan.niumowang.app.entity.SearchType;

import java.io.Serializable;

public class SearchData implements Serializable {

    private SearchType searchType;


    public SearchType getSearchType() {
        return this.searchType;
    }

}

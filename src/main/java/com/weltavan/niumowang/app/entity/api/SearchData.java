package com.weltavan.niumowang.app.entity.api;

import com.weltavan.niumowang.app.entity.SearchType;

/**
 * Only the result type is read from each search entry.
 */
public class SearchData {

    private SearchType searchType;


    public SearchType getSearchType() {
        return this.searchType;
    }

}

/*
 * Serializable search-page payload holding hot keywords and hot activities; both lists start as
 * null, so the getters return null when a list was never filled.
 */
package com.weltavan.niumowang.show.entity.api;

import java.io.Serializable;
import java.util.List;

public class SearchIndexEn implements Serializable {

    private List<SearchHotKeywordEn> hotKeywords = null;
    private List<SearchHotActivityEn> hotActivities = null;

    public List<SearchHotActivityEn> getHotActivities() {
        return hotActivities;
    }

    public List<SearchHotKeywordEn> getHotKeywords() {
        return hotKeywords;
    }

}

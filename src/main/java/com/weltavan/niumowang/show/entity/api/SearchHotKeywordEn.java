/*
 * Serializable hot search keyword with a settable label; keyword starts as an empty string and
 * label as SearchHotWordLabel.NONE, so a new entry carries no label.
 */
package com.weltavan.niumowang.show.entity.api;

import com.weltavan.niumowang.show.entity.SearchHotWordLabel;

import java.io.Serializable;

public class SearchHotKeywordEn implements Serializable {
    private String keyword = "";

    public String getKeyword() {
        return keyword;
    }

    public SearchHotWordLabel getLabel() {
        return label;
    }

    public void setLabel(SearchHotWordLabel label) {
        this.label = label;
    }

    private SearchHotWordLabel label = SearchHotWordLabel.NONE;
}

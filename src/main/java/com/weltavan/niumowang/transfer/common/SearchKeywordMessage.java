/*
 * Carries a search keyword, trimmed of outer whitespace, with its source string; a null keyword
 * throws.
 */
package com.weltavan.niumowang.transfer.common;

public class SearchKeywordMessage {
    public final String keyword;

    public final String source;

    public SearchKeywordMessage(String keyword, String source) {
        this.keyword = keyword.trim();
        this.source = source;
    }
}

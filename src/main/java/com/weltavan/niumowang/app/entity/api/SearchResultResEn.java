/*
 * Serializable page of search results holding pagination, a recommendation type, recommended
 * shows, search data and a last-page flag. The class has only getters, which return the stored
 * references as they are, so the lists and objects may be null.
 */
package com.weltavan.niumowang.app.entity.api;

import com.weltavan.niumowang.app.entity.SearchRecommendType;

import java.io.Serializable;
import java.util.List;

public class SearchResultResEn implements Serializable {

    private PageEn pagination;
    private SearchRecommendType recommendType;
    private boolean isLastPage;
    private List<ShowEn> recommend;
    private List<SearchData> searchData;

    /**
     * Defaults to false when the flag is never set.
     */
    public boolean isLastPage() {
        return isLastPage;
    }


    public List<ShowEn> getRecommend() {
        return recommend;
    }

    public PageEn getPagination() {
        return this.pagination;
    }

    public SearchRecommendType getRecommendType() {
        return recommendType;
    }

    public List<SearchData> getSearchData() {
        return this.searchData;
    }

}

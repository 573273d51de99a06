/*
 * Declares the data operations behind show-category filtering: categories for a city, the price
 * filter, the search config, site cities and venues. Each operation delivers its result
 * asynchronously through a ResponseListener. Two further methods record a selected show type and
 * tag, or apply that selection to loaded categories.
 */
package com.weltavan.niumowang.app.model;

import com.weltavan.niumowang.app.entity.ShowCategoryEn;
import com.weltavan.niumowang.app.entity.api.FilterSiteEn;
import com.weltavan.niumowang.app.entity.api.FilterVenueEn;
import com.weltavan.niumowang.app.entity.api.ShowFilterPriceTagsEn;
import com.weltavan.niumowang.app.entity.api.ShowFilterTypes;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;

import java.util.List;

public interface IShowCategoryModel {
    void getShowCategoryData(String cityId, ResponseListener<List<ShowCategoryEn>> responseListener);

    /**
     * Only records the pair. In ShowCategoryModel it is applied when getShowCategoryData next
     * loads categories.
     */
    void setSelectShowTypeAndTagId(int showType, String tagId);

    void setSelectCategoryTagId(int showType, String tagId);

    void getSearchPrice(ResponseListener<ShowFilterTypes> responseListener);

    /**
     * The same price request, read as the price filter's tags and range.
     */
    void getSearchPriceTags(ResponseListener<ShowFilterPriceTagsEn> responseListener);

    void getSearchConfig(int showType, String cityId, ResponseListener<List<ShowFilterTypes>> responseListener);

    void getSiteCity(String cityId, ResponseListener<List<FilterSiteEn>> responseListener);

    /**
     * In ShowCategoryModel, site is sent as the showType query value.
     */
    void getSiteVenue(BaseFilterParams filterParams, String cityId, int site, ResponseListener<List<FilterVenueEn>> responseListener);
}

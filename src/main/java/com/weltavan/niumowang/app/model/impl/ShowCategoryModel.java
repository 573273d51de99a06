/*
 * Implements the category filter model by issuing GET requests to recommend-service paths through
 * the inherited netClient. Each response envelope is parsed into entities and forwarded together
 * with data.comments. Parsing and delivery happen only when a listener was given. The category
 * list from getShowCategoryData is cached, and the selection stored by setSelectShowTypeAndTagId
 * is applied to it before the listener runs. So setting the selection before loading makes it
 * appear in the delivered list, while setSelectCategoryTagId acts only on a list that has already
 * loaded.
 */
package com.weltavan.niumowang.app.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.UrlStringUtils;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.ShowCategoryEn;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.FilterSiteEn;
import com.weltavan.niumowang.app.entity.api.FilterVenueEn;
import com.weltavan.niumowang.app.entity.api.ShowFilterType;
import com.weltavan.niumowang.app.entity.api.ShowFilterPriceTagsEn;
import com.weltavan.niumowang.app.entity.api.ShowFilterTypes;
import com.weltavan.niumowang.app.model.IShowCategoryModel;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ShowCategoryModel extends NMWModel implements IShowCategoryModel {

    /**
     * Replaced on each successful category load; setSelectCategoryTagId mutates the tag objects
     * inside it.
     */
    private List<ShowCategoryEn> mShowCategoryEns;
    private List<ShowFilterTypes> mShowFilterType;
    /**
     * Stays 0 and null until setSelectShowTypeAndTagId is called. With a null tag id, only tags
     * whose own id is null end up selected.
     */
    private int mShowType;
    private String mMarketingTagId;

    public ShowCategoryModel(Context context) {
        super(context);
    }

    @Override
    public void getSearchConfig(int showType, String cityId, ResponseListener<List<ShowFilterTypes>> responseListener) {
        // The show type is formatted into the path, while cityId goes through wrapParams rather
        // than the format string.
        String url = BaseApiHelper.getRecommendUrl(String.format("/pub/show/v1/search_config?showType=%d",showType));

        HashMap<String, Object> params = new HashMap<>();
        params.put("cityId",cityId);
        url = UrlStringUtils.INSTANCE.wrapParams(url, params);
        netClient.get(url, new BaseEnResponseListener(responseListener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> data) {
                if (responseListener != null) {
                    // Parsing is skipped when no listener was given, so mShowFilterType is updated
                    // only on calls that have one.
                    mShowFilterType = BaseApiHelper.convertString2ListFromData(data, ShowFilterTypes.class);
                    responseListener.onSuccess(mShowFilterType, data.comments);
                }
            }
        });
    }

    @Override
    public void getSearchPriceTags(ResponseListener<ShowFilterPriceTagsEn> responseListener) {
        // Same request as getSearchPrice; only the class the payload is converted into differs.
        getSearchPrice(ShowFilterPriceTagsEn.class, responseListener);
    }

    @Override
    public void getSearchPrice(ResponseListener<ShowFilterTypes> responseListener) {
        getSearchPrice(ShowFilterTypes.class, responseListener);
    }

    /**
     * The price filter answer, read as the form the caller asks for.
     */
    private <T> void getSearchPrice(Class<T> type, ResponseListener<T> responseListener) {
        String url = BaseApiHelper.getRecommendUrl(String.format("/pub/show/v1/prices"));
        netClient.get(url, new BaseEnResponseListener(responseListener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> data) {
                if (responseListener != null) {
                    // The payload is extracted from the envelope first and then converted into the
                    // class the caller chose.
                    T priceCategory = BaseApiHelper.convertString2Object(BaseApiHelper.getData(data), type);

                    responseListener.onSuccess(priceCategory, data.comments);
                }
            }
        });
    }

    @Override
    public void getShowCategoryData(String cityId, ResponseListener<List<ShowCategoryEn>> responseListener) {
        String url = BaseApiHelper.getRecommendUrl(String.format("/pub/show/v1/find_show_type?cityId=%s", cityId));
        netClient.get(url, new BaseEnResponseListener(responseListener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> data) {
                if (responseListener != null) {
                    // The selection is applied before onSuccess so that the delivered tags already
                    // carry their selected flags.
                    mShowCategoryEns = BaseApiHelper.convertString2ListFromData(data, ShowCategoryEn.class);
                    setSelectCategoryTagId(mShowType, mMarketingTagId);
                    responseListener.onSuccess(mShowCategoryEns, data.comments);
                }
            }
        });
    }

    @Override
    public void getSiteCity(String cityId, ResponseListener<List<FilterSiteEn>> responseListener) {
        String url = BaseApiHelper.getRecommendUrl("/pub/show/v1/site_city");
        HashMap<String, Object>  params = new HashMap<>();
        params.put("cityId",cityId);
        url = UrlStringUtils.INSTANCE.wrapParams(url,params);

        netClient.get(url, new BaseEnResponseListener(responseListener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> data) {
                if (responseListener != null) {
                    BaseListEn<FilterSiteEn> baseListEn = BaseApiHelper.convertString2BaseListEnFromData(data, FilterSiteEn.class);
                    // If the list envelope cannot be built, the listener gets no success call for
                    // this response.
                    if (baseListEn != null) {
                        responseListener.onSuccess(baseListEn.data, data.comments);
                    }
                }
            }
        });
    }

    @Override
    public void getSiteVenue(BaseFilterParams filterParams, String cityId, int site, ResponseListener<List<FilterVenueEn>> responseListener) {
        // Example: offset 0, length 20, cityId "1", site 3 gives
        // venues?offset=0&length=20&cityId=1&showType=3. Length uses %s, so any type formats.
        String url = BaseApiHelper.getRecommendUrl(String.format("/pub/show/v1/venues?offset=%d&length=%s&cityId=%s&showType=%d"
                , filterParams.offset, filterParams.length, cityId, site));

        netClient.get(url, new BaseEnResponseListener(responseListener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> data) {
                if (responseListener != null) {
                    BaseListEn<FilterVenueEn> baseListEn = BaseApiHelper.convertString2BaseListEnFromData(data, FilterVenueEn.class);
                    if (baseListEn != null) {
                        responseListener.onSuccess(baseListEn.data, data.comments);
                    }
                }
            }
        });
    }

    @Override
    public void setSelectCategoryTagId(int showType, String tagId) {
        // Returns when nothing is cached yet, for example before the first category load.
        if (ArrayUtils.isEmpty(mShowCategoryEns)) return;

        for (ShowCategoryEn showCategoryEn : mShowCategoryEns) {
            List<ShowFilterType> tags = showCategoryEn.getTags();
            // Only categories of the given show type are touched. In each, exactly the tags whose
            // id equals tagId become selected and all others are cleared. For example, with tagId
            // "7", tags "5" and "7" become false and true.
            if (showCategoryEn.getShowType() == showType && ArrayUtils.isNotEmpty(tags)) {
                for (ShowFilterType tag : tags) {
                    tag.setSelect(TextUtils.equals(tag.getTagId(), tagId));
                }
            }
        }
    }

    @Override
    public void setSelectShowTypeAndTagId(int showType, String marketingTagId) {
        mMarketingTagId = marketingTagId;
        mShowType = showType;
    }

}

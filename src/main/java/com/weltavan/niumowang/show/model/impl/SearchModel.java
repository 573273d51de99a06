/*
 * Backs the search screen with network loads and cached results: keyword hints, hot keywords,
 * paged search results, and a search history kept both in memory and in ShowPreference. Each load
 * builds a URL and issues it through netClient. In the response callback it stores the parsed
 * result in a field before passing it to the ResponseListener, so the getters return whatever the
 * last successful response left. Paged results are merged into multiTypeData across pages, which
 * relies on the first page arriving first so the merged list is reset. History keywords are a
 * static list shared by every SearchModel, loaded lazily and written back only when
 * saveHistoryKeyword is called.
 */
package com.weltavan.niumowang.show.model.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.api.ApiUrlHelper;
import com.weltavan.module.utils.UrlParamsHelper;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.SearchDataDeserializer;
import com.weltavan.niumowang.app.entity.SearchType;
import com.weltavan.niumowang.app.entity.api.ArtistEn;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.SearchData;
import com.weltavan.niumowang.app.entity.api.SearchOtherEn;
import com.weltavan.niumowang.app.entity.api.SearchResultResEn;
import com.weltavan.niumowang.app.entity.api.SearchVenueEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.log.MTLog;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.app.track.TrackData;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseTypeData;
import com.weltavan.niumowang.show.ShowPreference;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.entity.api.AssociateShowEn;
import com.weltavan.niumowang.show.entity.api.SearchIndexEn;
import com.weltavan.niumowang.show.helper.SearchMultiTypeHelper;
import com.weltavan.niumowang.show.model.ISearchModel;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchModel extends NMWModel implements ISearchModel {
    private List<AssociateShowEn> associateShowList;
    List<SearchOtherEn> searchOtherDataList;
    /**
     * Static, so the history is shared by all instances and outlives any one SearchModel; null
     * until first read, then filled from ShowPreference.
     */
    static List<String> historyKeywords;
    /**
     * Holds only the latest page's raw result and is replaced on every successful search;
     * trackSearchKeyword reads it to tell whether any results are held yet.
     */
    BaseListEn<SearchData> showListData;
    /**
     * Display items accumulated across pages; recreated on the first page and appended to for each
     * following page.
     */
    BaseListEn<BaseTypeData> multiTypeData;
    List<ShowEn> recommendList;
    /**
     * Carried from one page to the next through SearchMultiTypeHelper, which receives the previous
     * value and returns the new one; reset to false on the first page.
     */
    private boolean multiTypeHasNext = false;
    private boolean lastPage = false;

    public SearchModel(Context context) {
        super(context);
    }

    @Override
    public void loadAssociateShows(BaseFilterParams filterParams, final String keyword, final ResponseListener responseListener) {
        String cityId = NMWAppManager.get().getLocationCityOID();
        String encodedKeyword = keyword;
        try {
            // If encoding fails, the raw keyword is sent unchanged. cityId becomes an empty string
            // when no location city is known, and at most 10 hints are requested starting from
            // offset 0.
            encodedKeyword = URLEncoder.encode(keyword, "utf-8");
        } catch (Exception e) {}
        String url = String.format("/pub/search/v1/search/keywords/hints?keyword=%s&cityId=%s&offset=%s&length=%s", encodedKeyword, cityId==null?"":cityId, 0, 10);
        url = BaseApiHelper.getRecommendUrl(url);
        netClient.get(url, new BaseEnResponseListener(responseListener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> en) {
                associateShowList = BaseApiHelper.convertString2ListFromData(en, AssociateShowEn.class);
                // The keyword goes back as the second argument so the caller can tell which typed
                // text these hints belong to.
                responseListener.onSuccess(associateShowList, keyword);
            }
        });
    }

    @Override
    public void loadingData(BaseFilterParams fp, ResponseListener responseListener) {
        final BaseFilterParams filterParams = fp;
        String url = "/mtl_recommendapi/pub/search/v1/search";
        url = ApiUrlHelper.INSTANCE.getApiUrl(url);
        Map<String, String> params = new HashMap<>();
        params.put("cityId", NMWAppManager.get().getSiteCityOID());
        params.put("offset", filterParams.offset + "");
        params.put("length", filterParams.length + "");
        // The keyword is added only when fp is a SearchModel.FilterParams; the callbacks below
        // read key_searchs through a cast to that type.
        if (fp instanceof FilterParams){
            params.put("keyword", ((FilterParams) filterParams).getEncodeKeySearch());
        }
        params.put("sorting", "weight");
        url = UrlParamsHelper.INSTANCE.wrapParams(url, params);
        netClient.get(url, new BaseEnResponseListener(responseListener) {
            @Override
            public void onFailure(int retCode, String message, Throwable error) {
                super.onFailure(retCode, message, error);
                // Code 510 is still tracked as a performed search, so the keyword is reported on
                // this failure too; other failure codes are not tracked.
                if(retCode == 510){
                    trackSearchKeyword(filterParams);
                }
            }

            @Override
            public void onSuccess(BaseEn<JSONObject> en) {
                SearchResultResEn searchResultResEn = parseSearchResult(en);
                // A parse failure yields null, and then neither the listener nor tracking is
                // called, so the caller gets no success callback for this request.
                if (searchResultResEn == null){return;}
                showListData = new BaseListEn<>();
                showListData.data = searchResultResEn.getSearchData();
                showListData.pagination = searchResultResEn.getPagination();
                recommendList = searchResultResEn.getRecommend();
                lastPage = searchResultResEn.isLastPage();
                // On the first page the merged list and the has-next flag start over, so a new
                // search never shows items left from the previous one.
                if (BaseApiHelper.isFirstPage(showListData)) {
                    multiTypeData = new BaseListEn<>();
                    multiTypeData.data = new ArrayList<>();
                    multiTypeHasNext = false;
                }
                String keyword = ((FilterParams) filterParams).key_searchs;
                // The helper turns raw results and recommendations into typed display items. It is
                // given whether this is the last page and the previous has-next value; its second
                // result is kept for the next page.
                Pair<List<BaseTypeData>, Boolean> pair = SearchMultiTypeHelper.initMultiTypeData(context, keyword, multiTypeHasNext, showListData.data, searchResultResEn.isLastPage(), searchResultResEn.getRecommendType(), recommendList);
                multiTypeHasNext = pair.second;
                multiTypeData.data.addAll(pair.first);
                // The merged list takes the pagination of the newest page, so further paging
                // continues from the latest response.
                multiTypeData.pagination = showListData.pagination;
                responseListener.onSuccess(multiTypeData, en.comments);
                // Tracked after the listener runs; by then showListData already holds this page.
                trackSearchKeyword(filterParams);
            }
        });
    }

    /**
     * Search items are polymorphic: the deserializer picks ShowEn, ArtistEn or SearchVenueEn by
     * each item's searchType field. Any exception during parsing is logged and null is returned.
     */
    private SearchResultResEn parseSearchResult(BaseEn<JSONObject> en){
        SearchResultResEn searchResultResEn = null;
        try{
            SearchDataDeserializer searchDataDeserializer = new SearchDataDeserializer("searchType");
            searchDataDeserializer.register(SearchType.SHOW.getName(), ShowEn.class);
            searchDataDeserializer.register(SearchType.ARTIST.getName(), ArtistEn.class);
            searchDataDeserializer.register(SearchType.VENUE.getName(), SearchVenueEn.class);
            Gson gson = new GsonBuilder().registerTypeAdapter(SearchData.class, searchDataDeserializer).create();
            searchResultResEn = gson.fromJson(BaseApiHelper.getData(en), SearchResultResEn.class);
        }catch (Exception e){
            MTLog.e(e);
        }
        return searchResultResEn;
    }

    private void trackSearchKeyword(BaseFilterParams filterParams){
        if (TrackData.keywordSource == null){return;}
        String keyword = ((FilterParams) filterParams).key_searchs;
        // isFirst is true only when the request starts at offset 0 and showListData holds no
        // results.
        boolean isFirst = filterParams.offsetEqualsZero() && BaseApiHelper.isEmpty(showListData);
        if (!TextUtils.isEmpty(keyword)) {
            ShowTrackHelper.trackSearch(context, keyword, isFirst, TrackData.keywordSource, TrackData.label);
        }
        // Reset runs even when the keyword is empty, so a keyword source is reported at most once
        // and must be set again before the next search is tracked.
        TrackData.reset();
    }

    @Override
    public void loadingHotKeywordData(final ResponseListener responseListener) {
        // Hot keywords are requested for the site city, whereas hints use the location city.
        String url = String.format(BaseApiHelper.getBuyerApiUrl("/buyer/v1/search/index?cityId=%s"), getSiteEn().getSiteCityOID());
        netClient.get(url, new BaseEnResponseListener(responseListener) {
            @Override
            public void onSuccess(BaseEn<JSONObject> en) {
                SearchIndexEn searchIndexEn = BaseApiHelper.convertString2Object(BaseApiHelper.getData(en), SearchIndexEn.class);
                responseListener.onSuccess(searchIndexEn, en.comments);
            }
        });
    }

    @Override
    public List<ShowEn> getRecommendList() {
        return recommendList;
    }

    @Override
    public BaseListEn<SearchData> getShowList() {
        return showListData;
    }

    @Override
    public List<SearchOtherEn> getSearchOtherDataList() {
        return searchOtherDataList;
    }

    @Override
    public List<AssociateShowEn> getAssociateShowList() {
        return associateShowList;
    }

    /**
     * Moves the keyword to the front. Any earlier copy is removed first so it appears once, and an
     * empty keyword is not added. The list is then cut to 10: for example, a full list of 10 plus
     * a new keyword has 11 entries, and index 10 is dropped. Changes stay in memory until
     * saveHistoryKeyword.
     */
    @Override
    public void addHistoryKeyword(String keyword) {
        if (historyKeywords == null) {
            historyKeywords = getHistoryKeyword();
        }
        historyKeywords.remove(keyword);
        if (StringUtils.isNotEmpty(keyword)) {
            historyKeywords.add(0, keyword);
        }
        while (historyKeywords.size() > 10) {
            historyKeywords.remove(10);
        }
    }

    /**
     * Returns the shared field itself, so callers that change the returned list change the history
     * everyone sees.
     */
    @Override
    public List<String> getHistoryKeyword() {
        if (historyKeywords == null) {
            historyKeywords = ShowPreference.get().getHistorySearch();
        }
        return historyKeywords;
    }

    /**
     * Empties the in-memory list in place and the stored history. A list not yet loaded stays null
     * and will later be read from the cleared preference.
     */
    @Override
    public boolean clearHistoryKeyword() {
        List<String> keywordList = historyKeywords;
        if (keywordList != null) {
            keywordList.clear();
        }
        ShowPreference.get().clearHistorySearch();
        return true;
    }

    /**
     * Writes the in-memory list, including additions made since it was loaded, to ShowPreference.
     */
    @Override
    public boolean saveHistoryKeyword() {
        ShowPreference.get().saveHistorySearch(historyKeywords);
        return true;
    }

    @Override
    public boolean isLastPage() {
        return lastPage;
    }

    @Override
    public boolean isEmptyHistoryKeyword() {
        // Called for its side effect of loading the list, so the check also sees stored history on
        // first use.
        getHistoryKeyword();
        return ArrayUtils.isEmpty(historyKeywords);
    }

    /**
     * Search parameters whose key_searchs is sent URL-encoded as the keyword value.
     */
    public static class FilterParams extends BaseFilterParams {
        public String key_searchs;

        @Override
        public String getParams() {
            StringBuilder builder = new StringBuilder();
            // cityId is left out entirely when the site city is unknown, while keyword and
            // sorting=weight are always appended; the result begins with an ampersand.
            if (NMWAppManager.get().getSiteCityOID() != null) {
                builder.append("&");
                builder.append("cityId=");
                builder.append(NMWAppManager.get().getSiteCityOID());
            }
            builder.append("&keyword=");
            builder.append(getEncodeKeySearch());
            builder.append("&sorting=weight");
            return builder.toString();
        }

        public String getEncodeKeySearch(){
            String searchKey = key_searchs;
            try {
                // On failure, including a null key_searchs, the unencoded value is returned.
                searchKey = URLEncoder.encode(searchKey, "utf-8");
            }catch (Exception e){}
            return searchKey;
        }
    }
}

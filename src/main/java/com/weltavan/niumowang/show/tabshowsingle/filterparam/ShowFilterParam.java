/*
 * Holds the filter state for a show list and turns it into request URLs. There are two builders:
 * generateRequestUrl with getParams (the site active_show path), and
 * generateMainShowListRequestUrl with getMainShowParams (the recommend shows path). Venue, tag and
 * price fields are private snapshots taken from the FilterSelectionCache singleton by
 * refreshFilterByGlobleFilter, which also copies sorting and dates from a global filter and
 * reports whether anything changed. The builders read only these snapshots, so new selections
 * appear in a request only after that refresh has run. attachTrackParams exports the same snapshot
 * for tracking.
 */
package com.weltavan.niumowang.show.tabshowsingle.filterparam;

import android.text.TextUtils;

import com.weltavan.android.common.annotation.DoNotStrip;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.CommonUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.module.utils.UrlStringUtils;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.entity.api.ShowFilterType;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.entity.internal.ShowGlobalFilterEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.show.entity.internal.CommonShow;
import com.weltavan.niumowang.show.tabshow.filter.FilterSelectionCache;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@DoNotStrip
public class ShowFilterParam extends BaseFilterParams {

    /** 从首页进入的 */
    public static final int CASE_FROM_HOME = 0;

    /**
     * Compared with CASE_FROM_HOME by isFromShowHome.
     */
    public int caseFrom = CASE_FROM_HOME;
    //筛选时间-从全局带入
    public List<YearMonthDay> yearMonthDays;
    /**
     * Sent only when greater than 0; 0 means no type filter.
     */
    public int type = 0;                            //演出类型
    public String sorting;

    public CommonShow commonShow;

    /**
     * The base list that the cache merges with the current selections to produce the strip's tags.
     */
    public List<ShowFilterType> sourceFastTags;

    //筛选的标签 ids
    public String lastTagIds;

    //筛选标签的所有 名字
    public String lastTagIdNames;

    /**
     * The joined venue ids from UrlStringUtils.stringList2String; it is not sent when
     * venueOnlyCurrentCity is true.
     */
    private String venueIdsString;

    //价格区间
    private String minPrice, maxPrice;

    //营销标签 id
    public String mMarketingTagId;

    private boolean venueOnlyCurrentCity;//仅展示当前城市

    @Override
    public String generateRequestUrl(SiteEn site) {
        // Embeds the site OID, site city, offset and length in the path; the inherited getUrl
        // produces the final URL.
        return getUrl(BaseApiHelper.getShowUrl(String.format("/pub/site/%s/active_show?siteCityOID=%s&offset=%s&length=%s", site.getSiteOID(), site.getSiteCityOID(), offset, length)));
    }

    @Override
    public String getParams() {
        // Every pair ends with '&', so a non-empty result keeps a trailing '&'. For example, type
        // 3 with sorting "weight" gives "type=3&sorting=weight&seq=desc&" after any city pair.
        StringBuilder filterParams = new StringBuilder();
        String city = NMWAppManager.get().getLocationCityOID();
        // Uses the device location city; it is left out when null.
        if (city != null) {
            filterParams.append("locationCityOID=").append(city).append("&");
        }
        if (type > 0) {
            filterParams.append("type=").append(type).append("&");
        }
        //填充排序参数
        if (StringUtils.isNotEmpty(sorting)) {
            filterParams.append("sorting=").append(sorting).append("&");
            //正序倒叙
            if (sorting.equals("latestShowTime")
                    || sorting.equals("discount")) {
                filterParams.append("seq=").append("asc").append("&");
            } else if (sorting.equals("weight")) {
                filterParams.append("seq=").append("desc").append("&");
            }
        }
        //填充日期筛选参数
        if (!ArrayUtils.isEmpty(yearMonthDays)) {
            // Only the first and last entries form the range, so the list is assumed to be in date
            // order; middle days are ignored.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            YearMonthDay first = yearMonthDays.get(0);
            Calendar firstInputCalendar = Calendar.getInstance();
            // Calendar.set takes a zero-based month, so the stored month must follow that
            // convention. Time-of-day fields stay at the current time, but only the date is
            // formatted.
            firstInputCalendar.set(first.year, first.month, first.day);
            String firstDate = sdf.format(firstInputCalendar.getTime());
            YearMonthDay last = yearMonthDays.get(yearMonthDays.size() - 1);
            firstInputCalendar.set(last.year, last.month, last.day);
            String lastDate = sdf.format(firstInputCalendar.getTime());
            filterParams.append("startTime=").append(firstDate).append("&");
            filterParams.append("endTime=").append(lastDate).append("&");
        }
        /** 填充Marketing */
        if (!TextUtils.isEmpty(mMarketingTagId)) {
            filterParams.append("marketingTagId=").append(mMarketingTagId).append("&");
        }
        return filterParams.toString();
    }

    public List<ShowFilterType> getNowFastTags() {
        // The merge of source tags with the cache's selections is done by the cache.
        return FilterSelectionCache.getInstance().getNowFastTagList(sourceFastTags);
    }

    public String generateMainShowListRequestUrl() {
        String url = BaseApiHelper.getRecommendUrl(
                String.format("/pub/show/v1/shows?offset=%s&length=%s", offset, length));
        return getMainShowListUrl(url);
    }

    String getMainShowListUrl(String url) {
        // Adds the separator and params only when the params are non-empty, so an empty filter
        // leaves the URL unchanged.
        String param = getMainShowParams();
        if (StringUtils.isNotEmpty(param)) {
            url += CommonUtils.getUrlSpiltChar(url);
            url += param;
        }
        return url;
    }

    /**
     * 首页演出列表的请求参数
     */
    public String getMainShowParams() {
        StringBuilder filterParams = new StringBuilder();
        //添加城市
        SiteEn site = NMWAppManager.get().getCurrentSite();
        // Takes the city from the current site, unlike getParams, which uses the location city.
        String city = site.getSiteCityOID();
        if (city != null) {
            filterParams.append("cityId=").append(city).append("&");
        }

        if (type > 0) {
            filterParams.append("showType=").append(type).append("&");
        }
        //填充排序参数
        if (StringUtils.isNotEmpty(sorting)) {
            filterParams.append("sorting=").append(sorting).append("&");
        }

        //填充日期筛选参数
        if (!ArrayUtils.isEmpty(yearMonthDays)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            YearMonthDay first = yearMonthDays.get(0);
            Calendar firstInputCalendar = Calendar.getInstance();
            firstInputCalendar.set(first.year, first.month, first.day);
            String firstDate = sdf.format(firstInputCalendar.getTime());
            YearMonthDay last = yearMonthDays.get(yearMonthDays.size() - 1);
            firstInputCalendar.set(last.year, last.month, last.day);
            String lastDate = sdf.format(firstInputCalendar.getTime());
            filterParams.append("beginDateTime=").append(firstDate).append("&");
            filterParams.append("endDateTime=").append(lastDate).append("&");
        }

        //仅当前城市，或指定场馆
        if (venueOnlyCurrentCity) {
            filterParams.append("currentCity=").append(1).append("&");
        } else if (!TextUtils.isEmpty(venueIdsString)) {
            filterParams.append("venueIds=").append(venueIdsString).append("&");
        }

        if (!TextUtils.isEmpty(lastTagIds)) {
            filterParams.append("tagIds=").append(lastTagIds).append("&");
        }

        // Only a null price is left out; any other string is sent as it stands.
        if (minPrice != null) {
            filterParams.append("minPrice=").append(minPrice).append("&");
        }

        if (maxPrice != null) {
            filterParams.append("maxPrice=").append(maxPrice).append("&");
        }

        return filterParams.toString();
    }

    /**
     * 埋点参数
     */
    public void attachTrackParams(JSONObject trackParams) throws JSONException {
        // A null object is ignored. JSONObject.put with a null value removes that key, so an unset
        // filter is left out of the tracking data.
        if (trackParams == null) {
            return;
        }
        trackParams.put("maxPrice", maxPrice);
        trackParams.put("minPrice", minPrice);
        trackParams.put("venueIds", venueIdsString);
        trackParams.put("tagIds", lastTagIds);
        trackParams.put("tagNames", lastTagIdNames);
    }

    public boolean isFromShowHome() {
        return caseFrom == CASE_FROM_HOME;
    }

    /**
     * @return 是否需要更新
     */
    public boolean refreshFilterByGlobleFilter(ShowGlobalFilterEn inGlobleFilter) {
        boolean isSortingChange = !TextUtils.equals(sorting, inGlobleFilter.sorting);
        // Starts as true only when the lists are different objects with different sizes. The loop
        // then compares day by day; for example, two lists of 2 days whose second day differs mark
        // a change.
        boolean isDateChange = yearMonthDays != inGlobleFilter.yearMonthDays &&
                ArrayUtils.size(yearMonthDays) != ArrayUtils.size(inGlobleFilter.yearMonthDays);
        if (!isDateChange) {
            int size = ArrayUtils.size(inGlobleFilter.yearMonthDays);
            for (int i = 0; i < size; i++) {
                if (!yearMonthDays.get(i).equalsYearMonthDay(inGlobleFilter.yearMonthDays.get(i))) {
                    isDateChange = true;
                    break;
                }
            }
        }
        if (inGlobleFilter.yearMonthDays != null) {
            // Copied into a new list so that later edits to the global list do not alter this
            // snapshot; the day objects themselves are shared.
            yearMonthDays = new ArrayList<>(ArrayUtils.size(inGlobleFilter.yearMonthDays));
            yearMonthDays.addAll(inGlobleFilter.yearMonthDays);
        } else {
            yearMonthDays = null;
        }
        UrlStringUtils listStringUtils = UrlStringUtils.INSTANCE;
        String ids = listStringUtils.stringList2String(FilterSelectionCache.getInstance().getSelectTagIds());
        String idNames = listStringUtils.stringList2String(FilterSelectionCache.getInstance().getSelectTagIdNames());
        // lastTagIds starts as null, so the first call always reports a tag change.
        boolean isTagsChange = ids.equals(lastTagIds) == false;

        boolean newVenueOnlyCurrentCity = FilterSelectionCache.getInstance().venueOnlyCurrentCity();

        String newVenueIds = listStringUtils.stringList2String(FilterSelectionCache.getInstance().venueIdList());
        // A venue change is either a flip of the current-city flag or a different joined id
        // string.
        boolean isVenueIdChange = newVenueOnlyCurrentCity != venueOnlyCurrentCity ||  !newVenueIds.equals(venueIdsString);

        String newMinPrice = FilterSelectionCache.getInstance().getMinPrice();
        boolean isMinPriceChange = !TextUtils.equals(minPrice, newMinPrice);

        String newMaxPrice = FilterSelectionCache.getInstance().getMaxPrice();
        boolean isMaxPrice = !TextUtils.equals(maxPrice, newMaxPrice);

        // The change flag is computed before any field is overwritten. The fields below are
        // replaced on every call, even when nothing changed.
        boolean isChange = (isSortingChange || isDateChange || isTagsChange || isVenueIdChange || isMinPriceChange || isMaxPrice);
        sorting = inGlobleFilter.sorting;
        venueOnlyCurrentCity = newVenueOnlyCurrentCity;
        venueIdsString = newVenueIds;
        minPrice = newMinPrice;
        maxPrice = newMaxPrice;
        lastTagIds = ids;
        lastTagIdNames = idNames;

        return isChange;
    }

    @Override
    public String toString() {
        // Shows only type and sorting; venue, tag, price and date filters are not included.
        return "type:" + type + " sorting:" + sorting;
    }

}

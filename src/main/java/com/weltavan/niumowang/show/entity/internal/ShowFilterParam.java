/*
 * Holds the filter state of a show list and turns it into query strings for two back ends:
 * getParams overrides the base parameter builder used with the site show paths, while
 * getMainShowParams feeds the recommend-based main list through getMainShowListUrl. The two
 * builders use different keys for the same state, such as type versus showType and startTime
 * versus beginDateTime. The refresh methods copy state in from a global filter or a marketing tag
 * id and report whether anything changed; the URL builders read whatever was stored last. Every
 * pair is written with a trailing '&', and an empty string means no filter.
 */
package com.weltavan.niumowang.show.entity.internal;

import android.text.TextUtils;

import com.weltavan.android.common.annotation.DoNotStrip;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.CommonUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.entity.api.FilterVenueEn;
import com.weltavan.niumowang.app.entity.api.ShowFilterType;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.entity.internal.ShowGlobalFilterEn;
import com.weltavan.niumowang.app.helper.AMapHelper;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseFilterParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@DoNotStrip
public class ShowFilterParam extends BaseFilterParams {
    /**
     * Values for caseFrom; in this class only CASE_FROM_HOME is tested, by isFromShowHome.
     */
    public static final int CASE_FROM_HOME = 0;
    public static final int CASE_FROM_DISCOUNT = 1;
    public static final int CASE_FROM_COMMON_LIST = 2;

    /**
     * Sent as sorting; in getParams it also decides the seq direction.
     */
    public String sorting;
    /**
     * Only the first and last entries are sent, as the start and end of a date range, so the list
     * order decides the range.
     */
    public List<YearMonthDay> yearMonthDays;
    public boolean tagSingleOption;
    public List<ShowFilterType> tags;
    public List<ShowFilterType> allTags;
    public List<FilterVenueEn> venues;
    public int caseFrom = CASE_FROM_HOME;
    /**
     * Zero or below means no type filter, and nothing is sent.
     */
    public int type = 0;
    public CommonShow commonShow;
    /**
     * Kept as strings and sent only by getMainShowParams, each only when non-null; clearPrice
     * resets both.
     */
    public String minPrice;
    public String maxPrice;
    /**
     * Sent as marketingTagId by getParams only; refreshFilterByMarketTagId sets it.
     */
    public String mMarketingTagId;

    public ShowFilterParam() {
    }

    @Override
    public String getParams() {
        StringBuilder paramsBuilder = new StringBuilder();
        // The location city comes from the app-wide manager, not from this object, so it is read
        // again at each call.
        if (NMWAppManager.get().getLocationCityOID() != null) {
            paramsBuilder.append("locationCityOID=").append(NMWAppManager.get().getLocationCityOID());
            paramsBuilder.append("&");
        }
        if (type > 0) {
            paramsBuilder.append("type=").append(type);
            paramsBuilder.append("&");
        }
        if (StringUtils.isNotEmpty(sorting)) {
            paramsBuilder.append("sorting=").append(sorting);
            paramsBuilder.append("&");
            // Only these three keys get a direction: latestShowTime and discount ascend, weight
            // descends, and any other key is sent with no seq.
            if (sorting.equals("latestShowTime") || sorting.equals("discount"))
            {
                paramsBuilder.append("seq=asc");
                paramsBuilder.append("&");
            } else if (sorting.equals("weight"))
            {
                paramsBuilder.append("seq=desc");
                paramsBuilder.append("&");
            }
        }
        if (!ArrayUtils.isEmpty(yearMonthDays)) {
            // One Calendar is set twice, first to the first day and then to the last; yyyyMMdd
            // drops the time of day kept from getInstance, and a one-day list gives equal
            // startTime and endTime.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            YearMonthDay firstDay = yearMonthDays.get(0);
            Calendar minDate = Calendar.getInstance();
            minDate.set(firstDay.year, firstDay.month, firstDay.day);
            String startDateTime = formatter.format(minDate.getTime());

            YearMonthDay lastDay = yearMonthDays.get(yearMonthDays.size() - 1);
            minDate.set(lastDay.year, lastDay.month, lastDay.day);
            String endDateTime = formatter.format(minDate.getTime());

            paramsBuilder.append("startTime=").append(startDateTime);
            paramsBuilder.append("&");
            paramsBuilder.append("endTime=").append(endDateTime);
            paramsBuilder.append("&");
        }
        if(!TextUtils.isEmpty(mMarketingTagId)){
            paramsBuilder.append("marketingTagId=").append(mMarketingTagId);
            paramsBuilder.append("&");
        }
        // Ends with '&' whenever any pair was written, e.g. type 2 and sorting weight with no
        // location city give "type=2&sorting=weight&seq=desc&".
        return paramsBuilder.toString();
    }

    @Override
    public String toString() {
        return "type:" + type + " sorting:" + sorting;
    }

    public String getMainShowParams() {
        StringBuilder paramsBuilder = new StringBuilder();
        // Uses the current site's city, whereas getParams uses the location city.
        String cityID = NMWAppManager.get().getCurrentSite().getSiteCityOID();
        if(cityID!=null){
            paramsBuilder.append("cityId=").append(cityID);
            paramsBuilder.append("&");
        }
        if (type > 0) {
            paramsBuilder.append("showType=").append(type);
            paramsBuilder.append("&");
        }
        // Sub-show-type tags go to subShowTypeIds, other tags to tagIds, and price tags are left
        // out; prices are sent through minPrice and maxPrice instead.
        if(tags!=null && ArrayUtils.size(tags) >0){
            StringBuilder tagBuilder = new StringBuilder();
            StringBuilder subTypeBuilder = new StringBuilder();
            for (ShowFilterType tag : tags) {
                if(tag.isSubShowType()){
                    subTypeBuilder.append(tag.getTagId());
                    subTypeBuilder.append(",");
                } else if(!tag.isPrice()){
                    tagBuilder.append(tag.getTagId() +",");
                }
            }
            if(!TextUtils.isEmpty(tagBuilder)){
                // substring drops the trailing comma, e.g. ids 3 and 7 become tagIds=3,7.
                paramsBuilder.append("tagIds=").append(tagBuilder.substring(0,tagBuilder.length() -1));
                paramsBuilder.append("&");
            }
            if(!TextUtils.isEmpty(subTypeBuilder)){
                paramsBuilder.append("subShowTypeIds=").append(subTypeBuilder.substring(0,subTypeBuilder.length() -1));
                paramsBuilder.append("&");
            }
        }
        if(venues!=null && ArrayUtils.size(venues) >0){
            StringBuilder tagBuilder = new StringBuilder();
            for (FilterVenueEn venue : venues) {
                // "all" stands for every venue of the current city
                if("all".equals(venue.getVenueId())){
                    // An "all" venue discards ids gathered before it and stops the loop, so the
                    // request carries currentCity=1 and no venueIds.
                    tagBuilder = new StringBuilder("");
                    paramsBuilder.append("currentCity=").append(1);
                    paramsBuilder.append("&");
                    break;
                }
                tagBuilder.append(venue.getVenueId() +",");
            }
            if(!TextUtils.isEmpty(tagBuilder)){
                paramsBuilder.append("venueIds=").append(tagBuilder.substring(0,tagBuilder.length() -1));
                paramsBuilder.append("&");
            }
        }

        // Unlike getParams, no seq is added here.
        if (StringUtils.isNotEmpty(sorting)) {
            paramsBuilder.append("sorting=").append(sorting);
            paramsBuilder.append("&");
        }
        if (!ArrayUtils.isEmpty(yearMonthDays)) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            YearMonthDay firstDay = yearMonthDays.get(0);
            Calendar minDate = Calendar.getInstance();
            minDate.set(firstDay.year, firstDay.month, firstDay.day);
            String startDateTime = formatter.format(minDate.getTime());

            YearMonthDay lastDay = yearMonthDays.get(yearMonthDays.size() - 1);
            minDate.set(lastDay.year, lastDay.month, lastDay.day);
            String endDateTime = formatter.format(minDate.getTime());

            paramsBuilder.append("beginDateTime=").append(startDateTime);
            paramsBuilder.append("&");
            paramsBuilder.append("endDateTime=").append(endDateTime);
            paramsBuilder.append("&");
        }
        if (minPrice != null) {
            paramsBuilder.append("minPrice=").append(minPrice);
            paramsBuilder.append("&");
        }
        if (maxPrice != null) {
            paramsBuilder.append("maxPrice=").append(maxPrice);
            paramsBuilder.append("&");
        }
        return paramsBuilder.toString();
    }

    public void clearPrice() {
        minPrice = null;
        maxPrice = null;
    }


    public String generateRequestUrl(SiteEn site) {

        String formatPath = String.format("/pub/site/%s/active_show?siteCityOID=%s&offset=%s&length=%s",
                site.getSiteOID(), site.getSiteCityOID(), offset, length);
        String url = getUrl(BaseApiHelper.getShowUrl(formatPath));
        // The check looks at the whole URL; when "distance" appears, AMapHelper coordinates are
        // appended as lat and lng with no separator added here.
        if(!TextUtils.isEmpty(url) && url.contains("distance")){
            url += "lat="+AMapHelper.getInstance().getLatitudeString()+"&lng="+AMapHelper.getInstance().getLongitudeString();
        }
        return url;
    }

    public boolean isFromShowHome() {
        return caseFrom == CASE_FROM_HOME;
    }

    /**
     * Compares each field with the global filter, copies the global values in, and returns true if
     * any differed; dates get a new list, while tags, venues, sorting and prices are shared with
     * filterParams by reference.
     */
    public boolean refreshFilterByGlobleFilter(ShowGlobalFilterEn filterParams) {
        boolean isChanged = false;
        if (!TextUtils.equals(this.sorting, filterParams.sorting)) {
            isChanged = true;
        }
        // Different list objects still count as equal when sizes match and each day matches by
        // equalsYearMonthDay at the same index.
        if (this.yearMonthDays != filterParams.yearMonthDays) {
            if (ArrayUtils.size(yearMonthDays) != ArrayUtils.size(filterParams.yearMonthDays)) {
                isChanged = true;
            } else {
                for (int i = 0, size = ArrayUtils.size(filterParams.yearMonthDays); i < size; i++) {
                    if (!yearMonthDays.get(i).equalsYearMonthDay(filterParams.yearMonthDays.get(i))) {
                        isChanged = true;
                        break;
                    }
                }
            }
        }
        // The copy keeps later changes to the global list out of this filter, though the day
        // objects themselves are shared.
        if (filterParams.yearMonthDays != null) {
            this.yearMonthDays = new ArrayList<>(ArrayUtils.size(filterParams.yearMonthDays));
            this.yearMonthDays.addAll(filterParams.yearMonthDays);
        } else {
            this.yearMonthDays = null;
        }
        if (this.tags != filterParams.tags) {// tags 直接会用最终结果覆盖
            isChanged = true;
        }
        // Like tags, venues count as changed whenever the list object differs, even with the same
        // contents.
        if (this.venues != filterParams.venues) {
            isChanged = true;
        }
        // 两个Tags 都不会空
        if (this.tags != null && filterParams.tags != null) {
            // Checks that every current tag occurs in the new list by equals; new tags missing
            // from the old list are not caught by this loop.
            for (ShowFilterType tag : this.tags) {
                boolean isEqual = false;
                for (ShowFilterType tagNew : filterParams.tags) {
                    if (tagNew.equals(tag)) {
                        isEqual = true;
                        break;
                    }
                }
                if (!isEqual) {
                    isChanged = true;
                    break;
                }
            }
        }
        if (this.venues != null && filterParams.venues != null) {
            for (FilterVenueEn tag : this.venues) {
                boolean isEqual = false;
                for (FilterVenueEn tagNew : filterParams.venues) {
                    if (tagNew.equals(tag)) {
                        isEqual = true;
                        break;
                    }
                }
                if (!isEqual) {
                    isChanged = true;
                    break;
                }
            }
        }
        // TextUtils.equals treats two nulls as equal, so a price that stays cleared is no change.
        if (!TextUtils.equals(this.maxPrice, filterParams.maxPrice)) {
            isChanged = true;
        }
        if(!TextUtils.equals(this.minPrice, filterParams.minPrice)) {
            isChanged = true;
        }

        // Assigned only after all comparisons, since the checks above read the old values.
        this.sorting = filterParams.sorting;
        this.tags = filterParams.tags;
        this.venues = filterParams.venues;
        this.minPrice = filterParams.minPrice;
        this.maxPrice = filterParams.maxPrice;

        MTLogger.d("ShowFilterParam", "refreshFilterByGlobleFilter:sorting=%s," +
                        "yearMonthDays=%s,tags =%s,venueIds =%s",
                this.sorting,this.yearMonthDays,this.tags,this.venues);
        return isChanged;
    }

    /**
     * Returns false only when the stored and new ids are equal and empty; the same non-empty id
     * still returns true, and stored null with new "" also returns true and stores "".
     */
    public boolean refreshFilterByMarketTagId(String markTagId){
        if(TextUtils.equals(mMarketingTagId,markTagId)
                && TextUtils.isEmpty(mMarketingTagId)){
            return false;
        }
        this.mMarketingTagId = markTagId;
        return true;
    }

    public String generateMainShowListRequestUrl() {
        // Uses the recommend service path and getMainShowParams, and names the coordinates
        // latitude and longitude rather than lat and lng.
        String url = getMainShowListUrl(BaseApiHelper.getRecommendUrl(String.format("/pub/show/v1/shows?offset=%s&length=%s",
                offset, length)));
        if(!TextUtils.isEmpty(url) && url.contains("distance")){
            url += "latitude="+AMapHelper.getInstance().getLatitudeString()+"&longitude="+AMapHelper.getInstance().getLongitudeString();
        }
        return url;
    }

    /**
     * Appends the parameters only when there are any, joined by the separator
     * CommonUtils.getUrlSpiltChar picks for this url.
     */
    String getMainShowListUrl(String url) {
        String params = getMainShowParams();
        if (StringUtils.isNotEmpty(params)) {
            url += CommonUtils.getUrlSpiltChar(url) + params;
        }
        return url;
    }

}

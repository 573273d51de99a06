/*
 * Holds the show-list filter and turns it into parts of a request URL. generateRequestUrl builds
 * the active-show path for a site with paging offset and length, and getParams builds the query
 * string from the filter fields. refreshFilterByGlobleFilter copies the day range and sorting from
 * the shared global filter and reports whether either differed.
 */
package com.weltavan.niumowang.show.showcouponlist.helper;

import android.text.TextUtils;

import com.weltavan.android.common.annotation.DoNotStrip;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.entity.internal.ShowGlobalFilterEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.show.helper.ShowHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@DoNotStrip
public class ShowFilterParam extends BaseFilterParams {

    public List<YearMonthDay> yearMonthDays;
    public int type = 0;
    public String sorting;
    public String mMarketingTagId;//营销标签id

    @Override
    public String generateRequestUrl(SiteEn site) {

        // offset and length come from the base params; the path is wrapped by getShowUrl and then
        // by the inherited getUrl.
        return getUrl(BaseApiHelper.getShowUrl(String.format("/pub/site/%s/active_show?siteCityOID=%s&offset=%s&length=%s", site.getSiteOID(), site.getSiteCityOID(), offset, length)));
    }

    @Override
    public String getParams() {
        // Every pair ends with "&", so a non-empty result has a trailing ampersand and an empty
        // filter gives "". Example: type 2, sorting "weight", no location city, no days and no tag
        // give "type=2&sorting=weight&seq=desc&".
        StringBuilder params = new StringBuilder();

        //只拿app端上传的定位城市id
        if (NMWAppManager.get().getLocationCityOID() != null) {
            params.append("locationCityOID=").append(NMWAppManager.get().getLocationCityOID()).append("&");
        }
        if (type > 0) {
            params.append("type=").append(type).append("&");
        }

        if (StringUtils.isNotEmpty(sorting)) {
            params.append("sorting=").append(sorting).append("&");
            // Show time and discount sort ascending and hot sorts descending; any other sorting
            // value is sent without seq.
            if (sorting.equals(ShowHelper.FILTER_SORT_SHOWTIME_VALUE) || sorting.equals(ShowHelper.FILTER_SORT_DISCOUNT_VALUE)) {
                params.append("seq=asc").append("&");
            } else if (sorting.equals(ShowHelper.FILTER_SORT_HOT_VALUE)) {
                params.append("seq=desc").append("&");
            }
        }

        if (!ArrayUtils.isEmpty(yearMonthDays)) {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // Only the first and last entries are used, as the range start and end, so the list is
            // expected in date order.
            YearMonthDay start = yearMonthDays.get(0);
            Calendar startCalendar = Calendar.getInstance();
            // The fields go into Calendar.set as they are; Calendar counts months from 0, and the
            // date is printed as yyyyMMdd.
            startCalendar.set(start.year, start.month, start.day);
            String startStr = sdf.format(startCalendar.getTime());

            YearMonthDay end = yearMonthDays.get(yearMonthDays.size() - 1);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.set(end.year, end.month, end.day);
            String endStr = sdf.format(endCalendar.getTime());

            params.append("startTime=").append(startStr).append("&");
            params.append("endTime=").append(endStr).append("&");
        }

        if(!TextUtils.isEmpty(mMarketingTagId)){
            params.append("marketingTagId=").append(mMarketingTagId).append("&");
        }
        return params.toString();
    }

    public boolean refreshFilterByGlobleFilter(ShowGlobalFilterEn showGlobleFilter) {
        boolean isFilterChanged = false;
        if (!TextUtils.equals(sorting, showGlobleFilter.sorting)) {
            isFilterChanged = true;
        }

        // The same list object counts as unchanged. Otherwise a size difference marks a change,
        // and equal sizes are compared day by day with equalsYearMonthDay, stopping at the first
        // mismatch.
        if (yearMonthDays != showGlobleFilter.yearMonthDays) {
            if (ArrayUtils.size(yearMonthDays) != ArrayUtils.size(showGlobleFilter.yearMonthDays)) {
                isFilterChanged = true;
            } else {
                int size = ArrayUtils.size(showGlobleFilter.yearMonthDays);
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        if (!yearMonthDays.get(i).equalsYearMonthDay(showGlobleFilter.yearMonthDays.get(i))) {
                            isFilterChanged = true;
                            break;
                        }
                    }
                }
            }
        }
        if (showGlobleFilter.yearMonthDays != null) {
            // A new list is made so that later changes to the global filter's list do not alter
            // this one; the day objects themselves are shared.
            yearMonthDays = new ArrayList<>(ArrayUtils.size(showGlobleFilter.yearMonthDays));
            yearMonthDays.addAll(showGlobleFilter.yearMonthDays);
        } else if (yearMonthDays != null) {
            yearMonthDays = null;
        }

        // Sorting is taken over whether or not it changed; the return value only says whether
        // sorting or days differed from before.
        sorting = showGlobleFilter.sorting;
        return isFilterChanged;
    }

    @Override
    public String toString() {
        return "type:" + type + " sorting:" + sorting;
    }
}

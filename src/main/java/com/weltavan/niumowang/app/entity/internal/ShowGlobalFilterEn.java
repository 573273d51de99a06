package com.weltavan.niumowang.app.entity.internal;

import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.niumowang.app.entity.api.FilterVenueEn;
import com.weltavan.niumowang.app.entity.api.ShowFilterType;

import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterTagEn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Any field may be null, because nothing here sets a default.
 */
public class ShowGlobalFilterEn implements Serializable {
    public List<YearMonthDay> yearMonthDays;
    public String sorting;
    public List<ShowFilterType> tags;
    public List<FilterVenueEn> venues;
    public String minPrice;
    public String maxPrice;

    /**
     * The chosen tags (price tags left out, price has its own fields) and venues as one summary
     * list, for the end of a filtered show list.
     */
    public FilterSimpleInfoEn getVenueAndTypeFilterEnList(boolean filterShowEmpty) {
        List<FilterTagEn> infoList = new ArrayList<>();
        if (tags != null) {
            for (ShowFilterType tag : tags) {
                if (!tag.isPrice()) {
                    infoList.add(FilterTagEn.Companion.newByFilterType(tag));
                }
            }
        }
        if (venues != null) {
            for (FilterVenueEn venue : venues) {
                infoList.add(new FilterTagEn(venue.getVenueName(), venue.getVenueId(), null));
            }
        }
        return new FilterSimpleInfoEn(filterShowEmpty, infoList);
    }
}

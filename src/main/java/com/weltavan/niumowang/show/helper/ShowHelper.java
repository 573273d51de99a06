package com.weltavan.niumowang.show.helper;

import com.weltavan.android.common.annotation.DoNotStrip;
import com.weltavan.niumowang.app.entity.internal.ShowGlobalFilterEn;

@DoNotStrip
public class ShowHelper {

    /**
     * Values sent as the sorting request parameter; hot sorts descending, the other two ascending.
     */
    public static final String FILTER_SORT_HOT_VALUE = "weight";
    public static final String FILTER_SORT_SHOWTIME_VALUE = "latestShowTime";
    public static final String FILTER_SORT_DISCOUNT_VALUE = "discount";
    public static ShowGlobalFilterEn showGlobalFilterEn = new ShowGlobalFilterEn();

    /** Drops every chosen tag from the global filter. */
    public static void clearTags() {
        showGlobalFilterEn.tags = null;
    }

    /** Drops every chosen venue from the global filter. */
    public static void clearVenues() {
        showGlobalFilterEn.venues = null;
    }

    /** Drops the chosen price range from the global filter. */
    public static void clearPrice() {
        showGlobalFilterEn.minPrice = null;
        showGlobalFilterEn.maxPrice = null;
    }
}

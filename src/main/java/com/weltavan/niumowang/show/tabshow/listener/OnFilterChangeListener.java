package com.weltavan.niumowang.show.tabshow.listener;

import androidx.annotation.Nullable;

/**
 * What a single show page asks of the show home when its filter tags change: the home owns the
 * type, venue and price filter panels.
 */
public interface OnFilterChangeListener {
    /** Opens the full type filter for the page's show type. */
    void onFilterMoreTagShow(int showType);

    /** Clears the selected price. */
    void onFilterPriceTagClear();

    /** Removes one selected venue, or all of them when venueId is empty. */
    void onFilterVenueTagChange(@Nullable String venueId);
}

package com.weltavan.niumowang.show.tabshow.listener;

import com.weltavan.niumowang.app.entity.api.ShowFilterType;

import java.util.List;

/**
 * Implemented by the fragment that hosts show list pages: taps on a page's quick filter tags.
 */
public interface OnShowFilterClickListener {
    /** The "more" tag: open the full type filter for showType. */
    void onShowFilterClickMore(int showType);

    /** A tag was tapped; selectTypes are the page's selected tags after the tap. */
    void onShowFilterClick(int showType, ShowFilterType showFilterType, List<ShowFilterType> selectTypes);
}

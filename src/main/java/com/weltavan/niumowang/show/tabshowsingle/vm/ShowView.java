package com.weltavan.niumowang.show.tabshowsingle.vm;

import androidx.annotation.Nullable;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.entity.api.ShowFilterType;
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterTagEn;

/**
 * One show list page as its ShowPresenter sees it.
 */
public interface ShowView extends ICommonView {
    /** Keeps the page treated as visible (the "isVisibleAlways" argument). */
    void visibleAlway();

    /** Clears every filter tag; reloads when isRefresh. */
    void onFilterDelAll(boolean isRefresh);

    /** Removes one filter tag and reloads. */
    void onFilterDelItem(@Nullable FilterTagEn item);

    /** Scrolls the list back to its first row. */
    void scrollTop();

    /** Selects or unselects a quick filter tag and reloads. */
    void refreshFragmentByTopType(ShowFilterType nowSelectType, boolean fromNearByCard);
}

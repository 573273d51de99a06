package com.weltavan.niumowang.show.view;

import android.widget.BaseAdapter;

import androidx.viewpager.widget.PagerAdapter;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * The old shows screen (category tabs over a pager, with a sort list overlay) as its
 * ShowsPresenter sees it.
 */
public interface ShowsView extends ICommonView {
    /** Builds the pages and starts the first load. */
    void loadingData();

    /** Loads the categories again. */
    void reload();

    void setPagerAdapter(PagerAdapter pagerAdapter);

    void setFilterAdapter(BaseAdapter adapter);

    void setCityName(String cityName);
}

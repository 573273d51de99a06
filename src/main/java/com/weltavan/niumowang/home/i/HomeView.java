/*
 * Contract the home feed presenter calls to drive its screen. It receives the adapter and a shared
 * view pool, ends pull-to-refresh, and shows or hides the site name, message tips, search bar,
 * coming-soon strip, announcement and layer banner.
 */
package com.weltavan.niumowang.home.i;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.adapter.HomeMultiAdapter;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.home.presenter.adapter.homeMultiHelper.HomeBannerEntryHolder;

/**
 * The home feed screen as its presenter drives it: the list, the title bar and the banners around
 * it.
 */
public interface HomeView extends ICommonView {

    /**
     * success tells the view whether the refresh loaded, so it can end pull-to-refresh to match.
     */
    void finishRefresh(boolean success);

    LinearLayoutManager getLayoutManager();

    /**
     * The presenter gets the pool from the view, so nested lists can share recycled rows with it.
     */
    RecyclerView.RecycledViewPool getRecyclerViewPool();

    void setAdapter(HomeMultiAdapter multiAdapter);

    void setSiteName(String cityName);

    void setMsgTips(String tips);

    void refreshLayout();

    void setRefreshBg(int color);

    void setSearchBarShow(String searchHint);

    void setComingSoonShow(boolean isShow);

    void measureSearchBarHeight(boolean whole);

    /**
     * When isShow is true, the given banner is what the announcement displays.
     */
    void setAnnouncementShow(boolean isShow, BannerEn globalAnnouncementBannerEn);

    void setBackgroundColor(View rootView, int backgroundColor);

    void setOnScrollListener(HomeBannerEntryHolder.ScrollListener listener);

    void setLayerBannerShow(BannerEn bannerEn);
}

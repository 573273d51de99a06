/*
 * Venue detail screen at router path show_venue_detail whose list and pull-to-refresh are driven
 * by ShowVenueDetailPresenter. As the list scrolls, scrollCompute fades in the title bar, adjusts
 * the status bar, and shows the title and a normal back icon once the bar is partly opaque.
 * initView must run before scrolling or setShowListAdapter, because it assigns the recycler,
 * refresh and title views they use.
 */
package com.weltavan.niumowang.show.view.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.annotation.Route;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.app.base.MTLActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.helper.ShowStatusColorHelper;
import com.weltavan.niumowang.show.presenter.ShowVenueDetailPresenter;
import com.weltavan.niumowang.show.ui.ShowVenueDetailView;

@Route("show_venue_detail")
public class ShowVenueDetailActivity extends MTLActivity<ShowVenueDetailPresenter> implements ShowVenueDetailView
{
    @Override
    protected ShowVenueDetailPresenter createPresenter()
    {
        return new ShowVenueDetailPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum()
    {
        return MTLScreenTrackEnum.SHOW_VENUE_DETAIL;
    }

    @Override
    public void init()
    {
        nmwPresenter.init(getIntent());
    }

    @Override
    public void initData()
    {
        nmwPresenter.initData();
    }

    @Override
    public void initView()
    {
        titleView = findViewById(R.id.titleView);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout = findViewById(R.id.refreshLayout);
        // The presenter is given both views so it can drive refreshing and the list contents.
        nmwPresenter.initRefreshView(refreshLayout, recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                scrollCompute(dy);
            }
        });
    }

    @Override
    protected void onCreateLayout(Bundle savedInstanceState)
    {
        setContentView(R.layout.show_activity_venue_detail);
        // Keeps the returned status-bar font style, so each scroll update can pass the current
        // style and store the new one.
        statusBarFontStyle = NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(this, 17);
    }

    //顶部的滑动部分
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    float titleAlpha = 0;
    int backIconRes = R.drawable.actionbar_icon_back_transparent;
    int totalScrollY = 0;
    MFTitleView titleView;
    int statusBarFontStyle;

    /**
     * totalScrollY adds each dy, so it tracks the distance scrolled from the top since the list
     * opened. After 100 pixels the alpha is 0.5, from 200 on it stays 1, and the status bar then
     * gets (1 - 0.5) * 255 = 127.
     */
    public void scrollCompute(int dy)
    {
        totalScrollY += dy;
        int color = getResources().getColor(R.color.colorPrimary);
        titleAlpha = Math.min(1f, totalScrollY / 200f);
        titleView.setBackgroundColor(ScrollUtils.getColorWithAlpha(titleAlpha, color));
        statusBarFontStyle = NMWViewHelper.updateStatusBarStyleByAlpha(this, (int) ((1 - titleAlpha) * 255), statusBarFontStyle, ShowStatusColorHelper.getStatusColorRid());
        String title = "";
        backIconRes = R.drawable.actionbar_icon_back_transparent;
        // The title and dark back icon appear only past 0.1 alpha, that is beyond 20 pixels of
        // scroll. Otherwise both are reset to the blank title and transparent icon on every call.
        if(titleAlpha > 0.1f)
        {
            title = nmwPresenter.getTitle();
            backIconRes = R.drawable.actionbar_icon_back;
        }
        titleView.setLeftIcon(backIconRes);
        titleView.setTitle(title);
    }

    /**
     * Called by the presenter, and it needs initView to have assigned recyclerView first.
     */
    @Override
    public void setShowListAdapter(RecyclerView.Adapter adapter)
    {
        recyclerView.setAdapter(adapter);
    }

}

/*
 * A refreshable list screen. initView binds the list and the pull-to-refresh layout and hands both
 * to the presenter, and initData asks the presenter for a fresh load. The activity keeps only the
 * two view references and leaves filling them to the presenter.
 */
package com.weltavan.niumowang.show.view.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.FavourPresenter;
import com.weltavan.niumowang.show.view.FavourView;

@Route("show_favor_list")
public class FavourActivity extends NMWActivity<FavourPresenter> implements FavourView {

    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    @Override
    protected FavourPresenter createPresenter() {
        return new FavourPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SHOW_LIST_FAVOR;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_activity_favour);
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.pullrefreshLayout);
        recyclerView = findViewById(R.id.mainView);

        nmwPresenter.initRecyclerView(recyclerView);
        nmwPresenter.initSwipeRefreshLayout(refreshLayout);
    }

    @Override
    public void initData() {
        // Only the presenter starts loading here, and the list shows nothing until the presenter
        // fills the views it was given in initView.
        nmwPresenter.refreshLoadingData();
    }
}

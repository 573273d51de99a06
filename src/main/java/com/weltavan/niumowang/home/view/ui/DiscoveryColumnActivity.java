/*
 * Hosts a screen with a title bar and a swipe-to-refresh list, and hands loading and list setup to
 * its presenter. The presenter reads the launch intent in init, receives the swipe layout and
 * recycler in initView, and starts a load in initData. It sends results back through setAdatper
 * and setWindowTitle.
 */
package com.weltavan.niumowang.home.view.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.R;
import com.weltavan.niumowang.home.contract.DiscoveryColumnView;
import com.weltavan.niumowang.home.presenter.DiscoveryColumnPresenter;

public class DiscoveryColumnActivity extends NMWActivity<DiscoveryColumnPresenter> implements DiscoveryColumnView {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected DiscoveryColumnPresenter createPresenter() {
        return new DiscoveryColumnPresenter(this);
    }

    @Override
    public void init() {
        nmwPresenter.initIntent(getIntent());
    }

    @Override
    public void initData() {
        nmwPresenter.refreshLoadingData();
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipRefreshLayout);
        nmwPresenter.initRefreshView(swipeRefreshLayout, recyclerView);
        nmwPresenter.initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids looked up in initView and setWindowTitle belong to this layout, so it has to be
        // set before those lookups run.
        this.setContentView(R.layout.discovery_activity_column);
    }

    @Override
    public void setAdatper(RecyclerView.Adapter adapter) {
        // recyclerView is assigned only in initView, so the presenter must not call this before
        // initView has run.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setWindowTitle(String title) {
        MFTitleView titleBar = findViewById(R.id.titleView);
        // The layout may have no title view, and then the title is dropped without error.
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }
}

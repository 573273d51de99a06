/*
 * Shows the system-message list with the same view wiring as the activity list but a different
 * presenter and layout. onCreate sets the layout, init finds the refresh container and the list,
 * initView passes them to SystemMessagePresenter, and initData starts loading.
 */
package com.weltavan.niumowang.message.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.message.R;
import com.weltavan.niumowang.message.R;
import com.weltavan.niumowang.message.view.MessageListView;
import com.weltavan.niumowang.message.presenter.SystemMessagePresenter;

/**
 * 系统消息列表 AC.
 */
@Route("message_system")
public class SystemMessageActivity extends NMWActivity<SystemMessagePresenter> implements MessageListView {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;

    @Override
    protected SystemMessagePresenter createPresenter() {
        // The presenter gets this activity as its MessageListView, the interface shared with the
        // activity-message screen.
        return new SystemMessagePresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.MESSAGE_SYSTEM;
    }

    @Override
    public void initData() {
        nmwPresenter.loadingData();
    }

    @Override
    public void init() {
        swipeRefreshLayout = findViewById(R.id.message_swipe_layout);
        recyclerView = findViewById(R.id.message_list_rv);
    }

    @Override
    public void initView() {
        // The list and refresh container must already have been found in init, or the presenter
        // receives null views.
        nmwPresenter.initRecyclerView(recyclerView);
        nmwPresenter.initSwipeRefreshLayout(swipeRefreshLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity_system_list);
    }
}

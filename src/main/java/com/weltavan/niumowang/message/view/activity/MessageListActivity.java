/*
 * Shows the activity-message list. onCreate sets the layout, init finds the swipe-refresh
 * container and the list, and initView hands both to MessageListPresenter, which also sets up its
 * own views. initData then asks the presenter to load all data.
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
import com.weltavan.niumowang.message.presenter.MessageListPresenter;

/**
 * 活动消息列表 AC.
 */
@Route("message_activity")
public class MessageListActivity extends NMWActivity<MessageListPresenter> implements MessageListView {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;

    @Override
    protected MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.MESSAGE_ACTIVE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity_message_list);
    }

    @Override
    public void init() {
        // Both lookups depend on the layout set in onCreate; a null result would reach the
        // presenter in initView.
        swipeRefreshLayout = findViewById(R.id.message_swipe_layout);
        recyclerView = findViewById(R.id.message_list_rv);
    }

    @Override
    public void initView() {
        nmwPresenter.initRecyclerView(recyclerView);
        nmwPresenter.initSwipeRefreshLayout(swipeRefreshLayout);
        // Unlike the system-message list, this presenter gets a separate initViews step after both
        // views are configured.
        nmwPresenter.initViews();
    }

    @Override
    public void initData() {
        nmwPresenter.loadAllData();
    }
}

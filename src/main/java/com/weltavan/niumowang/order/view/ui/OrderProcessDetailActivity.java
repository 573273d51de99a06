/*
 * Shows an order's progress details in a RecyclerView, with the presenter doing the work. init
 * passes the presenter the launch intent, initView hands it the list, and initData starts loading.
 * The layout is set in onCreateLayout, and the screen reports itself for tracking as the order
 * detail screen.
 */
package com.weltavan.niumowang.order.view.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.niumowang.app.base.MTLActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.presenter.OrderProcessDetailPresenter;

/**
 * 订单详情-查看进度详情
 */
public class OrderProcessDetailActivity extends MTLActivity<OrderProcessDetailPresenter> implements OrderProcessDetailView {
    RecyclerView recyclerView;

    @Override
    protected void onCreateLayout(Bundle savedInstanceState) {
        setContentView(R.layout.order_activity_process_detail);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.ORDER_DETAIL;
    }

    @Override
    public void init() {
        // Unlike LookExpressActivity, the intent is handed over in init, separately from the
        // loading call in initData.
        nmwPresenter.init(getIntent());
    }

    @Override
    public void initData() {
        nmwPresenter.loadingData();
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        nmwPresenter.setRecyclerView(recyclerView);
    }

    @Override
    protected OrderProcessDetailPresenter createPresenter() {
        return new OrderProcessDetailPresenter(this);
    }

}

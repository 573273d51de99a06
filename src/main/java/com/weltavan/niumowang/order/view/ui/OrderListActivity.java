/*
 * Shows a refreshable list of orders whose loading and display are handled by OrderListPresenter.
 * initView finds the SwipeRefreshLayout and RecyclerView and hands them to the presenter, and
 * initData starts the first load. From onCreate to onDestroy the activity is registered on the
 * default EventBus, and it reloads the list on the main thread whenever a payment or order status
 * message arrives. Pressing back can open the main screen instead of the usual back behavior when
 * the launching intent asks for it.
 */
package com.weltavan.niumowang.order.view.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.event.OrderStatusChangeMessage;
import com.weltavan.niumowang.app.event.PayMessage;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.presenter.OrderListPresenter;
import com.weltavan.niumowang.order.view.OrderListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */
@Route(value = {"order_list"}, interceptors = {"DetailRouteInterceptor"})
public class OrderListActivity extends NMWActivity<OrderListPresenter> implements OrderListView {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.ORDER_LIST;
    }

    @Override
    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mtl_order);
        // Registration is paired with unregister in onDestroy, so the bus stops delivering reload
        // events to this activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(PayMessage message) {
        // A null payment message is ignored, while the order status handler below reloads without
        // checking its message.
        if(message != null){
            nmwPresenter.refreshLoadingData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(OrderStatusChangeMessage message) {
        nmwPresenter.refreshLoadingData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        nmwPresenter.refreshLoadingData();
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.orderRv);
        refreshLayout = findViewById(R.id.orderSrl);
        // The presenter receives both views and drives refresh and list content from here, so both
        // lookups must run before this call.
        nmwPresenter.initRefreshView(refreshLayout, recyclerView);
    }

    @Override
    public void onBackPressed() {
        // With extra backToList=true, for example from a flow that ends on this screen, back opens
        // the "app_main" route with NEW_TASK|CLEAR_TOP and skips the default back handling;
        // without the extra, the default is used.
        if(getIntent().getBooleanExtra("backToList", false)){
            Router.build("app_main").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).go(getActivity());
            return;
        }
        super.onBackPressed();
    }
}

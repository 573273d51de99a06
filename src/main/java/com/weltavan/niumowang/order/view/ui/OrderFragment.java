/*
 * Shows one filtered page of orders as a pull-to-refresh list driven by OrderPresenter. init
 * passes the fragment's arguments to the presenter as filter parameters, and initView hands it the
 * list and refresh views. Each resume of the loading view tells the presenter that orders may have
 * changed. While its view exists, the fragment also listens on the default EventBus for payment
 * success and asks the presenter to reload.
 */
package com.weltavan.niumowang.order.view.ui;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.event.PaymentSuccessEvent;
import com.weltavan.niumowang.order.presenter.OrderPresenter;
import com.weltavan.niumowang.order.view.OrderFragmentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends NMWFragment<OrderPresenter> implements OrderFragmentView {
    public static final String TAG = "OrderFragment";

    public OrderFragment() {
        // Required empty public constructor
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration is tied to the view's lifetime. The matching unregister in onDestroyView
        // lets the pager destroy and recreate the view without registering the same subscriber
        // twice, which EventBus rejects with an exception.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.order_fragment_order;
    }

    @Override
    public void init() {
        // These are the arguments this fragment was created with, and the presenter reads its
        // filter from them.
        nmwPresenter.initFilterParams(getArguments());
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullrefreshLayout);
        // The attribute selects the divider drawable the presenter applies to the list.
        nmwPresenter.initRefreshView(refreshLayout, recyclerView, R.attr.ListDividerEmptyDrawable);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onResumeLoadingView() {
        super.onResumeLoadingView();
        // Runs after the base behaviour, so the presenter reacts on every resume of the loading
        // view.
        nmwPresenter.onOrderUpdated();
    }

    public String createTag() {
        // Joins the tag, a colon, the current time in milliseconds and a random double written as
        // text, such as 0.42, so two calls rarely give the same string.
        return TAG+":"+System.currentTimeMillis()+ Math.random();
    }

    /**
     * MAIN delivery runs the handler on the UI thread, so the presenter may touch views from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PaymentSuccessEvent event) {
        LogUtils.d(TAG, "收到支付成功的消息");
        // The null check skips the reload if no presenter is set when the event arrives.
        if (nmwPresenter != null) {
            nmwPresenter.refreshLoadingData();
        }
    }
}

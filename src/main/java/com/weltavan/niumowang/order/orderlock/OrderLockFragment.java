/*
 * Shows the user's unpaid orders and lets them pay one, cancel one, or press next. In
 * onViewCreated, bindViews reads the order from the arguments, sets up the list with an adapter
 * that shares a CountDownEvent with it, attaches listeners, then asks the presenter for the
 * reserve list. The result comes back through getReserveList, which fills the tip text and the
 * adapter. A pay click is forwarded to the host activity's showPayment, next asks the presenter to
 * cancel unpaid orders, and onDestroyView removes the CountDownEvent's observers.
 */
package com.weltavan.niumowang.order.orderlock;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.helper.OrderTrackHelper;
import com.weltavan.niumowang.order.entity.api.OrderLockEn;
import com.weltavan.niumowang.order.orderlock.countdown.CountDownCenter;
import com.weltavan.niumowang.order.orderlock.countdown.CountDownEvent;
import com.weltavan.niumowang.order.orderlock.adapter.OrderLockAdapter;
import com.weltavan.niumowang.order.orderlock.mvp.OrderLockFragmentView;
import com.weltavan.niumowang.order.orderlock.mvp.OrderLockPresenter;
import com.weltavan.niumowang.order.orderlock.mvp.OrderLockView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class OrderLockFragment extends NMWFragment<OrderLockPresenter> implements OrderLockFragmentView {

    OrderLockAdapter adapter;
    RecyclerView recyclerView;
    LinearLayout nextButton;
    ImageView closeButton;
    TextView tipText;
    private String logTag = "OrderLockFragment";

    private CountDownCenter listBinder;

    @Nullable
    private OrderLockEn orderLock = null;

    private void bindViews(View view) {
        if (getArguments() != null)
            orderLock = (OrderLockEn) getArguments().getSerializable("bundle_order_lock");
        recyclerView = view.findViewById(R.id.rvOrder);
        nextButton = view.findViewById(R.id.llNext);
        closeButton = view.findViewById(R.id.btnClose);
        tipText = view.findViewById(R.id.tvTip);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // One binder is bound to the RecyclerView and also given to the adapter. A new one is
        // built each time the view is created, and onDestroyView clears its observers.
        listBinder = new CountDownEvent(1000, false);
        listBinder.bindRecyclerView(recyclerView);
        adapter = new OrderLockAdapter(listBinder);
        recyclerView.setAdapter(adapter);
        adapter.setOnNextClickListener(new OrderLockAdapter.OnNextClickListener() {
            @Override
            public void onClick(View view, OrderLockEn orderLockEn) {
                // If the host doesn't implement OrderLockView, the click does nothing: no payment
                // and no tracking.
                if (activity instanceof OrderLockView) {
                    ((OrderLockView) activity).showPayment(orderLockEn);
                    OrderTrackHelper.trackClickPayBtnLockOrder(context, orderLockEn);
                }
            }
        });
        adapter.setOnCancelClickListener(new OrderLockAdapter.OnCancelClickListener() {
            @Override
            public void onClick(View view, OrderLockEn orderLockEn) {
                OrderTrackHelper.trackCanceledBtnLockOrder(context, orderLockEn);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Cancelling runs even when orderLock is null; only the tracking call depends on
                // it.
                nmwPresenter.cancelUnpaidOrders();
                if (orderLock != null) {
                    //点击下一步按钮
                    OrderTrackHelper.trackClickNextBtnLockOrder(context, orderLock);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Requested last, after the adapter and listeners exist, so getReserveList finds an
        // adapter ready when the result arrives.
        nmwPresenter.getReserveList();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.order_fragment_lock_order;
    }

    @Override
    public void getReserveList(List<OrderLockEn> reserveDatas) {
        // A null list leaves the tip and rows unchanged. An empty list is not skipped: the tip is
        // formatted with 0, and a list of 3 orders formats it with 3.
        if (reserveDatas == null) return;// 不存在待支付订单
        tipText.setText(String.format(getString(R.string.unpaid_orders_tips_d), reserveDatas.size()));
        adapter.setData(reserveDatas);
    }

    public static OrderLockFragment getInstance(OrderLockEn orderLockEn) {
        OrderLockFragment fragment = new OrderLockFragment();
        Bundle bundle = new Bundle();
        // Uses the same key that bindViews reads back.
        bundle.putSerializable("bundle_order_lock", orderLockEn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected OrderLockPresenter createPresenter() {
        return new OrderLockPresenter(this);
    }

    @Override
    public void init() {
        LogUtils.i(logTag, "init");
    }

    @Override
    public void initData() {
        LogUtils.i(logTag, "initData");
    }

    @Override
    public void initView() {
        LogUtils.i(logTag, "initView");
    }

    @Override
    public void onDestroyView() {
        // listBinder is set in bindViews, which runs from onViewCreated, so it exists here
        // whenever a view was created.
        listBinder.deleteObservers();
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }


}

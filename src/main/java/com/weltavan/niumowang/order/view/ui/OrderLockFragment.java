/*
 * Lists the locked, unpaid orders and forwards user actions. getInstance stores an order in the
 * arguments, and bindViews runs from onViewCreated. It reads that order back, wires the list with
 * a paged binder and adapter, sets the click handlers, and finally asks the presenter for the
 * list. The presenter answers through getReserveList, which fills the tip text and the adapter. A
 * pay click is handed to the host activity's showPayment. The next button asks the presenter to
 * cancel unpaid orders. The close button goes through the fragment's back handling.
 */
package com.weltavan.niumowang.order.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.entity.api.OrderLockEn;
import com.weltavan.niumowang.order.track.OrderLockTracker;
import com.weltavan.niumowang.order.presentation.OrderLockPresenter;
import com.weltavan.niumowang.order.helper.recycler.BaseRecyclerBinder;
import com.weltavan.niumowang.order.helper.recycler.PagedRecyclerBinder;
import com.weltavan.niumowang.order.contract.OrderLockView;
import com.weltavan.niumowang.order.contract.ReserveListView;
import com.weltavan.niumowang.order.presenter.adapter.OrderLockAdapter;

import java.util.List;

public class OrderLockFragment extends NMWFragment<OrderLockPresenter> implements ReserveListView {

    RecyclerView recyclerView;

    OrderLockAdapter adapter;

    ImageView closeButton;

    TextView tipView;

    /**
     * Created anew on each view creation and handed to the adapter. Its observers are dropped in
     * onDestroyView.
     */
    private BaseRecyclerBinder listHelper;

    private String logTag = "OrderLockFragment";

    LinearLayout nextLayout;

    /**
     * Stays null when there are no arguments or the extra was null, and then the next-button
     * tracking is skipped.
     */
    @Nullable
    private OrderLockEn orderLock = null;

    public static OrderLockFragment getInstance(OrderLockEn orderEn) {
        OrderLockFragment fragment = new OrderLockFragment();
        Bundle b = new Bundle();
        // The key must match the one bindViews reads back.
        b.putSerializable("bundle_order_lock", orderEn);
        fragment.setArguments(b);
        return fragment;
    }

    private void bindViews(@NonNull View view) {
        if (getArguments() != null) {
            orderLock = (OrderLockEn) getArguments().getSerializable("bundle_order_lock");
        }

        this.recyclerView = view.findViewById(R.id.rvOrder);
        this.nextLayout = view.findViewById(R.id.llNext);
        this.closeButton = view.findViewById(R.id.btnClose);
        this.tipView = view.findViewById(R.id.tvTip);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The binder is bound to the RecyclerView before the adapter is built, because the adapter
        // is constructed with it.
        this.listHelper = new PagedRecyclerBinder(1000, false);
        this.listHelper.bindRecyclerView(this.recyclerView);
        this.adapter = new OrderLockAdapter(this.listHelper);
        this.recyclerView.setAdapter(this.adapter);

        this.adapter.setOnNextClickListener(new OrderLockAdapter.OnNextClickListener() {
            @Override
            public void onClick(View v, OrderLockEn lockEn) {
                // If the host does not implement OrderLockView, the pay click does nothing, not
                // even tracking.
                if (OrderLockFragment.this.activity instanceof OrderLockView) {
                    ((OrderLockView) OrderLockFragment.this.activity).showPayment(lockEn);
                    OrderLockTracker.trackClickPayBtnLockOrder(OrderLockFragment.this.context, lockEn);
                }
            }
        });

        this.adapter.setOnCancelClickListener(new OrderLockAdapter.OnCancelClickListener() {
            @Override
            public void onClick(View v, OrderLockEn lockEn) {
                // A cancel click only records a tracking event and makes no presenter call.
                OrderLockTracker.trackCanceledBtnLockOrder(OrderLockFragment.this.context, lockEn);
            }
        });

        this.nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel request goes out whether or not orderLock is set. Only the tracking
                // needs it.
                OrderLockFragment.this.nmwPresenter.cancelUnpaidOrders();
                if (orderLock != null) {
                    OrderLockTracker.trackClickNextBtnLockOrder(OrderLockFragment.this.context, orderLock);
                }
            }
        });

        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderLockFragment.this.onBackPressed();
            }
        });

        // Requested last, once the adapter and tip view exist, so the callback can fill them.
        this.nmwPresenter.getReserveList();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.order_fragment_lock_order;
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
    public void initView() {
        LogUtils.i(logTag, "initView");
    }

    @Override
    public void initData() {
        LogUtils.i(logTag, "initData");
    }

    @Override
    public void getReserveList(List<OrderLockEn> orderLockEnList) {
        // A null result leaves the earlier tip and list untouched. An empty list still updates the
        // tip, with a count of 0.
        if (orderLockEnList == null) {
            return;
        }
        // The tip string's format placeholder gets the list size, so 3 orders fill it with 3.
        this.tipView.setText(String.format(getString(R.string.unpaid_orders_tips_d), orderLockEnList.size()));
        this.adapter.setData(orderLockEnList);
    }

    @Override
    public void onDestroyView() {
        // Clears the observers before the view is torn down. The next onViewCreated builds a fresh
        // binder and adapter.
        this.listHelper.deleteObservers();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

}

/*
 * Lists the user's orders in a RecyclerView with pull-to-refresh and a PagingHelper load-more
 * listener. OrderListPresenter supplies the request URL, and loadOrders sends it with
 * OrdersCallback handling the reply. OrderLoadMoreListener and OrderRefreshListener each receive
 * this activity, and emptyView is prepared with its prompt text and icon.
 */
package com.weltavan.niumowang.ui.buy;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.adapter.OrderRecyclerAdapter;
import com.weltavan.niumowang.entity.OrderListEn;
import com.weltavan.niumowang.ui.NMWSwipeBackActivity;
import com.weltavan.niumowang.util.helper.PagingHelper;
import com.weltavan.niumowang.util.helper.RefreshHelper;
import com.weltavan.niumowang.view.DividerItemDecoration;
import com.weltavan.module.utils.java.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends NMWSwipeBackActivity
{
    RecyclerView orderList;
    OrderRecyclerAdapter orderAdapter;
    LinearLayoutManager layoutManager;
    SwipeRefreshLayout refreshLayout;

    OrderListEn orders = new OrderListEn();
    /**
     * Built with this activity during field initialization, before onCreate runs, and asked for
     * the URL on every loadOrders call.
     */
    OrderListPresenter presenter = new OrderListPresenter(this);
    PagingHelper scrollListener;
    View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        initToolbar();
    }

    @Override
    public void prepare() {
    }

    @Override
    public void initViews() {
        orderList = (RecyclerView) findViewById(R.id.orderList);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        RefreshHelper.bind(refreshLayout);

        // The empty-state layout gets its prompt text and the order icon here, before any data
        // loads.
        emptyView = findViewById(R.id.emptyLayout);
        ((TextView) emptyView.findViewById(R.id.promptText)).setText("\uff5e\u54de\uff5e\u6ca1\u6709\u4efb\u4f55\u8ba2\u5355\u54df\uff5e");
        ((ImageView) emptyView.findViewById(R.id.promptIcon)).setImageResource(R.drawable.icon_order);
    }

    @Override
    public void setupData() {
        layoutManager = new LinearLayoutManager(this);
        orderList.setLayoutManager(layoutManager);
        orderList.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));

        // The same layout manager set on orderList is given to PagingHelper together with the
        // list.
        scrollListener = new PagingHelper(orderList, layoutManager);
        scrollListener.setOnLoadMoreListener(new OrderLoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new OrderRefreshListener(this));

        loadOrders();
    }

    /**
     * Appends the order-creation-success action to the parent's list, using a new list when that
     * one is empty.
     */
    @Override
    protected List<String> getCloseActions() {
        List<String> actions = super.getCloseActions();
        if (ArrayUtils.isEmpty(actions))
            actions = new ArrayList<>();
        actions.add("com.weltavan.niumowang.order.create.success");
        return actions;
    }

    /**
     * Requests the presenter's current URL; OrdersCallback handles the response.
     */
    final void loadOrders() {
        String url = presenter.getUrl();
        httpClient.get(url, new OrdersCallback(this));
    }
}

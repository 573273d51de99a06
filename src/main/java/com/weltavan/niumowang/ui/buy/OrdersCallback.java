/*
 * Handles one page of the user's orders. Each page is added to the activity's order list. The
 * adapter is built on the first page and redrawn after that, the has-more flag is set from the
 * page size, and the loading states and the empty view are updated.
 */
package com.weltavan.niumowang.ui.buy;

import android.view.View;

import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.niumowang.adapter.OrderRecyclerAdapter;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.entity.OrderEn;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds a page of orders to the list; an empty list shows the empty view.
 */
class OrdersCallback extends BaseEnResponseListener {

    private final OrderActivity activity;

    OrdersCallback(OrderActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseEn<JSONObject> baseEn) {
        if (activity.isFinishing()) return;
        // A page that fails to parse comes back as null and adds nothing.
        List<OrderEn> page = BaseApiHelper.convertString2ListFromData(baseEn, OrderEn.class);
        if (activity.orders.data == null) {
            activity.orders.data = new ArrayList<>();
        }
        if (page != null) {
            activity.orders.data.addAll(page);
        }
        if (activity.orderAdapter == null) {
            // The adapter is built on the same list object, so later pages added to that list show
            // up after notifyDataSetChanged.
            activity.orderAdapter = new OrderRecyclerAdapter(activity, activity.orders.data);
            activity.orderList.setAdapter(activity.orderAdapter);
        } else {
            activity.orderAdapter.notifyDataSetChanged();
        }
        // A full page of 20 means more orders may follow, while a page of 13, or no page at all,
        // stops paging.
        activity.scrollListener.setHasMore(page != null && page.size() >= OrderListPresenter.PAGE_LENGTH);
        finishLoading();
    }

    @Override
    public void onFailure(int errorCode, NMWResponse nmwResponse) {
        super.onFailure(errorCode, nmwResponse);
        // Failures also end the loading state, so the spinner stops and the empty view is updated.
        if (!activity.isFinishing()) finishLoading();
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        super.onFailure(statusCode, response, throwable);
        if (!activity.isFinishing()) finishLoading();
    }

    private void finishLoading() {
        activity.scrollListener.setLoading(false);
        activity.refreshLayout.setRefreshing(false);
        // The empty view shows only when no orders are listed at all, not when a single page comes
        // back empty.
        boolean empty = activity.orders.data == null || activity.orders.data.isEmpty();
        activity.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}

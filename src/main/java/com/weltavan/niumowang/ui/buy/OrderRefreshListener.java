/*
 * Pull-to-refresh starts the order list again from the first page.
 */
package com.weltavan.niumowang.ui.buy;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pulling down drops the listed orders and loads the first page again.
 */
class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final OrderActivity activity;

    OrderRefreshListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.orders.data != null) {
            // Emptying the list makes the next request's offset 0, since OrderListPresenter uses
            // the listed count as the offset.
            activity.orders.data.clear();
        }
        if (activity.orderAdapter != null) {
            activity.orderAdapter.notifyDataSetChanged();
        }
        // Paging is switched back on, because the previous list may have ended it.
        activity.scrollListener.setHasMore(true);
        activity.loadOrders();
    }
}

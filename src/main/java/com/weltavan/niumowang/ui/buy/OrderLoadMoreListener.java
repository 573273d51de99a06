package com.weltavan.niumowang.ui.buy;

import com.weltavan.niumowang.util.helper.PagingHelper;

/**
 * Scrolling to the end loads the next page of orders.
 */
class OrderLoadMoreListener implements PagingHelper.OnLoadMoreListener {

    private final OrderActivity activity;

    OrderLoadMoreListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadOrders();
    }
}

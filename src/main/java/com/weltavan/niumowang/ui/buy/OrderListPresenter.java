package com.weltavan.niumowang.ui.buy;

import com.weltavan.niumowang.app.network.BaseApiHelper;

/**
 * Pages of the user's orders: the next page starts after the orders already listed.
 */
class OrderListPresenter {

    static final int PAGE_LENGTH = 20;

    private final OrderActivity activity;

    OrderListPresenter(OrderActivity activity) {
        this.activity = activity;
    }

    String getUrl() {
        int offset = activity.orders.data != null ? activity.orders.data.size() : 0;
        return BaseApiHelper.getOrderUrl(String.format("/pub/v2/orders/self?offset=%d&length=%d", offset, PAGE_LENGTH));
    }
}

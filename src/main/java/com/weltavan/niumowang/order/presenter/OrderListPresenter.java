package com.weltavan.niumowang.order.presenter;

import com.weltavan.niumowang.order.view.OrderListView;

/**
 * The single order list: OrderPresenter's paged list with no process filter, so every order shows.
 */
public class OrderListPresenter extends OrderPresenter {

    public OrderListPresenter(OrderListView view) {
        super(view);
    }
}

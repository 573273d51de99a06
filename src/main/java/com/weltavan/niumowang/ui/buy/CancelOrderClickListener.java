/*
 * Routes the cancel button to the activity's cancelOrder.
 */
package com.weltavan.niumowang.ui.buy;

import android.view.View;

/**
 * The cancel button cancels the order.
 */
class CancelOrderClickListener implements View.OnClickListener {

    private final OrderDetailActivity activity;

    CancelOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A tap before the order has loaded does nothing.
        if (activity.order != null) {
            activity.cancelOrder();
        }
    }
}

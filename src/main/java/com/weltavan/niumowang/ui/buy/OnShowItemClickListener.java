/*
 * Opens the show detail page for the order's showOID when the show row is tapped.
 */
package com.weltavan.niumowang.ui.buy;

import android.view.View;

import com.chenenyu.router.Router;

/**
 * The show row opens the order's show.
 */
class OnShowItemClickListener implements View.OnClickListener {

    private final OrderDetailActivity activity;

    OnShowItemClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Does nothing until the order has loaded.
        if (activity.order != null) {
            Router.build("show_detail").with("showOID", activity.order.showOID).go(activity);
        }
    }
}

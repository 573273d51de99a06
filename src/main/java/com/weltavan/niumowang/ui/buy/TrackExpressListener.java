/*
 * Opens ExpressDetailActivity for the order held by OrderDetailActivity, passing the carrier's
 * name, its display name and the tracking number.
 */
package com.weltavan.niumowang.ui.buy;

import android.view.View;

import com.weltavan.niumowang.order.expressdetail.ExpressDetailActivity;

/**
 * The tracking number row opens the delivery's tracking page.
 */
class TrackExpressListener implements View.OnClickListener {

    private final OrderDetailActivity activity;

    TrackExpressListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens until the order has been loaded.
        if (activity.order == null) return;
        // Without express data, both carrier values are passed to launch as null, and the tracking
        // number is passed as it stands.
        String expressCom = activity.order.express != null ? activity.order.express.name : null;
        String expressName = activity.order.express != null ? activity.order.express.displayName : null;
        ExpressDetailActivity.Companion.launch(activity, expressCom, expressName, activity.order.expressNo);
    }
}

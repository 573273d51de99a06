/*
 * Opens the show's seat plan page when the seat map row is tapped.
 */
package com.weltavan.niumowang.ui.buy;

import android.view.View;

import com.weltavan.niumowang.app.route.NavigateRouterUtil;

/**
 * The seat map row opens the show's seat plan page.
 */
class SeatMapClickListener implements View.OnClickListener {

    private final BuyActivity activity;

    SeatMapClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.show != null) {
            // The page comes from the show's own seat plan URL, so nothing opens before the show
            // has loaded.
            NavigateRouterUtil.toActivity(activity, activity.show.getSeatPlanURL());
        }
    }
}

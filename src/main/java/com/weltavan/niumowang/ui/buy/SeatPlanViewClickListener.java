package com.weltavan.niumowang.ui.buy;

import android.view.View;

/**
 * The seat plans heading folds and unfolds the seat plan grid.
 */
class SeatPlanViewClickListener implements View.OnClickListener {

    private final BuyActivity activity;

    SeatPlanViewClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.seatPlanGrid.setVisibility(activity.seatPlanGrid.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}

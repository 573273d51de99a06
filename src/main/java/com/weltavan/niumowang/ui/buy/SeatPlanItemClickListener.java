/*
 * Handles a tap in the seat plan grid of the buy screen. A seat plan that can be bought is marked
 * through OrderHelper.select and stored on the order, then the price is refreshed.
 */
package com.weltavan.niumowang.ui.buy;

import android.view.View;
import android.widget.AdapterView;

import com.weltavan.niumowang.entity.SeatPlanEn;
import com.weltavan.niumowang.util.helper.OrderHelper;

/**
 * A tapped seat plan that can be bought becomes the picked one, and the price follows it.
 */
class SeatPlanItemClickListener implements AdapterView.OnItemClickListener {

    private final BuyActivity activity;

    SeatPlanItemClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No seat plan can be picked until a session is chosen.
        if (activity.createOrder.showSessionEn == null) return;
        SeatPlanEn seatPlan = activity.seatPlanAdapter.getItem(position);
        // Taps on seat plans that cannot be bought leave the current pick unchanged.
        if (!seatPlan.isAvaliable()) return;
        OrderHelper.select(activity.createOrder.showSessionEn.seatPlan, seatPlan);
        // The grid is redrawn so the new mark shows before the price is refreshed.
        activity.seatPlanAdapter.notifyDataSetChanged();
        activity.createOrder.seatPlanEn = seatPlan;
        activity.refreshPrice();
    }
}

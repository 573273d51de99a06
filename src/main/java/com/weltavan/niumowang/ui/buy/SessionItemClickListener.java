/*
 * Handles taps on the BuyActivity session grid. A bookable tapped session is passed to
 * OrderHelper.select with the activity's session list, stored on the pending order, and its seat
 * plans are shown.
 */
package com.weltavan.niumowang.ui.buy;

import android.view.View;
import android.widget.AdapterView;

import com.weltavan.niumowang.entity.ShowSessionEn;
import com.weltavan.niumowang.util.helper.OrderHelper;

/**
 * A tapped session that can be bought becomes the picked one, and its seat plans are shown.
 */
class SessionItemClickListener implements AdapterView.OnItemClickListener {

    private final BuyActivity activity;

    SessionItemClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShowSessionEn session = activity.sessions.get(position);
        // A session that is not available leaves the current pick and seat plans as they were.
        if (!session.isAvaliable()) return;
        OrderHelper.select(activity.sessions, session);
        // Redraws the grid so the adapter reflects whatever select changed.
        activity.sessionAdapter.notifyDataSetChanged();
        activity.createOrder.showSessionEn = session;
        activity.showSeatPlans(session.seatPlan);
    }
}

/*
 * Shows every session when the more button is tapped.
 */
package com.weltavan.niumowang.ui.buy;

import android.view.View;

/**
 * The more button shows every session.
 */
class MoreSessionsClickListener implements View.OnClickListener {

    private final BuyActivity activity;

    MoreSessionsClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.sessionAdapter == null) return;
        // Setting the adapter's cap to Integer.MAX_VALUE effectively lifts the limit on how many
        // sessions are shown.
        activity.sessionAdapter.maxCount = Integer.MAX_VALUE;
        activity.sessionAdapter.notifyDataSetChanged();
        // Once every session is shown, the button has nothing more to reveal.
        activity.moreSessionsButton.setVisibility(View.GONE);
    }
}

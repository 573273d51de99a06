/*
 * Folds and unfolds the BuyActivity session grid on each click.
 */
package com.weltavan.niumowang.ui.buy;

import android.view.View;

/**
 * The sessions heading folds and unfolds the session grid.
 */
class SessionsViewClickListener implements View.OnClickListener {

    private final BuyActivity activity;

    SessionsViewClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE, so GONE is the only
        // hidden state this sets.
        activity.sessionGrid.setVisibility(activity.sessionGrid.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}

package com.weltavan.niumowang.ui.buy;

import android.view.View;

/**
 * The next button goes on with the picked session and seat plan.
 */
class NextClickListener implements View.OnClickListener {

    private final BuyActivity activity;

    NextClickListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goNext();
    }
}

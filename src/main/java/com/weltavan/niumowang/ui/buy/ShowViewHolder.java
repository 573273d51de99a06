package com.weltavan.niumowang.ui.buy;

import android.view.View;

/**
 * The confirm button leaves the order detail the way back does.
 */
class ShowViewHolder implements View.OnClickListener {

    private final OrderDetailActivity activity;

    ShowViewHolder(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.navigateBack();
    }
}

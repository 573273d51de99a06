package com.weltavan.niumowang.ui.show;

import android.content.Intent;
import android.view.View;

import com.weltavan.niumowang.ui.buy.BuyActivity;

/**
 * The buy button opens the session and seat plan picker for the show.
 */
class BuyClickListener implements View.OnClickListener {

    private final ShowDetailActivity activity;

    BuyClickListener(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.show == null) return;
        Intent intent = new Intent(activity, BuyActivity.class);
        intent.putExtra("show", activity.show);
        activity.startActivity(intent);
    }
}

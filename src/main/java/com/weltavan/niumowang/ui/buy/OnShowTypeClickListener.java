/*
 * Maps the three delivery buttons to their delivery types, applies the chosen one to the order and
 * then refreshes the price.
 */
package com.weltavan.niumowang.ui.buy;

import android.view.View;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.entity.TypeEnum;

/**
 * The three delivery buttons: express, same-day and pick up on site. The price follows the pick.
 */
class OnShowTypeClickListener implements View.OnClickListener {

    private final EnsureOrderActivity activity;

    OnShowTypeClickListener(EnsureOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.expressButton) {
            activity.selectDelivery(TypeEnum.DELIVERY_EXPRESS);
        } else if (id == R.id.nowButton) {
            activity.selectDelivery(TypeEnum.DELIVERY_NOW);
        } else if (id == R.id.onsiteButton) {
            activity.selectDelivery(TypeEnum.DELIVERY_VISIT);
        } else {
            // Unknown view ids return early, so the price is left as it was.
            return;
        }
        activity.refreshPriceText();
    }
}

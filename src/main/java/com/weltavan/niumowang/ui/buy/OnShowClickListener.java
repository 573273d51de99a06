package com.weltavan.niumowang.ui.buy;

import android.view.View;

import com.weltavan.niumowang.R;

/**
 * The delivery row opens the delivery picker and the submit button submits the order. The
 * address and coupon rows keep the default address and the preorder's coupon: no built screen
 * returns an address or coupon of the old kind.
 */
class OnShowClickListener implements View.OnClickListener {

    private final EnsureOrderActivity activity;

    OnShowClickListener(EnsureOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.deliveryActionButton) {
            activity.showDeliveryPicker();
        } else if (id == R.id.submitButton) {
            activity.submitOrder();
        }
    }
}

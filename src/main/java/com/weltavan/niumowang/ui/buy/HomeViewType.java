/*
 * Handles the three express option buttons. Each tap changes the order's express or payment field,
 * then the selected marks are worked out again from those fields and the price is refreshed.
 */
package com.weltavan.niumowang.ui.buy;

import android.view.View;

import com.weltavan.niumowang.R;
import com.weltavan.niumowang.entity.TypeEnum;

/**
 * The express options: the usual courier, SF, or cash on delivery. The picked option is marked
 * and the price follows it.
 */
class HomeViewType implements View.OnClickListener {

    private final EnsureOrderActivity activity;

    HomeViewType(EnsureOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.expressCustomButton) {
            activity.order.express = TypeEnum.EXPRESS_CUSTOM;
            // Picking a courier clears cash on delivery.
            activity.order.payment = null;
        } else if (id == R.id.sfButton) {
            activity.order.express = TypeEnum.EXPRESS_SF;
            activity.order.payment = null;
        } else if (id == R.id.payOnDeliveryButton) {
            // Cash on delivery keeps the express value that was chosen before.
            activity.order.payment = TypeEnum.PAYMENT_ONDELIVERY;
        } else {
            // Other view ids change nothing and skip the price refresh.
            return;
        }
        // When cash on delivery is set, neither courier option shows as selected, whichever
        // express value is stored.
        boolean onDelivery = activity.order.payment == TypeEnum.PAYMENT_ONDELIVERY;
        activity.expressCustomOption.setSelected(!onDelivery && activity.order.express == TypeEnum.EXPRESS_CUSTOM);
        activity.sfOption.setSelected(!onDelivery && activity.order.express == TypeEnum.EXPRESS_SF);
        activity.payOnDeliveryOption.setSelected(onDelivery);
        activity.refreshPriceText();
    }
}

/*
 * Takes the order response for OrderDetailActivity and converts its data into an OrderEn. If the
 * order is usable, it is stored on the activity and the order is drawn again.
 */
package com.weltavan.niumowang.ui.buy;

import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.entity.OrderEn;

import org.json.JSONObject;

/**
 * Shows the order the transaction request answers with.
 */
class TransactionCallback extends BaseEnResponseListener {

    private final OrderDetailActivity activity;

    TransactionCallback(OrderDetailActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseEn<JSONObject> baseEn) {
        // Responses that arrive after the screen began finishing are ignored.
        if (activity.isFinishing()) return;
        OrderEn order = BaseApiHelper.convertString2Object(BaseApiHelper.getData(baseEn), OrderEn.class);
        // An order lacking a delivery method or a status is dropped, and the activity keeps
        // whatever order it already holds.
        if (order != null && order.deliverMethod != null && order.orderStatus != null) {
            activity.order = order;
            activity.bindOrder();
        }
    }
}

/*
 * Handles the default-address response for the confirm order screen. The parsed address is stored
 * on the order, then the address section is redrawn.
 */
package com.weltavan.niumowang.ui.buy;

import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.entity.AddressSetEn;

import org.json.JSONObject;

/**
 * The user's default address becomes the order's delivery address.
 */
class AddressCallback extends BaseEnResponseListener {

    private final EnsureOrderActivity activity;

    AddressCallback(EnsureOrderActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseEn<JSONObject> baseEn) {
        // A response that arrives after the screen has started closing is dropped.
        if (activity.isFinishing()) return;
        AddressSetEn address = BaseApiHelper.convertString2Object(BaseApiHelper.getData(baseEn), AddressSetEn.class);
        // If the data does not parse into an address, the order keeps whatever address it had.
        if (address != null) {
            activity.order.addressSetEn = address;
            activity.showAddress();
        }
    }
}

/*
 * Handles the preorder detail response for the confirm order screen. The parsed detail is stored
 * on the activity before applyPreorder runs, so applyPreorder reads the new detail. Both failure
 * paths close the progress dialog after the base handling.
 */
package com.weltavan.niumowang.ui.buy;

import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.entity.EnsureOrderEn;

import org.json.JSONObject;

/**
 * Applies the preorder detail (fees, delivery support, coupon) to the form.
 */
class PreorderCallback extends BaseEnResponseListener {

    private final EnsureOrderActivity activity;

    PreorderCallback(EnsureOrderActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseEn<JSONObject> baseEn) {
        // A closing screen leaves the dialog and the form as they are.
        if (activity.isFinishing()) return;
        activity.progressDialog.dismiss();
        // The result is whatever convertString2Object returns for the data, and it is stored as
        // is.
        activity.orderDetail = BaseApiHelper.convertString2Object(BaseApiHelper.getData(baseEn), EnsureOrderEn.class);
        activity.applyPreorder();
    }

    @Override
    public void onFailure(int errorCode, NMWResponse nmwResponse) {
        super.onFailure(errorCode, nmwResponse);
        // The dialog is only closed while the screen is still alive.
        if (!activity.isFinishing()) activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        super.onFailure(statusCode, response, throwable);
        // This is the same cleanup for a transport-level failure.
        if (!activity.isFinishing()) activity.progressDialog.dismiss();
    }
}

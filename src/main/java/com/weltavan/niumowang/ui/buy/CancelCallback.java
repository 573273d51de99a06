/*
 * Handles the cancel-order response for the order detail screen. Success closes the progress
 * dialog and loads the order again, and either failure path closes the dialog after the base
 * handling.
 */
package com.weltavan.niumowang.ui.buy;

import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;

import org.json.JSONObject;

/**
 * After a cancel the order is loaded again to show its new status; either way the dialog closes.
 */
class CancelCallback extends BaseEnResponseListener {

    private final OrderDetailActivity activity;

    CancelCallback(OrderDetailActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseEn<JSONObject> baseEn) {
        // A closing screen skips all UI work, including the reload.
        if (activity.isFinishing()) return;
        activity.progressDialog.dismiss();
        activity.loadTransaction();
    }

    @Override
    public void onFailure(int errorCode, NMWResponse nmwResponse) {
        // The base handling still runs first, even when the screen is closing.
        super.onFailure(errorCode, nmwResponse);
        if (!activity.isFinishing()) activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        // This is the same as the other failure path, but for a transport-level failure with a
        // status code and a throwable.
        super.onFailure(statusCode, response, throwable);
        if (!activity.isFinishing()) activity.progressDialog.dismiss();
    }
}

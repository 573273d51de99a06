/*
 * submit builds the order form from the logged-in user id and the CreateOrderEn, then posts it
 * with the activity's HTTP client. The activity's progressDialog is dismissed on every outcome, so
 * the caller must have created it before calling. Success sends the order-created broadcast
 * limited to this app's package. Each failure path shows a toast instead. Delivery, express,
 * payment, coupon and address that were not chosen are sent as null values.
 */
package com.weltavan.niumowang.util.helper;

import android.content.Intent;

import com.weltavan.android.libnet.NMWResponse;
import com.weltavan.android.libnet.NetRequestParams;
import com.weltavan.android.utility.utils.app.ToastUtils;
import com.weltavan.niumowang.AppDataManager;
import com.weltavan.niumowang.app.app.NMWAction;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.entity.CreateOrderEn;
import com.weltavan.niumowang.ui.buy.EnsureOrderActivity;

import org.json.JSONObject;

/**
 * Creates the order of the old confirm screen. On success the order-created broadcast closes the
 * buy screens; on failure the confirm screen stays with the server's message.
 */
public final class OrderSubmitter {

    /**
     * This is only a holder for submit and is not instantiated.
     */
    private OrderSubmitter() {
    }

    public static void submit(final EnsureOrderActivity activity, CreateOrderEn order) {
        NetRequestParams params = new NetRequestParams();
        params.put("userOID", AppDataManager.getInstance().getUserOID());
        params.put("showOID", order.getShowOid());
        params.put("showSessionOID", order.getSessionOid());
        params.put("seatPlanOID", order.getSeatPlanOid());
        params.put("qty", order.count);
        // Each optional pick is sent as its code or id, or as null when not chosen.
        params.put("deliverMethod", order.delivery != null ? order.delivery.getCode() : null);
        params.put("express", order.express != null ? order.express.getCode() : null);
        params.put("payment", order.payment != null ? order.payment.getCode() : null);
        params.put("couponOID", order.coupon != null ? order.coupon.couponOID : null);
        params.put("receiver", order.getReceiver());
        params.put("cellphone", order.getCellphone());
        params.put("addressOID", order.addressSetEn != null ? order.addressSetEn.addressOID : null);
        params.put("comments", order.comments);
        // The total comes from the order object as it stands and is not recalculated here.
        params.put("total", order.getTotalPrice());
        String url = BaseApiHelper.getApiUrlV2("/prodapi/mobile/order");
        activity.getHttpClient().post(url, params, new BaseEnResponseListener(null) {
            @Override
            public void onSuccess(BaseEn<JSONObject> baseEn) {
                activity.progressDialog.dismiss();
                // Setting the package keeps the broadcast inside this app.
                activity.sendBroadcast(new Intent(NMWAction.ACTION_ORDER_CREATE_SUCCESS).setPackage(activity.getPackageName()));
            }

            @Override
            public void onFailure(int errorCode, NMWResponse nmwResponse) {
                // This overload receives the parsed response; the other one below receives the raw
                // response text and a throwable.
                super.onFailure(errorCode, nmwResponse);
                activity.progressDialog.dismiss();
                // With no response object, the toast text is empty.
                ToastUtils.show(activity, nmwResponse != null ? nmwResponse.getResponse() : "");
            }

            @Override
            public void onFailure(int statusCode, String response, Throwable throwable) {
                super.onFailure(statusCode, response, throwable);
                activity.progressDialog.dismiss();
                // The raw response text is shown as it arrived.
                ToastUtils.show(activity, response);
            }
        });
    }
}

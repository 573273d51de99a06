/*
 * Implements the web screen's data layer by passing both requests to shared order and payment API
 * singletons, through one HTTP client owned by this instance, and keeping the order id in a plain
 * field. Results arrive only through the caller's listener, and nothing is cached here.
 */
package com.weltavan.niumowang.home.webview.vm;

import android.content.Context;

import com.google.gson.JsonArray;
import com.weltavan.module.api.api.CommonOrderApi;
import com.weltavan.module.api.api.CommonPayApi;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.module.api.entity.CommonPaymentEn;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.OrderEn;

public class WebModel extends NMWModel implements IWebModel {
    private String orderId;
    /**
     * Built once per model with a null argument and reused for every request this model makes.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);
    public WebModel(Context context) {
        super(context);
    }

    @Override
    public void loadingOrderDetailByTransOID(String transOID, MFRespListener<OrderEn> listener) {
        CommonOrderApi.INSTANCE.getOrderDetailByTransaction(httpNet, transOID, listener);
    }

    @Override
    public void loadPay(PaymentTypeEnum pte, JsonArray paymentInfo, MFRespListener<CommonPaymentEn> listener) {
        CommonPayApi.INSTANCE.doPayPaymentForWeb(httpNet, paymentInfo, pte, listener);
    }

    @Override
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }
}

/*
 * Data contract for the web screen: it holds the current payment's order id and runs two
 * asynchronous requests, an order lookup by transaction id and a web payment, each reporting back
 * through a listener.
 */
package com.weltavan.niumowang.home.webview.vm;

import com.google.gson.JsonArray;
import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.module.api.entity.CommonPaymentEn;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.entity.api.OrderEn;

public interface IWebModel extends IBaseModel {

    void setOrderId(String orderId);
    String getOrderId();

    void loadingOrderDetailByTransOID(String transOID, MFRespListener<OrderEn> listener);

    void loadPay(PaymentTypeEnum pte, JsonArray paymentInfo, MFRespListener<CommonPaymentEn> mfRespListener);
}

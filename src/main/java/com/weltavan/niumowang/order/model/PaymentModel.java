package com.weltavan.niumowang.order.model;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.api.entity.PaymentTypeEn;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.PaymentEn;
import com.weltavan.niumowang.app.entity.internal.PaymentRequestEn;
import com.weltavan.niumowang.app.network.ResponseListener;

import java.util.List;

/**
 * The requests of the old payment pages, all for the order of the payment request set first.
 */
public interface PaymentModel extends IBaseModel {

    void setPaymentRequest(PaymentRequestEn paymentRequest);

    /** The cashier's payment methods for the order's transaction. */
    void getPaymentMethod(ResponseListener<List<PaymentTypeEn>> listener);

    /** Time left to pay, in ms. */
    void getPaymentTime(ResponseListener<Long> listener);

    /** Tells the server the order's payment is being made again (refreshes the transaction). */
    void refreshPayment();

    /** Starts paying with the given method (its name, e.g. "WEIXIN_APP"). */
    void loadingPay(String paymentProduct, ResponseListener<PaymentEn> listener);

    /** The order as it stands now, by its transaction. */
    void loadingData(MFRespListener<OrderEn> listener);
}

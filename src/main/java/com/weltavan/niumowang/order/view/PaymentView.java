package com.weltavan.niumowang.order.view;

import android.view.View;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * The payment screen (PaymentActivity): the order's summary, one row per payment method, the time
 * left to pay and the pay button's text.
 */
public interface PaymentView extends ICommonView {

    void setOrderInfo(String showName, String showTime, int ticketCount, float fullPrice);

    /** Adds one payment method's row under the ones already shown. */
    void addSupportPayMethodView(View supportPayMethodView);

    void setPaymentTime(String payDeadline);

    void setPaymentBtnText(String payment);
}

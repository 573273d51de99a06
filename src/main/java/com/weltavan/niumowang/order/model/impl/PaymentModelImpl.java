/*
 * Every request reads its transaction from the PaymentRequestEn given to setPaymentRequest, so
 * that must be called first. Without it, requests go out with a null transaction id, and
 * loadingPay with null ids. Answers of the cashier and pay APIs are converted to what the old
 * pages expect: a reserve time becomes a Long, and a CommonPaymentEn becomes a PaymentEn. All
 * requests share one MFHttpNet.
 */
package com.weltavan.niumowang.order.model.impl;

import android.content.Context;

import androidx.annotation.Nullable;

import com.weltavan.module.api.api.CommonOrderApi;
import com.weltavan.module.api.api.CommonPayApi;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.module.api.entity.CommonPaymentEn;
import com.weltavan.module.api.entity.OrderReserveTimeEntity;
import com.weltavan.module.api.entity.PaymentTypeEn;
import com.weltavan.module.api.entityreq.PaymentPayReqEn;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.PaymentEn;
import com.weltavan.niumowang.app.entity.internal.PaymentRequestEn;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.order.common.data.api.OrderAgentApi;
import com.weltavan.niumowang.order.common.data.api.OrderApi;
import com.weltavan.niumowang.order.model.PaymentModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * PaymentModel through the cashier, pay and order APIs the payment dialog uses.
 */
public class PaymentModelImpl extends NMWModel implements PaymentModel {
    private final MFHttpNet httpNet = new MFHttpNet(null);
    /**
     * Read on each call, so setting a new request changes the order that every later call works
     * on.
     */
    private PaymentRequestEn paymentRequest;

    public PaymentModelImpl(Context context) {
        super(context);
    }

    @Override
    public void setPaymentRequest(PaymentRequestEn paymentRequest) {
        this.paymentRequest = paymentRequest;
    }

    private String transactionId() {
        // Null when no payment request has been set.
        return paymentRequest != null ? paymentRequest.getTransactionId() : null;
    }

    @Override
    public void getPaymentMethod(final ResponseListener<List<PaymentTypeEn>> listener) {
        CommonPayApi.INSTANCE.getPaymentMethod(httpNet, transactionId(), new MFRespListener<ArrayList<PaymentTypeEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<PaymentTypeEn> types) {
                listener.onSuccess(types, null);
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) {
                listener.onFailure(statusCode, reason, t);
            }
        });
    }

    /**
     * A grab-ticket order's time comes from the agent order API, any other order's from the order
     * API. A missing time counts as 0.
     */
    @Override
    public void getPaymentTime(final ResponseListener<Long> listener) {
        // One listener serves both time APIs, so both branches answer the same way.
        MFRespListener<OrderReserveTimeEntity> timeListener = new MFRespListener<OrderReserveTimeEntity>() {
            @Override
            public void onSuccess(@Nullable OrderReserveTimeEntity entity) {
                Long time = entity != null ? entity.getTime() : null;
                // A null entity or a null time is reported as 0; a time of 90000 passes through as
                // 90000L.
                listener.onSuccess(time != null ? time : 0L, null);
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) {
                listener.onFailure(statusCode, reason, t);
            }
        };
        // Only a grab-ticket order present on the request selects the agent API. Both APIs are
        // given the same transactionId.
        if (paymentRequest != null && paymentRequest.getGrapTicketOrderEn() != null) {
            OrderAgentApi.INSTANCE.getAgentReserveTime(httpNet, transactionId(), timeListener);
        } else {
            CommonOrderApi.INSTANCE.getOrderReserveTime(httpNet, transactionId(), timeListener);
        }
    }

    @Override
    public void refreshPayment() {
        // No listener is passed, so the caller learns nothing of the result.
        OrderApi.INSTANCE.refreshPayment(httpNet, transactionId(), null);
    }

    /**
     * Pays the request's transactions with the named method; the answer comes back as a
     * PaymentEn (its pay options for LibPay, or the Alipay qrcode for CYL_A_APP).
     */
    @Override
    public void loadingPay(String paymentProduct, final ResponseListener<PaymentEn> listener) {
        // An unknown or null name gives a null payment type, and the request is still sent with
        // it.
        PaymentTypeEnum typeEnum = PaymentTypeEnum.Companion.findByName(paymentProduct != null ? paymentProduct : "");
        PaymentTypeEn paymentType = typeEnum != null ? PaymentTypeEn.Companion.newInstance(typeEnum) : null;
        // Pays all of the request's transaction ids at once, not only the one transactionId
        // returns.
        List<String> transactionIds = paymentRequest != null ? paymentRequest.getTransactionIds() : null;
        PaymentPayReqEn payReqEn = PaymentPayReqEn.Companion.newInstance(transactionIds, paymentType, null, null);
        CommonPayApi.INSTANCE.doPayPayment(httpNet, payReqEn, new MFRespListener<CommonPaymentEn>() {
            @Override
            public void onSuccess(@Nullable CommonPaymentEn payment) {
                // A success without a body reaches the listener as null, not as a failure.
                if (payment == null) {
                    listener.onSuccess(null, null);
                    return;
                }
                PaymentEn paymentEn = new PaymentEn();
                paymentEn.setPaymentInfo(payment.getPaymentInfo());
                paymentEn.setPaymentProduct(payment.getPaymentProduct());
                if (payment.getPaymentInfoMap() != null) {
                    try {
                        // The map is copied into a JSONObject through its string form. When that
                        // string is not valid JSON, the map stays unset and the payment is still
                        // reported.
                        paymentEn.setPaymentInfoMap(new JSONObject(payment.getPaymentInfoMap().toString()));
                    } catch (Exception ignore) {
                    }
                }
                listener.onSuccess(paymentEn, null);
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) {
                listener.onFailure(statusCode, reason, t);
            }
        });
    }

    @Override
    public void loadingData(MFRespListener<OrderEn> listener) {
        // The caller's MFRespListener receives the order directly, with no conversion.
        OrderApi.INSTANCE.getDetailByTransactionId(httpNet, transactionId(), listener);
    }
}

/*
 * Turns payment page actions into tracking events that share one set of order fields. Each public
 * method builds a JSON payload, fills it through the two private helpers and sends it, and any
 * exception is caught so a tracking failure does not interrupt payment. mergePaymentRequest adds
 * the order, show, total, snapUp and source; mergePaymentType adds the method's key and display
 * name.
 */
package com.weltavan.niumowang.order.track;

import android.content.Context;

import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.module.api.entity.PaymentTypeEn;
import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.entity.internal.PaymentRequestEn;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment events of the old payment pages (PaymentFragment, LockPaymentFragment and their
 * presenter and method list), under the same event names as the payment dialog's.
 */
public class PaymentTrack {

    public static void trackChangePayMethod(Context context, PaymentTypeEnum paymentType) {
        try {
            JSONObject trackJson = new JSONObject();
            mergePaymentType(trackJson, paymentType);
            MFTrackUtils.INSTANCE.track("change_pay_method", trackJson);
        } catch (Exception ignore) {
        }
    }

    /**
     * "Pay" tapped with the method chosen; leftMillis is the payment time left, sent as
     * reserveTime (never below 0).
     */
    public static void trackClickPay(Context context, PaymentRequestEn paymentRequest, PaymentTypeEn paymentType, long leftMillis) {
        try {
            JSONObject trackJson = new JSONObject();
            // Negative time left, for example -1500 once the deadline has passed, is sent as 0.
            trackJson.put("reserveTime", Math.max(0, leftMillis));
            if (paymentType != null) {
                // Here the name comes from the PaymentTypeEn entity's getName, while
                // mergePaymentType uses the enum's getNameKey; both fill the same
                // paymentMethod_name key.
                trackJson.put("paymentMethod_name", paymentType.getName());
                trackJson.put("paymentMethod_displayName", paymentType.getDisplayName());
            }
            mergePaymentRequest(trackJson, paymentRequest);
            MFTrackUtils.INSTANCE.track("confirm_pay", trackJson);
        } catch (Exception ignore) {
        }
    }

    public static void trackPaymentResult(Context context, PaymentRequestEn paymentRequest, PaymentTypeEnum paymentType,
                                          boolean success, String errorCode) {
        try {
            JSONObject trackJson = new JSONObject();
            // The method fields go in first, then the request fields, then the result flag.
            mergePaymentType(trackJson, paymentType);
            mergePaymentRequest(trackJson, paymentRequest);
            // result is always present; error is added only for a non-empty code, so a null or
            // empty code leaves the key out.
            trackJson.put("result", success);
            if (StringUtils.isNotEmpty(errorCode)) {
                trackJson.put("error", errorCode);
            }
            MFTrackUtils.INSTANCE.track("complete_pay", trackJson);
        } catch (Exception ignore) {
        }
    }

    /** paymentTypeName is the method's name, e.g. "WEIXIN_APP". */
    public static void trackPaySuccess(Context context, PaymentRequestEn paymentRequest, String paymentTypeName) {
        try {
            JSONObject trackJson = new JSONObject();
            // Only the method name is sent here, with no display name, unlike the other payment
            // events.
            trackJson.put("paymentMethod_name", paymentTypeName);
            mergePaymentRequest(trackJson, paymentRequest);
            MFTrackUtils.INSTANCE.track("pay_success", trackJson);
        } catch (Exception ignore) {
        }
    }

    /** "Stay" chosen when asked whether to leave the unpaid payment screen. */
    public static void trackClickPayAlertCancel(Context context, PaymentRequestEn paymentRequest) {
        track("click_pay_alert_cancel", paymentRequest);
    }

    /** The unpaid payment screen left. */
    public static void trackClickPayBack(Context context, PaymentRequestEn paymentRequest) {
        track("click_pay_back", paymentRequest);
    }

    /**
     * Shared by the two leave-prompt events, which carry only the request fields.
     */
    private static void track(String event, PaymentRequestEn paymentRequest) {
        try {
            JSONObject trackJson = new JSONObject();
            mergePaymentRequest(trackJson, paymentRequest);
            MFTrackUtils.INSTANCE.track(event, trackJson);
        } catch (Exception ignore) {
        }
    }

    private static void mergePaymentType(JSONObject trackJson, PaymentTypeEnum paymentType) throws JSONException {
        // A null method adds nothing, and the event still goes out without method fields.
        if (paymentType != null) {
            trackJson.put("paymentMethod_name", paymentType.getNameKey());
            trackJson.put("paymentMethod_displayName", paymentType.getDisplayName());
        }
    }

    private static void mergePaymentRequest(JSONObject trackJson, PaymentRequestEn paymentRequest) throws JSONException {
        // A null request leaves the payload without order fields instead of failing the event.
        if (paymentRequest == null) return;
        trackJson.put("orderOID", paymentRequest.getOrderId());
        trackJson.put("showOID", paymentRequest.getShowId());
        trackJson.put("total", paymentRequest.getPayPrice());
        trackJson.put("snapUp", paymentRequest.isSnapUp());
        // The source is sent as the enum constant's name, for example ORDER_LOCK for a payment
        // from the locked orders list; it is absent when the request has no source.
        if (paymentRequest.getFrom() != null) {
            trackJson.put("from", paymentRequest.getFrom().name());
        }
    }
}

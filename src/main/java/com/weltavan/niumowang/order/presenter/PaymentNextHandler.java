package com.weltavan.niumowang.order.presenter;

import android.app.Activity;

import com.weltavan.niumowang.app.common.message.JsBridgeMesssage;
import com.weltavan.niumowang.app.entity.internal.PaymentRequestEn;
import com.weltavan.niumowang.order.view.ui.PaymentSuccessActivity;
import com.weltavan.niumowang.order.view.ui.PaymentView;

import org.greenrobot.eventbus.EventBus;

/**
 * What the payment page does next once payment succeeds, or is given up (time out), depending on
 * where the payment started (PaymentPresenter picks the handler by the request's source).
 */
public abstract class PaymentNextHandler {
    protected final PaymentRequestEn paymentRequest;

    public PaymentNextHandler(PaymentRequestEn paymentRequest) {
        this.paymentRequest = paymentRequest;
    }

    public abstract void toPaymentSuccessNextUI(PaymentView view);

    public abstract void toPaymentCancelNextUI(PaymentView view);

    /** Opens the payment success screen for the request, then closes the payment page. */
    protected void openPaymentSuccess(PaymentView view) {
        Activity activity = view.getActivity();
        if (activity == null) return;
        PaymentSuccessActivity.openPaymentSuccess(activity, paymentRequest);
        activity.finish();
    }

    protected void finish(PaymentView view) {
        Activity activity = view.getActivity();
        if (activity != null) activity.finish();
    }
}

/**
 * An order bought in the app (or without a known source): success shows the success screen, a
 * cancel opens the order.
 */
class DefaultPaymentHandler extends PaymentNextHandler {
    DefaultPaymentHandler(PaymentRequestEn paymentRequest) {
        super(paymentRequest);
    }

    @Override
    public void toPaymentSuccessNextUI(PaymentView view) {
        openPaymentSuccess(view);
    }

    @Override
    public void toPaymentCancelNextUI(PaymentView view) {
        Activity activity = view.getActivity();
        if (activity == null) return;
        OrderDetailLauncher.launch(activity, paymentRequest.getOrderId(), false);
        activity.finish();
    }
}

/**
 * Payment asked for by a web page: the page gets the result through the JS bridge (message 285).
 */
class H5PaymentHandler extends PaymentNextHandler {
    H5PaymentHandler(PaymentRequestEn paymentRequest) {
        super(paymentRequest);
    }

    @Override
    public void toPaymentSuccessNextUI(PaymentView view) {
        EventBus.getDefault().post(new JsBridgeMesssage(285, true));
        finish(view);
    }

    @Override
    public void toPaymentCancelNextUI(PaymentView view) {
        JsBridgeMesssage message = new JsBridgeMesssage(285, false);
        message.argv1 = paymentRequest.getTransactionId();
        EventBus.getDefault().post(message);
        finish(view);
    }
}

/**
 * A grab-ticket order: success shows the success screen (its grab-ticket form), a cancel opens the
 * grab-ticket order.
 */
class GrapTicketPaymentHandler extends PaymentNextHandler {
    GrapTicketPaymentHandler(PaymentRequestEn paymentRequest) {
        super(paymentRequest);
    }

    @Override
    public void toPaymentSuccessNextUI(PaymentView view) {
        openPaymentSuccess(view);
    }

    @Override
    public void toPaymentCancelNextUI(PaymentView view) {
        Activity activity = view.getActivity();
        if (activity == null) return;
        OrderNavigator.toGrapTicketOrderDetail(activity, paymentRequest.getOrderId());
        activity.finish();
    }
}

/**
 * An order paid from the locked orders list: a cancel only closes the page, back to the list.
 */
class OrderLockPaymentHandler extends PaymentNextHandler {
    OrderLockPaymentHandler(PaymentRequestEn paymentRequest) {
        super(paymentRequest);
    }

    @Override
    public void toPaymentSuccessNextUI(PaymentView view) {
        openPaymentSuccess(view);
    }

    @Override
    public void toPaymentCancelNextUI(PaymentView view) {
        finish(view);
    }
}

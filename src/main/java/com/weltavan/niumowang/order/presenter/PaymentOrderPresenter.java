package com.weltavan.niumowang.order.presenter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.weltavan.module.api.api.CommonShowApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.internal.PaymentRequestEn;
import com.weltavan.niumowang.app.event.OrderStatusChangeMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * The order actions of the payment success screen: open the paid order, and refresh its status
 * once payment completes.
 */
public class PaymentOrderPresenter {
    private final MFHttpNet httpNet = new MFHttpNet(null);
    private final PaymentRequestEn paymentRequest;
    private final Activity activity;

    public PaymentOrderPresenter(PaymentRequestEn paymentRequest, Activity activity) {
        this.paymentRequest = paymentRequest;
        this.activity = activity;
    }

    /**
     * Opens the order's detail (back goes to the order list) and closes the success screen.
     */
    public void toOrderDetail(Activity activity) {
        if (paymentRequest == null) return;
        OrderDetailLauncher.launch(activity, paymentRequest.getOrderId(), true);
        activity.finish();
    }

    /**
     * Reloads the order by its transaction and tells the order screens its status changed.
     */
    public void refreshOrderStatus() {
        if (paymentRequest == null) return;
        CommonShowApi.INSTANCE.getOrderDetailByTransaction(httpNet, paymentRequest.getTransactionId(), new MFRespListener<OrderEn>() {
            @Override
            public void onSuccess(@Nullable OrderEn orderEn) {
                OrderStatusChangeMessage message = new OrderStatusChangeMessage();
                message.orderId = orderEn != null ? orderEn.getOrderOID() : paymentRequest.getOrderId();
                EventBus.getDefault().post(message);
            }
        });
    }
}

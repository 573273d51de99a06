package com.weltavan.niumowang.order.presenter;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chenenyu.router.Router;
import com.weltavan.module.api.api.CommonPayApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.entity.api.RedPacketEn;
import com.weltavan.niumowang.app.entity.internal.PaymentRequestEn;
import com.weltavan.niumowang.app.network.ResponseListener;

/**
 * The share red packet of a paid order: loads it, opens its share page, and opens the order.
 */
public class RedPacketPresenter {
    private final MFHttpNet httpNet = new MFHttpNet(null);
    private final PaymentRequestEn paymentRequest;
    private final Activity activity;
    private ResponseListener<RedPacketEn> redPacketListener;
    private RedPacketEn redPacket;

    public RedPacketPresenter(PaymentRequestEn paymentRequest, Activity activity) {
        this.paymentRequest = paymentRequest;
        this.activity = activity;
    }

    public void setRedPacketListener(ResponseListener<RedPacketEn> listener) {
        this.redPacketListener = listener;
    }

    /**
     * Asks for the order's red packet; the listener gets it (null when the order has none).
     */
    public void loadRedPacket() {
        if (paymentRequest == null) return;
        CommonPayApi.INSTANCE.getOrderRedPacket(httpNet, paymentRequest.getOrderId(), new MFRespListener<RedPacketEn>() {
            @Override
            public void onSuccess(@Nullable RedPacketEn bean) {
                redPacket = bean;
                if (redPacketListener != null) redPacketListener.onSuccess(bean, null);
            }

            @Override
            public void onFailure(int statusCode, @Nullable String reason, @Nullable Throwable t) {
                if (redPacketListener != null) redPacketListener.onFailure(statusCode, reason, t);
            }
        });
    }

    /**
     * Opens the loaded red packet's share page in the web screen.
     */
    public void openRedPacket(AppCompatActivity activity) {
        if (redPacket == null) return;
        Router.build("home_web").with("data:url", redPacket.getShareUrl()).go(activity);
    }

    /**
     * Opens the paid order's detail and closes the success screen.
     */
    public void lookOrder(Activity activity) {
        if (paymentRequest == null) return;
        OrderDetailLauncher.launch(activity, paymentRequest.getOrderId(), true);
        activity.finish();
    }
}

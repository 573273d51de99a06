/*
 * loadETicketInfo passes the order id and SMS code to eTicketInfo. It hands the answer to a
 * ResponseListener with a null message, and failures pass through unchanged. cancelHttpRequest
 * stops the request through this model's own MFHttpNet.
 */
package com.weltavan.niumowang.order.mvp.model.checkin;

import android.content.Context;

import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.OrderETicketEn;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.order.common.data.api.OrderApi;

/**
 * An order's e-tickets, through OrderApi.eTicketInfo. The SMS code is sent along once the buyer
 * has typed it (an empty code before).
 */
public class ETicketModel extends NMWModel {
    private final MFHttpNet httpNet = new MFHttpNet(null);

    public ETicketModel(Context context) {
        super(context);
    }

    public void loadETicketInfo(String orderId, String smsCode, final ResponseListener<OrderETicketEn> listener) {
        // smsCode is sent as given; ETicketPresenter.refreshData passes an empty string.
        OrderApi.INSTANCE.eTicketInfo(httpNet, orderId, smsCode, new MFRespListener<OrderETicketEn>() {
            @Override
            public void onSuccess(OrderETicketEn bean) {
                listener.onSuccess(bean, null);
            }

            @Override
            public void onFailure(int statusCode, String reason, Throwable t) {
                listener.onFailure(statusCode, reason, t);
            }
        });
    }

    @Override
    public void cancelHttpRequest() {
        httpNet.cancelAll();
    }
}

/*
 * Implements ITicketModel by sending a user confirmation request for the stored order and
 * replacing that order with the server's reply. setOrderEn must be called first, because the
 * order's OID identifies the request.
 */
package com.weltavan.niumowang.order.checkin.model.impl;

import android.content.Context;

import androidx.annotation.Nullable;

import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.order.checkin.model.ITicketModel;
import com.weltavan.niumowang.order.common.data.api.OrderApi;

public class TicketModel extends NMWModel implements ITicketModel {
    private OrderEn orderEn;
    /**
     * Built with a null argument and reused by each confirmation request this instance sends.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);

    public TicketModel(Context context) {
        super(context);
    }

    @Override
    public void setOrderEn(OrderEn orderEn) {
        this.orderEn = orderEn;
    }

    @Override
    public void confirmReceived(final MFRespListener<OrderEn> responseListener) {
        // With no order set, nothing is sent and the listener is never called.
        if (orderEn == null) return;
        OrderApi.INSTANCE.getOrderUserConfirm(httpNet, orderEn.orderOID, new MFRespListener<OrderEn>() {
            @Override
            public void onSuccess(@Nullable OrderEn data) throws Throwable {
                // The reply replaces the stored order even when it is null. After a null reply, a
                // later confirmReceived returns early.
                orderEn = data;
                responseListener.onSuccess(orderEn);
            }

            @Override
            public void onFailure(int httpCode, @Nullable String errCode, @Nullable Throwable errDescribe) throws Throwable {
                super.onFailure(httpCode, errCode, errDescribe);
                responseListener.onFailure(httpCode, errCode, errDescribe);
            }
        });
    }
}

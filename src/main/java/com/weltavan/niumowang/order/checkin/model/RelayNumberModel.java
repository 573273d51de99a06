/*
 * Looks up contact numbers for a held order and writes them back onto that order. The order must
 * be set before getRelayNumber is called, and the caller supplies the HTTP client. On success the
 * contacts are stored on the order and then read back from it for the listener.
 */
package com.weltavan.niumowang.order.checkin.model;

import android.content.Context;

import androidx.annotation.Nullable;

import com.weltavan.module.api.api.CommonBuyerApi;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.app.entity.api.RelayNumberEn;

import java.util.List;

public class RelayNumberModel extends NMWModel {
    private OrderEn orderEn;

    public RelayNumberModel(Context context) {
        super(context);
    }

    public OrderEn getOrderEn() {
        return orderEn;
    }

    public void setOrderEn(OrderEn orderEn) {
        this.orderEn = orderEn;
    }

    public void getRelayNumber(MFHttpNet httpNet, final MFRespListener<List<String>> responseListener) {
        // Without an order the call returns silently, and the listener is never invoked.
        if (orderEn == null) return;
        CommonBuyerApi.INSTANCE.queryZjh(httpNet, orderEn.orderOID, new MFRespListener<RelayNumberEn>() {
            @Override
            public void onSuccess(@Nullable RelayNumberEn data) throws Throwable {
                // A null response clears any contacts already on the order rather than keeping
                // them, so the listener then receives whatever getContacts returns for that
                // cleared state.
                orderEn.setContacts(data == null ? null : data.getContacts());
                responseListener.onSuccess(orderEn.getContacts());
            }

            @Override
            public void onFailure(int httpCode, @Nullable String errCode, @Nullable Throwable errDescribe) throws Throwable {
                super.onFailure(httpCode, errCode, errDescribe);
                responseListener.onFailure(httpCode, errCode, errDescribe);
            }
        });
    }
}

/*
 * Fetches a single order by its id and keeps the returned order for later reads. A caller sets the
 * id first, then calls loadOrderDetail; the success callback stores the fetched order in the
 * orderEn field before forwarding it, so getOrderEn and getMapMarkerByPickTicket see it
 * afterwards. No request is made while the id is empty.
 */
package com.weltavan.niumowang.order.checkin.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.route.info.MapV2Info;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.order.common.data.api.OrderApi;

public class GetOrderDetailModel extends NMWModel {
    private OrderEn orderEn;
    private final MFHttpNet httpNet = new MFHttpNet(null);
    private String orderId;

    public GetOrderDetailModel(Context context) {
        super(context);
    }

    public OrderEn getOrderEn() {
        return orderEn;
    }

    public void setOrderEn(OrderEn orderEn) {
        this.orderEn = orderEn;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void loadOrderDetail(final MFRespListener<OrderEn> responseListener) {
        // With a null or empty id the method returns at once and calls neither onSuccess nor
        // onFailure, so the caller gets no callback.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        OrderApi.INSTANCE.getOrderWithItemV2(httpNet, orderId, new MFRespListener<OrderEn>() {
            @Override
            public void onSuccess(@Nullable OrderEn data) throws Throwable {
                // The order is stored even when it is null, and it replaces any order loaded or
                // set earlier.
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

    public MapV2Info getMapMarkerByPickTicket() {
        // Returns null until an order has been loaded or set.
        if (orderEn != null) {
            return MapV2Info.Companion.getMapMarkerWithPickTicket(orderEn);
        }
        return null;
    }
}

/*
 * Loading and cancelling share the reserveList field: getReserveList stores whatever the server
 * returned, and cancelUnpaidOrders builds its request from that stored list. Until a load has
 * succeeded with at least one order, cancelling does nothing. Both requests go through one
 * MFHttpNet, so the cancelAll in onDestory drops any reply still pending. The view gets the list,
 * or null, after every load.
 */
package com.weltavan.niumowang.order.orderlock.mvp;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.network.ApiV2Url;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.order.entity.api.OrderLockEn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the user's unpaid orders and cancels them all at once (the same requests as
 * OrderLockViewModel). Cancelling sends the list last loaded; on success the screen closes.
 */
public class OrderLockPresenter extends NMWPresenter<OrderLockFragmentView, IBaseModel> {

    /**
     * One client per presenter, so onDestory can cancel only this screen's requests.
     */
    private final MFHttpNet httpNet = new MFHttpNet();
    @Nullable
    private List<OrderLockEn> reserveList;

    public OrderLockPresenter(OrderLockFragmentView uiView) {
        super(uiView, null);
    }

    public void getReserveList() {
        httpNet.get(ApiV2Url.INSTANCE.getApiUrl("/buyerapi/buyer/v1/orders/with_payment_info"),
                new MFRespListener<ArrayList<OrderLockEn>>() {
                    @Override
                    public void onSuccess(@Nullable ArrayList<OrderLockEn> data) throws Throwable {
                        // Kept so that a later cancel sends exactly the orders the view was given,
                        // not a fresh server list.
                        reserveList = data;
                        if (uiView != null) uiView.getReserveList(data);
                    }

                    @Override
                    public void onFailure(int httpCode, @Nullable String errCode, @Nullable Throwable errDescribe) throws Throwable {
                        super.onFailure(httpCode, errCode, errDescribe);
                        LuxToast.INSTANCE.showToast(errCode);
                        // Null tells the view the load failed, as distinct from an empty list.
                        // reserveList keeps its previous value, so a cancel still uses the last
                        // successful load.
                        if (uiView != null) uiView.getReserveList(null);
                    }
                });
    }

    public void cancelUnpaidOrders() {
        // Covers both a load that has not yet succeeded and a user with no unpaid orders; no
        // request is sent then.
        if (reserveList == null || reserveList.isEmpty()) return;
        List<String> orderIds = new ArrayList<>();
        for (OrderLockEn orderLockEn : reserveList) {
            // Only the IDs go to the server, e.g. two loaded orders give {"orderIds": [id1, id2]}.
            orderIds.add(orderLockEn.getOrderId());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderIds", orderIds);
        httpNet.postJson(ApiV2Url.INSTANCE.getApiUrl("/buyerapi/buyer/v1/orders/cancel_by_batch"), params,
                new MFRespListener<ArrayList<OrderLockEn>>() {
                    @Override
                    public void onSuccess(@Nullable ArrayList<OrderLockEn> data) throws Throwable {
                        Activity activity = uiView != null ? uiView.getActivity() : null;
                        // Success closes the hosting activity; the response body is ignored.
                        if (activity != null) activity.finish();
                    }

                    @Override
                    public void onFailure(int httpCode, @Nullable String errCode, @Nullable Throwable errDescribe) throws Throwable {
                        super.onFailure(httpCode, errCode, errDescribe);
                        LuxToast.INSTANCE.showToast("糟糕，请返回重新试一下吧");
                    }
                });
    }

    @Override
    public void onDestory() {
        super.onDestory();
        // After the view is gone, no callback can run against it.
        httpNet.cancelAll();
    }
}

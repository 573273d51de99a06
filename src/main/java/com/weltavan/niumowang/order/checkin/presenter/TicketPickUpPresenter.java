/*
 * Loads a pick-up order's details and shows its QR code, offline address and offline time on the
 * view. init reads an OrderEn from the view's bundle under the key ticketOrderEn and copies its
 * OID into a separate GetOrderDetailModel. loadData then fetches the order through that model, so
 * init must have set the id first.
 */
package com.weltavan.niumowang.order.checkin.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.api.OrderEn;
import com.weltavan.niumowang.order.checkin.model.GetOrderDetailModel;
import com.weltavan.niumowang.order.checkin.model.ITicketPickUpModel;
import com.weltavan.niumowang.order.checkin.model.impl.TicketPickUpModel;
import com.weltavan.niumowang.order.checkin.view.ui.ITicketPickUpView;

public class TicketPickUpPresenter extends NMWPresenter<ITicketPickUpView, ITicketPickUpModel> {

    /**
     * Holds the order id and the last fetched order; it is kept apart from the TicketPickUpModel
     * passed to the base class.
     */
    private GetOrderDetailModel mOrderDetailModel;

    public TicketPickUpPresenter(ITicketPickUpView uiView) {
        super(uiView, new TicketPickUpModel(uiView.getActivity()));
        mOrderDetailModel = new GetOrderDetailModel(uiView.getActivity());
    }

    @Override
    public void init() {
        OrderEn orderEn = (OrderEn) uiView.getBundle().getSerializable("ticketOrderEn");
        // A missing order or an empty OID leaves the id unset, so a later loadData requests
        // nothing.
        if (orderEn != null && !TextUtils.isEmpty(orderEn.getOrderOID())) {
            mOrderDetailModel.setOrderId(orderEn.getOrderOID());
        }
    }

    public void loadData() {
        mOrderDetailModel.loadOrderDetail(new MFRespListener<OrderEn>() {
            @Override
            public void onSuccess(@Nullable OrderEn data) throws Throwable {
                if (null == data) return;
                uiView.showQRCode(data.getQrcodeID(), data.getOfflineAddress(), data.getOfflineTime());
            }

            @Override
            public void onFailure(int httpCode, @Nullable String errCode, @Nullable Throwable errDescribe) throws Throwable {
                super.onFailure(httpCode, errCode, errDescribe);
                // Only a toast of the error code is shown; the view itself is not told of the
                // failure.
                LuxToast.INSTANCE.showToast(errCode);
            }
        });
    }
}

/*
 * Fetches one transfer order by its OID and caches the order from the last successful response, so
 * the presenter can read it later through getTransferOrder; it also sends cancel requests. Both
 * requests go through this model's own httpNet, which cancelHttpRequest stops together with the
 * base class requests.
 */
package com.weltavan.niumowang.transfer.transferorderdetail.vm;

import android.content.Context;

import androidx.annotation.Nullable;

import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.transfer.common.data.api.TransferOrderApi;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;

public class TransferOrderDetailModel extends NMWModel {

    private final MFHttpNet httpNet;
    /**
     * Null until a load succeeds; a failed load keeps the previous value.
     */
    TransferOrderEn transferOrderEn;

    public TransferOrderDetailModel(Context context) {
        super(context);
        this.httpNet = new MFHttpNet(null);
    }


    public void loadingOrder(String orderOid, MFRespListener<TransferOrderEn> responseListener) {
        TransferOrderApi.INSTANCE.transferOrderDetail(httpNet, orderOid, new MFRespListener<TransferOrderEn>() {
            @Override
            public void onSuccess(@Nullable TransferOrderEn transferOrderEn) throws Throwable {
                // Stored before forwarding, so the caller's onSuccess already sees the new order
                // through getTransferOrder.
                TransferOrderDetailModel.this.transferOrderEn = transferOrderEn;
                responseListener.onSuccess(transferOrderEn);
            }

            @Override
            public void onFailure(int code, @Nullable String message, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(code, message, throwable);
                responseListener.onFailure(code, message, throwable);
            }
        });
    }

    /**
     * The response is passed straight through and nothing is cached; the presenter reloads the
     * order when the cancel succeeds.
     */
    public void cancelTransferOrder(String transferOrderOid, MFRespListener<Object> listener) {
        TransferOrderApi.INSTANCE.transferOrderCancel(httpNet, transferOrderOid, listener);
    }

    public TransferOrderEn getTransferOrder() {
        return transferOrderEn;
    }

    @Override
    public void cancelHttpRequest() {
        super.cancelHttpRequest();
        httpNet.cancelAll();
    }
}

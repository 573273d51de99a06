/*
 * Fetches the transfer form's field list through TransferOrderApi on this model's own MFHttpNet,
 * prepares it for display, and relays it to the caller's listener. Before relaying, the first
 * field is marked visible and expanded, and each input field gets a single empty Type entry; the
 * presenter's phone check later reads the entered value from that entry. Failures go through the
 * base listener handling first and then to the caller. cancelHttpRequest stops this model's
 * requests as well as those of the base class.
 */
package com.weltavan.niumowang.transfer.transferinfo.vm;

import android.content.Context;

import androidx.annotation.Nullable;

import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.transfer.common.data.api.TransferOrderApi;
import com.weltavan.niumowang.transfer.entity.api.TransferInfoEn;

import java.util.ArrayList;
import java.util.List;

public class TransferInfoModel extends NMWModel implements ITransferInfoModel {
    /**
     * Held by this model so that cancelHttpRequest can cancel the requests started here.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);
    public TransferInfoModel(Context context) {
        super(context);
    }

    @Override
    public void loadMetadata(String sessionOID, final MFRespListener<ArrayList<TransferInfoEn>> listener) {
        TransferOrderApi.INSTANCE.transferOrderMetadata(httpNet, new MFRespListener<ArrayList<TransferInfoEn>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<TransferInfoEn> respEntity) throws Throwable {
                // A null or empty list skips preparation and is forwarded unchanged, so the caller
                // must handle both cases.
                if (ArrayUtils.isNotEmpty(respEntity)){
                    respEntity.get(0).setVisible(true);
                    respEntity.get(0).setExpand(true);
                    for (TransferInfoEn infoEn : respEntity){
                        // Any type list the server sent for an input field is replaced, so each
                        // input field ends up with exactly one fresh entry.
                        if (infoEn.isInput()){
                            List<TransferInfoEn.Type> typeList = new ArrayList<>();
                            TransferInfoEn.Type type = new TransferInfoEn.Type();
                            typeList.add(type);
                            infoEn.setTypeList(typeList);
                        }
                    }
                }
                listener.onSuccess(respEntity);
            }
            @Override
            public void onFailure(int code, @Nullable String message, @Nullable Throwable error) throws Throwable {
                super.onFailure(code, message, error);
                listener.onFailure(code,message,error);
            }
        });
    }

    @Override
    public void cancelHttpRequest() {
        super.cancelHttpRequest();
        // The base cancel does not reach this private MFHttpNet, so it is cancelled here as well.
        httpNet.cancelAll();
    }
}

/*
 * Implements the voucher data operations by forwarding each call to TransferOrderApi over a single
 * MFHttpNet. Only loadETicketType wraps the caller's listener, so the loaded types can be cached
 * and read back through getTicketTypeList. Until such a load succeeds, getTicketTypeList returns
 * null.
 */
package com.weltavan.niumowang.transfer.transfervoucher.vm;

import android.content.Context;

import androidx.annotation.Nullable;

import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.base.NMWModel;
import com.weltavan.niumowang.app.entity.api.BankEn;
import com.weltavan.niumowang.transfer.common.data.api.TransferOrderApi;
import com.weltavan.niumowang.transfer.entity.api.TransferAccountEn;
import com.weltavan.niumowang.transfer.entity.api.TransferInfoEn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VoucherModel extends NMWModel implements IVoucherModel {
    private final MFHttpNet httpNet = new MFHttpNet(null);
    /**
     * Replaced on each successful type load, even with a null response, and untouched when a load
     * fails.
     */
    private ArrayList<TransferInfoEn.Type> ticketTypeList;
    public VoucherModel(Context context) {
        super(context);
    }

    @Override
    public void loadAccount(String transferOrderOID, MFRespListener<TransferAccountEn> responseListener) {
        TransferOrderApi.INSTANCE.transferAccount(httpNet, transferOrderOID, responseListener);
    }

    @Override
    public void loadETicketType(MFRespListener<ArrayList<TransferInfoEn.Type>> responseListener) {
        TransferOrderApi.INSTANCE.transferTicketType(httpNet, new MFRespListener<ArrayList<TransferInfoEn.Type>>() {
            @Override
            public void onSuccess(@Nullable ArrayList<TransferInfoEn.Type> response) throws Throwable {
                 // The cache is set before the caller is notified, so the caller's onSuccess can
                 // already read it through getTicketTypeList.
                 ticketTypeList = response;
                responseListener.onSuccess(ticketTypeList);
            }
            @Override
            public void onFailure(int i, @Nullable String s, @Nullable Throwable throwable) throws Throwable {
                super.onFailure(i, s, throwable);

                // The failure is passed on unchanged after the base handling, leaving any earlier
                // cached list in place.
                responseListener.onFailure(i, s, throwable);

            }
        });
    }

    @Override
    public void saveVoucher(Map<String, Object> param, MFRespListener<Object> responseListener) {
        TransferOrderApi.INSTANCE.transferVoucherSave(httpNet, param, responseListener);
    }

    @Override
    public List<TransferInfoEn.Type> getTicketTypeList() {
        return ticketTypeList;
    }

    @Override
    public void getDefaultBank(MFRespListener<BankEn> defaultBanksListener) {
        TransferOrderApi.INSTANCE.getDefaultBank(httpNet, defaultBanksListener);
    }

}

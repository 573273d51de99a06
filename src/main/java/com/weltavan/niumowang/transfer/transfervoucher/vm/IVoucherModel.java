/*
 * Declares the voucher data operations: loading the account of a transfer order, loading e-ticket
 * types, saving a voucher from a parameter map, fetching the default bank, and reading back the
 * ticket types already loaded, with results delivered through MFRespListener callbacks.
 */
package com.weltavan.niumowang.transfer.transfervoucher.vm;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.niumowang.app.entity.api.BankEn;
import com.weltavan.niumowang.transfer.entity.api.TransferAccountEn;
import com.weltavan.niumowang.transfer.entity.api.TransferInfoEn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface IVoucherModel extends IBaseModel {
    void loadAccount(String transferOrderOID, MFRespListener<TransferAccountEn> responseListener);

    void loadETicketType(MFRespListener<ArrayList<TransferInfoEn.Type>> responseListener);

    void saveVoucher(Map<String, Object> param, MFRespListener<Object> responseListener);

    List<TransferInfoEn.Type> getTicketTypeList();

    void getDefaultBank(MFRespListener<BankEn> defaultBanksListener);
}

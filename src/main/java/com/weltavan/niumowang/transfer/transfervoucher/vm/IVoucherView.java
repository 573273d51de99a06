/*
 * Declares what voucher logic can push to its screen: the account status, bank details and payment
 * type, plus flags for hiding the bank info and displaying award points.
 */
package com.weltavan.niumowang.transfer.transfervoucher.vm;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.niumowang.app.entity.api.BankEn;
import com.weltavan.niumowang.transfer.entity.api.TransferAccountEn;

public interface IVoucherView extends ICommonView {

    void setAccountStatus(TransferAccountEn response);

    void setBankInfo(BankEn info);

    void setPaymentType(PaymentTypeEnum paymentType);

    void hideBankInfo(Boolean hide);
    void disPlayAwardPoint(Boolean display);
}

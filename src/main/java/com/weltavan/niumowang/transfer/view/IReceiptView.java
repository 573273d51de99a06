package com.weltavan.niumowang.transfer.view;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.niumowang.app.entity.api.BankEn;

/**
 * The receipt edit screen (where a transfer order's payout goes), driven by ReceiptPresenter.
 */
public interface IReceiptView extends ICommonView {

    void disPlayAwardPoint(Boolean isBool);

    void hideBankInfo(Boolean isHide);

    void setBankInfo(BankEn bankEn);

    void setPaymentType(PaymentTypeEnum payment);
}

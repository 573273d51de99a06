/*
 * Callbacks through which the order-update presenter pushes delivery, express, payment-type and
 * bank details into the screen, on top of the common view contract.
 */
package com.weltavan.niumowang.transfer.transferorderupdate.vm;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.module.api.apiconst.PaymentTypeEnum;
import com.weltavan.niumowang.app.entity.api.BankEn;

public interface IUpdateTransferOrderView extends ICommonView {

    void setDeliveryInfo(String receiver, String cellPhone, String address);

    void setPaymentType(PaymentTypeEnum paymentType);

    /**
     * The presenter calls this with false, together with disPlayAwardPoint(false), when bank
     * payment is picked.
     */
    void hideBankInfo(Boolean hide);

    void disPlayAwardPoint(Boolean show);

    void setBankInfo(BankEn bankEn);

    void setExpress(String express, String expressNo);
}

/*
 * Declares the calls the transfer order detail presenter makes to fill its screen after each load:
 * order fields, status text, hint, bank receipt data, the edit button label, and whether the
 * cancel and submit controls are shown or enabled.
 */
package com.weltavan.niumowang.transfer.transferorderdetail.vm;

import android.text.Spanned;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn;
import com.weltavan.niumowang.transfer.entity.api.VoucherTicketEn;

public interface ITransferOrderDetailView extends ICommonView {

    void showCancelVisible(boolean visible);

    void setVoucherTicketStatus(VoucherTicketEn voucherTicket);

    /**
     * The presenter passes null for states where the order cannot be edited; otherwise it passes
     * the label to show.
     */
    void setEditBtnVisible(String editBtnText);

    void setExpressAndBankInfo(String receiptCode, String receiptName, String cardName);

    void setOrderHint(Spanned spanned);

    void setOrderStatusText(String orderStatusText);

    void supportOnlineService(boolean supportOnlineCustomerService);

    void setSubmitEnable(boolean enable);

    void setShowInfo(TransferOrderEn transferOrderEn);

    void setOrderInfo(String orderNumber, String createTime);

    void setPaymentType(String paymentType);

    void setResubmitLayout(boolean visible);

    void initByTransferOrderEn(TransferOrderEn en);

    void setTransferInfo(TransferOrderEn transferOrderEn);
}

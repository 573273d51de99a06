package com.weltavan.niumowang.order.checkin.view.ui;

import com.weltavan.android.baseapp.view.ICommonView;

/**
 * The QR code, cabinet password and address are all passed in one call.
 */
public interface ITicketPickUpView extends ICommonView {

    void showQRCode(String receiptQRCode, String ticketCabinetPassword, String receiptAddress);
}

/*
 * Callbacks a ticket presenter uses to fill the ticket screen. They cover the QR code with its
 * seat, venue, fetch-date and session details, and the empty states when there is no code or no
 * cabinet information. They also cover the seller's address and call options, and whether to move
 * on to seller evaluation.
 */
package com.weltavan.niumowang.order.checkin.view;

import android.graphics.Bitmap;

import com.weltavan.android.baseapp.view.ICommonView;

public interface ITicketView extends ICommonView {

    void initViewStatus(
            String qrCode,
            Bitmap qrBitmap,
            String sessionSeat,
            String sessionAddress,
            String sessionVenueName,
            String ticketFetchingDate,
            String sessionID
    );

    void showQrCodeEmptyStatus(String errorInfo, String qrCode, String sessionID);

    void showTicketCabinetEmptyTop(String address, String reminderInfo);

    void setSellerDefaultStatus();

    void toEvaluationSeller(boolean supportEvaluateSeller);

    void showAddressAndCallSeller(String sellerAddress, boolean seatInfoVisible, boolean gotTicketRemindVisible,
                                  boolean gotTicketCodeVisible, boolean sellerAddressVisible, boolean callSellerEnable);
}

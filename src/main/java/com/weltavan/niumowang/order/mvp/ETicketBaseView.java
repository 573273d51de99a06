package com.weltavan.niumowang.order.mvp;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.entity.api.OrderETicketEn;
import com.weltavan.niumowang.app.entity.api.OrderETicketStubEn;
import com.weltavan.niumowang.order.checkin.IShowApproachingVenue;
import com.weltavan.niumowang.user.entity.api.PhotoCodeEn;

/**
 * One e-ticket page (ETicketFragment) as ETicketPresenter drives it: the ticket's code or text,
 * the venue block, and the SMS-code check with its countdown.
 */
public interface ETicketBaseView extends ICommonView, IShowApproachingVenue {
    boolean isShowApproachingVenue();

    /** Refund or SMS-code state first; a valid ticket that needs no code asks the presenter for its content. */
    void setViewStatus(OrderETicketEn item);

    void showQRCodeStatus(OrderETicketEn eTicketEn, OrderETicketStubEn eTicketStubEn, boolean isIDCard);

    void setETicketInfo(CharSequence eTicketStubString, boolean isHasETicketStub);

    void setIdentityInfo(boolean isVisibility, String identityInfoString);

    void setVenueAddress(String entryDescription, String showName, String sessionName, String venueAddressString);

    /** For example "2/3" on the second of three tickets. */
    void showETicketPosition(String positionString);

    void setSmsImgCode(PhotoCodeEn info);

    /** Seconds left before the SMS code may be sent again. */
    void onTick(int remainingSeconds);

    void countDownFinish();
}

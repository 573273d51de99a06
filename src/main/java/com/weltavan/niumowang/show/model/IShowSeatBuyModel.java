/*
 * Declares the data side of the seat-buy screen. Its loaders report through a ResponseListener,
 * its getters return what those loaders last stored, and its setters record the show, the default
 * session, the selected session and the seat mode. The zone-ticket filter type is the nested
 * ShowSeatBuyModel.TicketParamsFilter, so this interface depends on its implementation class.
 */
package com.weltavan.niumowang.show.model;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.android.libnet.volley.VolleyNetClient;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.RowGroupTicket;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.show.model.impl.ShowSeatBuyModel;

import java.util.List;

/**
 * The sessions, seat plans and zone tickets of one show, for its seat-buy screen.
 */
public interface IShowSeatBuyModel extends IBaseModel {
    void setShow(String id);

    /**
     * The listeners are raw ResponseListener types, so the result type is not checked at compile
     * time and callers must cast what they receive.
     */
    void getShowSessions(ShowEn showEn, ResponseListener responseListener);

    void getSeatPlans(ShowEn showEn, String sessionId, ResponseListener responseListener);

    /**
     * The returned tickets are kept and read back through getZoneTickets(); clearZoneTickets()
     * empties that cache.
     */
    void getZoneTickets(String quyuCode, String tag, ShowSeatBuyModel.TicketParamsFilter filter, ResponseListener responseListener);

    void clearSeats();

    void clearZoneTickets();

    ShowSessionEn getSupportTicketSeekSession();

    void setSelectShowSession(ShowSessionEn showSession);

    ShowSessionEn initShowSessionList();

    void initSeatMode(boolean seatMode);

    List<SeatPlanEn> getSeatPlans();

    BaseListEn<RowGroupTicket> getZoneTickets();

    void setSessionIdDefault(String sessionIdDefault);

    /**
     * Exposes the model's VolleyNetClient so callers can send or cancel requests on the same
     * client.
     */
    VolleyNetClient getClient();

    void loadingShowDetail(String showOID, boolean isLocation, ResponseListener responseListener);

    void loadVipTicketTip(String showOid, String originalPrice, String salePrice, String qty, ResponseListener responseListener);
}

/*
 * Declares the data calls the seat-picking presenter makes: a session's zone tickets requested
 * page by page with a filter, a reset of those tickets, the show detail, and getters for the
 * loaded tickets, seat plans and request client.
 */
package com.weltavan.niumowang.show.showbooking.selectseat;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.android.libnet.volley.VolleyNetClient;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.RowGroupTicket;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;
import com.weltavan.niumowang.app.network.ResponseListener;

import java.util.List;

/**
 * The tickets and row groups of one show session, page by page, for the seat-picking screen.
 */
public interface SelectSeatDataSource extends IBaseModel {
    BaseListEn<RowGroupTicket> getZoneTickets();

    VolleyNetClient getClient();

    List<SeatPlanEn> getSeatPlans();

    /**
     * SelectSeatPresenter calls this before each first-page request.
     */
    void clearZoneTickets();

    void getZoneTickets(String showOid, String sessionOid, SelectSeatModel.TicketParamsFilter filter, ResponseListener responseListener);

    void loadingShowDetail(String showOid, ResponseListener responseListener);
}

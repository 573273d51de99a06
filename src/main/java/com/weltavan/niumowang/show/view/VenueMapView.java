package com.weltavan.niumowang.show.view;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.entity.api.SeatPlanEn;

import java.util.List;

/**
 * The venue seat map screen (VenueMapActivity) as VenueMapPresenter sees it.
 */
public interface VenueMapView extends ICommonView {

    /**
     * Ticket order of the ticket panel: by price or by seat.
     */
    enum SortType {
        SORT_PRICE,
        SORT_SEAT
    }

    String getScreenUrl();

    /**
     * Loads the sessions, seat plans and ticket list; the presenter calls it once the show is read.
     */
    void loadingData();

    void setSessionAdapter(RecyclerView.Adapter arrayAdapter);

    void setSessionName(String showSessionTime);

    void loadSeatMapUrl(String url);

    void showTicketLayout();

    void resetSeatMap(boolean isForce);

    /**
     * true shows the buy bar, false hides it.
     */
    void showBuyOperate(boolean isNeedRefresh);

    void setSortType(SortType sortType);

    void setZoneName(String name);

    void setTotalPrice(int totalPrice, int selectSize);

    void addBuyOperateSeatView(View view);

    void hideSessions();

    void setSeatPlans(List<SeatPlanEn> seatPlanVLst);

    WebView getWebView();
}

package com.weltavan.niumowang.show.view;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.entity.api.SeekSeatPlanEn;
import com.weltavan.niumowang.app.entity.api.SeekSessionEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.internal.SeekSeekSeatZoneEn;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabAdapter;

/**
 * The seek screen over the seat map page (TicketSeekSeatFragment) as TicketSeekPresenter2 sees it.
 */
public interface SeekSeatView extends ICommonView {
    /**
     * Where the quote area of the current mode (seat or seat plan) goes.
     */
    ViewGroup getQuoteContainer();

    void loadUrl(String url);

    /**
     * Hands over to the seat-buy screen at that session.
     */
    void onSwitchFragment(SeekSessionEn seekSession);

    Fragment getCurFragment();

    void setSessionName(SeekSessionEn seekSession, boolean isSelectedSeat);

    void setTitleBar(ShowEn show);

    void switchToSeat();

    void switchToSeatPlan();

    void refreshWebViewBySeat(SeekSeekSeatZoneEn selectedSeatZone);

    void refreshWebViewBySeatPlan(SeekSeatPlanEn selectedSeatPlanEn);

    /**
     * The quote area changed height; the page below follows it.
     */
    void remeasureWebViewHeight();

    void setSeatModeTabAdapter(SmartTabAdapter tabAdapter);
}

package com.weltavan.niumowang.show.view;

import androidx.annotation.NonNull;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.niumowang.app.entity.api.SeekSeatPlanEn;
import com.weltavan.niumowang.show.presenter.adapter.ShowSeekSeatPlanAdapter;
import com.weltavan.niumowang.show.presenter.adapter.ShowSeekSessionAdapter;

/**
 * The seek-by-seat-plan screen (TicketSeekActivity) as TicketSeekPresenter sees it.
 */
public interface TicketSeekView extends ICommonView {
    /**
     * Resets the quote to the chosen plan's original price (0 without a plan).
     */
    void initShoppingCartStatus(SeekSeatPlanEn seatPlan);

    void setRefreshing(boolean refreshing);

    void setSeatPlanAdapter(@NonNull ShowSeekSeatPlanAdapter adapter);

    void scrollSeatPlanToStart();

    void setSessionAdapter(@NonNull ShowSeekSessionAdapter sessionAdapter);
}

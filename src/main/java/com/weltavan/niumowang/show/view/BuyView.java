package com.weltavan.niumowang.show.view;

import androidx.recyclerview.widget.RecyclerView;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;

import java.util.List;

/**
 * The old ticket-picking screen (BuyActivity) as BuyPresenter sees it.
 */
public interface BuyView extends ICommonView {
    /**
     * buyDays: the days that have sessions, never empty; selectedDay may be null.
     */
    void initCalendarView(List<YearMonthDay> buyDays, YearMonthDay selectedDay);

    void notifyShowTime(List<ShowSessionEn> showSessions);

    void setSeatplanAdapter(RecyclerView.Adapter adapter);

    /**
     * Shows the button that opens the venue's seat picture.
     */
    void displayLookSeatButtom();

    void setOnlyEticketVisible(boolean visible);
}

package com.weltavan.niumowang.show.view;

import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.android.libview.calendar.YearMonthDay;

/**
 * The show calendar screen as CalendarShowPresenter sees it.
 */
public interface CalendarShowView extends ICommonView {
    void initYearMonthDay(YearMonthDay selectedDay);
}

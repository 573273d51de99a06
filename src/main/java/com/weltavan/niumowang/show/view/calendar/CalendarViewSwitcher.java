package com.weltavan.niumowang.show.view.calendar;

import android.view.View;

import com.weltavan.android.libview.ResolveDrawerLayout;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.niumowang.show.widget.calendar.MTLCommonMonthCalendarViewPager;
import com.weltavan.niumowang.show.widget.calendar.MTLCommonWeekdayCalendarViewPager;

/**
 * Shows the week row while the calendar drawer is collapsed and the month grid while it is
 * expanded. The calendar that comes into view is moved to the selected day.
 */
public class CalendarViewSwitcher {
    private final MTLCommonWeekdayCalendarViewPager weekdayCalendar;
    private final MTLCommonMonthCalendarViewPager monthCalendar;

    public CalendarViewSwitcher(MTLCommonWeekdayCalendarViewPager weekdayCalendar, MTLCommonMonthCalendarViewPager monthCalendar) {
        this.weekdayCalendar = weekdayCalendar;
        this.monthCalendar = monthCalendar;
    }

    public void switchCalendarView(ResolveDrawerLayout.CollapseStatus status) {
        if (status == ResolveDrawerLayout.CollapseStatus.COLLAPSED) {
            YearMonthDay selected = monthCalendar.getSelectedDay();
            if (selected != null) weekdayCalendar.moveToMonth(selected);
            weekdayCalendar.setVisibility(View.VISIBLE);
            monthCalendar.setVisibility(View.GONE);
        } else {
            YearMonthDay selected = weekdayCalendar.getSelectedDay();
            if (selected != null) monthCalendar.moveToMonth(selected);
            monthCalendar.setVisibility(View.VISIBLE);
            weekdayCalendar.setVisibility(View.GONE);
        }
    }
}

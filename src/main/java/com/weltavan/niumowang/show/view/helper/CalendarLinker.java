package com.weltavan.niumowang.show.view.helper;

import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.niumowang.show.widget.calendar.MTLCommonMonthCalendarViewPager;
import com.weltavan.niumowang.show.widget.calendar.MTLCommonWeekdayCalendarViewPager;

/**
 * Pairs the week strip with the month calendar of one screen: when linked, the week strip opens
 * on the week of the month calendar's selected day (or its first day).
 */
public class CalendarLinker {
    private final MTLCommonWeekdayCalendarViewPager weekdayCalendar;
    private final MTLCommonMonthCalendarViewPager monthCalendar;

    public CalendarLinker(MTLCommonWeekdayCalendarViewPager weekdayCalendar, MTLCommonMonthCalendarViewPager monthCalendar) {
        this.weekdayCalendar = weekdayCalendar;
        this.monthCalendar = monthCalendar;
        YearMonthDay day = monthCalendar.getSelectedDay() != null ? monthCalendar.getSelectedDay() : monthCalendar.getFristYearMonthDay();
        if (day != null) {
            weekdayCalendar.scrollTo(day);
        }
    }
}

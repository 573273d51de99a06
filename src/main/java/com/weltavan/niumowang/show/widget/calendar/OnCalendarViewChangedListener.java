/*
 * Callback that gets a YearMonthDay when the calendar view changes.
 */
package com.weltavan.niumowang.show.widget.calendar;

import com.weltavan.android.libview.calendar.YearMonthDay;

public interface OnCalendarViewChangedListener {
    void onCalenderViewChanged(YearMonthDay calendarDay);
}

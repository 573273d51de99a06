package com.weltavan.niumowang.show.widget.calendar;

import com.weltavan.android.libview.calendar.YearMonthDay;

/**
 * Told which day cell of a calendar page was tapped.
 */
public interface IOnDayClickListener {
    void onDayClick(YearMonthDay yearMonthDay);
}

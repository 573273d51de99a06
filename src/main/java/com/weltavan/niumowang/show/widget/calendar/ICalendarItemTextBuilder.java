package com.weltavan.niumowang.show.widget.calendar;

import com.weltavan.android.libview.calendar.YearMonthDay;

/**
 * Builds the text of one day cell; without a builder a cell shows just its day number. Called
 * again whenever the selection changes, so the text may depend on isSelect.
 */
public interface ICalendarItemTextBuilder {
    CharSequence buildItemText(YearMonthDay day, boolean isSelect);
}

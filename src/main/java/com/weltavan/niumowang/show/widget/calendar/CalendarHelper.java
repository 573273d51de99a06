package com.weltavan.niumowang.show.widget.calendar;

import com.weltavan.android.libview.calendar.YearMonthDay;

import java.util.List;

/**
 * Decides which days of a calendar can be picked: days inside [start, end] and, when a list of
 * supported days is set, only those.
 */
public class CalendarHelper {
    YearMonthDay startYearMonthDay;
    YearMonthDay endYearMonthDay;
    /**
     * Null or empty means every day in the range can be picked.
     */
    List<YearMonthDay> onlySupportYearMonthDays;

    public void setCalendarDate(YearMonthDay startYearMonthDay, YearMonthDay endYearMonthDay) {
        this.startYearMonthDay = startYearMonthDay;
        this.endYearMonthDay = endYearMonthDay;
    }

    public List<YearMonthDay> getOnlySupportYearMonthDays() {
        return onlySupportYearMonthDays;
    }

    public void setOnlySupportYearMonthDays(List<YearMonthDay> onlySupportYearMonthDays) {
        this.onlySupportYearMonthDays = onlySupportYearMonthDays;
    }

    public boolean enableDay(YearMonthDay day) {
        return enableDay(day, startYearMonthDay, endYearMonthDay, onlySupportYearMonthDays);
    }

    /**
     * A null bound leaves that side open; a null day is never enabled.
     */
    public static boolean enableDay(YearMonthDay day, YearMonthDay start, YearMonthDay end,
                                    List<YearMonthDay> onlySupportDays) {
        if (day == null) {
            return false;
        }
        if (start != null && YearMonthDayUtils.before(day, start)) {
            return false;
        }
        if (end != null && YearMonthDayUtils.before(end, day)) {
            return false;
        }
        if (onlySupportDays == null || onlySupportDays.isEmpty()) {
            return true;
        }
        for (YearMonthDay supportDay : onlySupportDays) {
            if (YearMonthDayUtils.isEqualsYearMonthDay(supportDay, day)) {
                return true;
            }
        }
        return false;
    }
}

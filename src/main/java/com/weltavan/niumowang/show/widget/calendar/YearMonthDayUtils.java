/*
 * Static helpers for YearMonthDay values: snapping a date to its week's or month's first day or
 * its month's last day, comparing dates by year and month or by full date, testing whether a date
 * lies in a range, and converting Date lists. Ordering compares the year, then the month, then the
 * day. The equality helpers return false when either argument is null.
 */
package com.weltavan.niumowang.show.widget.calendar;

import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.android.libview.utils.CalendarUtils;
import com.weltavan.module.utils.LLogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class YearMonthDayUtils {


    public static final YearMonthDay getFristDayForWeekday(YearMonthDay yearMonthDay) {
        Calendar cal = Calendar.getInstance();
        // The month field is passed straight to Calendar, which reads it as a zero-based month.
        cal.set(yearMonthDay.year, yearMonthDay.month, yearMonthDay.day);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Wednesday (4) gives -3 and
        // moves back to that week's Sunday.
        int monthCalendarWeek = 1 - cal.get(Calendar.DAY_OF_WEEK);
        return yearMonthDay.getDayOffset(monthCalendarWeek);
    }

    public static final YearMonthDay getFristDayForMonth(YearMonthDay yearMonthDay) {
        return new YearMonthDay(yearMonthDay.year, yearMonthDay.month, 1);
    }

    public static final boolean isEqualsYearMonth(YearMonthDay cd1, YearMonthDay cd2) {
        return cd1 != null && cd2 != null && cd1.year == cd2.year && cd1.month == cd2.month;
    }

    public static final boolean isEqualsYearMonthDay(YearMonthDay cd1, YearMonthDay cd2) {
        return cd1 != null && cd2 != null && cd1.year == cd2.year && cd1.month == cd2.month && cd1.day == cd2.day;
    }

    public static boolean inBetweenDate(YearMonthDay date, YearMonthDay startDate, YearMonthDay endDate) {
        // Both ends are inclusive, and any null argument gives false.
        return beforeOrEqual(startDate, date) &&
                beforeOrEqual(date, endDate);
    }

    public static YearMonthDay getLastDayForMonth(YearMonthDay yearMonth) {
        // The month field indexes the leap-year or common-year day table.
        int maxDay = CalendarUtils.leapYear(yearMonth.year) ?
                CalendarUtils.leapMonths[yearMonth.month] : CalendarUtils.monthMonths[yearMonth.month];
        return new YearMonthDay(yearMonth.year, yearMonth.month, maxDay);
    }


    /**
     * cd1 是否在 cd2 之前，如果相等返回false
     */
    public static boolean before(YearMonthDay cd1, YearMonthDay cd2) {
        // Only cd2 is checked for null here, while beforeOrEqual checks both arguments first.
        if (cd2 == null) return false;
        if (cd1.year < cd2.year)
            return true;
        else if (cd1.year == cd2.year && cd1.month < cd2.month)//比完年比月
            return true;
        else if (cd1.year == cd2.year && cd1.month == cd2.month && cd1.day < cd2.day) //再比较日
            return true;
        else
            return false;
    }

    /**
     * curCd 是否在 cd2 之前，如果相等返回true
     */
    public static boolean beforeOrEqual(YearMonthDay curCd, YearMonthDay cd2) {
        if (curCd == null || cd2 == null) {
            LLogUtils.INSTANCE.e("must is not null");
            return false;
        }
        // Equality means all three fields match.
        return before(curCd, cd2) || (curCd.year == cd2.year && curCd.month == cd2.month && curCd.day == cd2.day);
    }

    /**
     * list<Date> 转 list<YearMonthDay>
     */
    public static List<YearMonthDay> convertToYearMonthDayDates(List<Date> dates) {
        List<YearMonthDay> yearMonthDays = new ArrayList<>();
        // Null or empty input gives a new empty list, never null.
        if (dates != null && !dates.isEmpty()) {

            for (Date date : dates) {
                // Each Date is converted from its millisecond time.
                yearMonthDays.add(new YearMonthDay(date.getTime()));
            }
        }
        return yearMonthDays;
    }
}

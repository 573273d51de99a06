package com.weltavan.android.libview.utils;

import com.weltavan.android.libview.calendar.YearMonthDay;

import java.util.Calendar;

/**
 * Month grid arithmetic. Months are zero-based as in Calendar.MONTH, weeks start on Sunday, and a
 * grid coordinate is {column, row} with row 0 being the weekday header.
 */
public class CalendarUtils {

    public static final String[] weekdayStr = {"日", "一", "二", "三", "四", "五", "六"};
    public static final int[] monthMonths = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    public static final int[] leapMonths = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    private CalendarUtils() {
    }

    public static boolean leapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    public static int getMonthDays(int year, int month) {
        return leapYear(year) ? leapMonths[month] : monthMonths[month];
    }

    /**
     * "1" for January ... "12" for December.
     */
    public static String getMonthStr(int month) {
        return String.valueOf(month + 1);
    }

    /**
     * Column of the day in its week, 0 (Sunday) to 6 (Saturday).
     */
    private static int dayOfWeek(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /**
     * Number of week rows the month covers (4 to 6).
     */
    public static int getWeekdaysInMonth(int year, int month) {
        int cells = dayOfWeek(year, month, 1) + getMonthDays(year, month);
        return (cells + 6) / 7;
    }

    /**
     * Grid position in a month view: the week holding the 1st is row 1.
     */
    public static int[] getCoordinateDayWithMonth(YearMonthDay yearMonthDay) {
        int index = dayOfWeek(yearMonthDay.year, yearMonthDay.month, 1) + yearMonthDay.day - 1;
        return new int[]{index % 7, index / 7 + 1};
    }

    /**
     * Grid position in a one-week view: the day's column in row 1.
     */
    public static int[] getCoordinateDayWithWeekday(int year, int month, int day) {
        return new int[]{dayOfWeek(year, month, day), 1};
    }

    /**
     * The Sunday that starts the week holding the date.
     */
    public static YearMonthDay getFristDayInWeekday(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        calendar.add(Calendar.DAY_OF_MONTH, -(calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        return new YearMonthDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}

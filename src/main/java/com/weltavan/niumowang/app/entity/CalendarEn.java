package com.weltavan.niumowang.app.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The show-time filter: the picked dates (first and last bound the range) and which choice made
 * them, cheIndex 0 = own dates, 1 = within a week, 2 = within a month, 3 = this weekend.
 */
public class CalendarEn implements Serializable {
    private List<Date> dates = new ArrayList<>();
    private int cheIndex;

    public List<Date> getDates() {
        return dates;
    }

    public void setDates(List<Date> dates) {
        this.dates = dates == null ? new ArrayList<>() : new ArrayList<>(dates);
    }

    public int getCheIndex() {
        return cheIndex;
    }

    public void setCheIndex(int cheIndex) {
        this.cheIndex = cheIndex;
    }

    public void addDate(int index, Date date) {
        dates.add(index, date);
    }

    public void remove(int index) {
        dates.remove(index);
    }

    /**
     * The own-dates filter from a link's startTime/endTime, each a day "yyyyMMdd" (separators
     * such as "-" are ignored) or epoch milliseconds. A missing or unreadable end leaves the
     * start alone; nothing readable gives an empty filter.
     */
    public static CalendarEn navigatorUrlParseToCalendarEn(String startTime, String endTime) {
        CalendarEn calendarEn = new CalendarEn();
        Date start = parseDate(startTime);
        Date end = parseDate(endTime);
        if (start != null) calendarEn.dates.add(start);
        if (end != null) calendarEn.dates.add(end);
        return calendarEn;
    }

    private static Date parseDate(String time) {
        if (TextUtils.isEmpty(time)) return null;
        String digits = time.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) return null;
        if (digits.length() == 8) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                format.setLenient(false);
                return format.parse(digits);
            } catch (ParseException e) {
                return null;
            }
        }
        try {
            return new Date(Long.parseLong(digits));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

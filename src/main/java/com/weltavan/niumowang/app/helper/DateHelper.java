/*
 * Turns a timestamp into a short display label in GMT+8. getDateString compares the time elapsed
 * since the timestamp with the time passed since today's midnight, which getCurrentDayTime
 * supplies, and picks HH:mm, 昨天, month-day or full date.
 */
package com.weltavan.niumowang.app.helper;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateHelper {
    private static final TimeZone tz = TimeZone.getTimeZone("GMT+8:00");
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy-MM-dd");
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat yearDayFormat = new SimpleDateFormat("yyyy年MM月dd日");
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("MM月dd日");
    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm");
    /**
     * 86,400,000 ms; it widens the today window by one day for the yesterday check.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000;

    public static String getDateString(long time) {
        if (time == 0) return "";
        Calendar then = Calendar.getInstance(tz);
        then.setTimeInMillis(time);

        long nowTime = System.currentTimeMillis();
        Calendar now = Calendar.getInstance(tz);
        now.setTimeInMillis(nowTime);

        int nYear = now.get(Calendar.YEAR);
        int thenYear = then.get(Calendar.YEAR);
        then.get(Calendar.MONTH);
        then.get(Calendar.DAY_OF_MONTH);
        then.get(Calendar.HOUR_OF_DAY);
        then.get(Calendar.MINUTE);
        then.get(Calendar.SECOND);
        long minus = nowTime - time;
        // Milliseconds since midnight; at 15:00, a time of 09:30 today gives minus 5.5 h under
        // curTime 15 h, so HH:mm, while 20:00 yesterday gives 19 h, under 39 h, so 昨天.
        long curTime = nowTime - getCurrentDayTime();
        if (minus < curTime && minus > 0)
            return hourFormat.format(time);
        if (minus < curTime + ONE_DAY && minus > 0)
            return "昨天";
        // Future timestamps, with minus not above zero, skip both checks and land here.
        if (thenYear == nYear) {
            return dayFormat.format(time);
        }
        return yearDayFormat.format(time);
    }


    private static long getCurrentDayTime() {
        Date date = new Date(System.currentTimeMillis());
        String dateTime = yearFormat.format(date);
        // Formatting and re-parsing with yyyy-MM-dd drops the time of day, leaving midnight; a
        // parse failure returns 0.
        try {
            return yearFormat.parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}

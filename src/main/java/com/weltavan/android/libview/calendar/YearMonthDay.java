/*
 * Holds a calendar date as year, zero-based month (0 to 11, as in Calendar) and day, plus a lazily
 * computed start-of-day instant in the default time zone. compareTo, equalsMilliseconds and
 * cloneNew go through that instant, while before, beforeOrEqual and the equals* checks compare
 * fields directly. Month stepping uses fields alone, and day offsets, week checks and the Saturday
 * lookup build a fresh Calendar on each call. The fields are public, so writing them directly
 * leaves a cached instant stale, while set resets it.
 */
package com.weltavan.android.libview.calendar;

import java.io.Serializable;
import java.util.Calendar;

public class YearMonthDay implements Serializable, Comparable<YearMonthDay>{
    public int year;
    public int month;
    public int day;

    /**
     * Cached start-of-day instant. Any value of zero or below counts as not yet computed, so dates
     * before the epoch are recomputed on every call.
     */
    long milliseconds;

    /**
     * The given instant only supplies the date; set clears the cache, so it is later computed as
     * the start of the day.
     */
    public YearMonthDay(long milliseconds){
        this.milliseconds = milliseconds;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
    }

    public long getMilliseconds() {
        return concluteMilliseconds();
    }

    public YearMonthDay(int y, int m){
        this(y,m,1);
    }
    public YearMonthDay(int y, int m, int d){
        this.year = y;
        this.month = m;
        this.day = d;
    }
    public void set(int y,int m, int d){
        this.year = y;
        this.month = m;
        this.day = d;
        this.milliseconds = 0;
    }
    /**
     * Month 11 rolls over to month 0 of the next year, so (2020, 11, x) gives (2021, 0, 1). The
     * result's day is always 1.
     */
    public YearMonthDay getNextYearMonth(){
        if(month == 11){
            return new YearMonthDay(year+1,0,1);
        }else{
            return new YearMonthDay(year,month+1,1);
        }
    }
    /**
     * Returns the first day of the following month, or null once that month passes the end year
     * and month. The end day is ignored. With end (2021, 0), (2020, 11) returns (2021, 0, 1) and
     * (2021, 0) returns null.
     */
    public YearMonthDay getNextYearMonthUntilEndMonthYear(int endYear,int endMonth){
        YearMonthDay nextYearMonth = getNextYearMonth();
        if(nextYearMonth.year > endYear){
            return null;
        }else if(nextYearMonth.year == endYear && nextYearMonth.month > endMonth){
            return null;
        }else{
            return nextYearMonth;
        }
    }
    public YearMonthDay getNextYearMonthUntilEndMonthYear(YearMonthDay endYearMonthDay){
        YearMonthDay nextYearMonth = getNextYearMonth();
        if(nextYearMonth.year > endYearMonthDay.year){
            return null;
        }else if(nextYearMonth.year == endYearMonthDay.year && nextYearMonth.month > endYearMonthDay.month){
            return null;
        }else{
            return nextYearMonth;
        }
    }
    public YearMonthDay getNextDay(){
        return getDayOffset(1);
    }
    /**
     * Offset 0 returns a copy without using Calendar. Other offsets move by calendar days, so
     * daylight-saving changes do not shift the resulting date.
     */
    public YearMonthDay getDayOffset(int offset){
        if(offset == 0){
            return new YearMonthDay(year,month,day);
        }
        Calendar instance = Calendar.getInstance();
        instance.set(year,month,day);
        Calendar.getInstance();
        // add rolls month and year as needed, so (2020, 1, 28) with offset 2 gives (2020, 2, 1).
        instance.add(Calendar.DAY_OF_MONTH, offset);
        return new YearMonthDay(instance.get(Calendar.YEAR),instance.get(Calendar.MONTH),instance.get(Calendar.DAY_OF_MONTH));
    }
    /**
     * True when this date lies in an earlier week than target, and false for a null target. Years
     * more than one apart are ordered by year, and dates a week or more apart are ordered by time.
     * Only closer pairs use WEEK_OF_YEAR, whose first day follows the default locale.
     */
    public boolean beforeWeekday(YearMonthDay target){
        if(target == null){
            return false;
        }
        long thisInMillis;
        long targetInMillis;
        int thisWeekNumber,targetNumber;
        if( Math.abs(year-target.year) > 1){
            return ( year < target.year);
        }

        // set keeps the calendar's current time of day, and both dates go through this one
        // instance, so their difference is whole days apart from daylight-saving shifts.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year,month,day);
        thisInMillis = calendar.getTimeInMillis();

        thisWeekNumber = calendar.get(Calendar.WEEK_OF_YEAR);

        calendar.set(target.year,target.month,target.day);
        targetInMillis = calendar.getTimeInMillis();
        targetNumber = calendar.get(Calendar.WEEK_OF_YEAR);

        long d = thisInMillis - targetInMillis;

        if( Math.abs(d) >= ONE_WEEKDAY_MILLS){
            return ( d < 0 );
        }

        // For a December/January pair less than a week apart, week numbers may wrap (for example
        // 52 against 1, or 1 against 2), so differing weeks are ordered by time.
        if( (year != target.year)&&
                ( (month == Calendar.DECEMBER && target.month == Calendar.JANUARY ) ||
                        (month == Calendar.JANUARY && target.month == Calendar.DECEMBER ) )){
            return thisWeekNumber != targetNumber && d < 0;
        }

        // Late December days can carry week 1 of the next year, and the week-1 date is then the
        // later one. So week 52 against week 1 returns true, and week 1 against week 52 returns
        // false.
        if(month == Calendar.DECEMBER && target.month == Calendar.DECEMBER){
            if(thisWeekNumber == 1 || targetNumber ==1){
                return thisWeekNumber > targetNumber;
            }
        }

        return thisWeekNumber < targetNumber;
    }

    public boolean before(YearMonthDay target){
        if(target == null){
            return false;
        }
        return ( (year < target.year) ||
                ( (year == target.year) && (month < target.month) ) ||
                ( (year == target.year) && (month == target.month) && (day < target.day) ) );
    }
    public boolean beforeOrEqual(YearMonthDay target){
        if(target == null){
            return false;
        }
        return ( (year < target.year) ||
                ( (year == target.year) && (month < target.month) ) ||
                ( (year == target.year) && (month == target.month) && (day <= target.day) ) );
    }
    public boolean equalsMilliseconds(YearMonthDay others){
        return this.concluteMilliseconds() == others.concluteMilliseconds();
    }
    public boolean equalsYearMonth(YearMonthDay target){
        if(target == null){
            return false;
        }
        return ( (year == target.year) && (month == target.month) );
    }
    final long ONE_WEEKDAY_MILLS = 7 * 24 * 60 * 60 * 1000;

    /**
     * True when both dates share a WEEK_OF_YEAR, and false if either is null. Dates in different
     * years can match only as a December/January pair.
     */
    public static boolean equalsWeekday(YearMonthDay target,YearMonthDay comparable){
        if(comparable == null || target == null){
            return false;
        }
        if( Math.abs(comparable.year-target.year) > 1){
            return false;
        }



        int thisWeekNumber,targetNumber;
        Calendar calendar = Calendar.getInstance();
        calendar.set(target.year,target.month,target.day);
        thisWeekNumber = calendar.get(Calendar.WEEK_OF_YEAR);
        calendar.set(comparable.year,comparable.month,comparable.day);
        targetNumber = calendar.get(Calendar.WEEK_OF_YEAR);
        if(target.year != comparable.year){
            if(
                    ( target.month == Calendar.JANUARY && comparable.month == Calendar.DECEMBER) ||
                            (target.month == Calendar.DECEMBER && comparable.month == Calendar.JANUARY ) ){
                return  (thisWeekNumber == targetNumber);
            }
            return false;
        }

        return (targetNumber == thisWeekNumber);
    }

    public boolean equalsYearMonthDay(YearMonthDay target){
        if(target == null){
            return false;
        }
        return ( (year == target.year)&& (month == target.month)&& (day == target.day) );
    }
    @Override
    public String toString(){
        return "year=" + year + " month="+ month +" day="+ day;
    }


    @Override
    public int compareTo(YearMonthDay o) {
        // Orders by start-of-day instant, not by fields. A null argument throws.
        return Long.compare(this.concluteMilliseconds(), o.concluteMilliseconds());
    }

    /**
     * The six-argument set leaves the current milliseconds in place, so the separate MILLISECOND
     * reset is needed for a true midnight.
     */
    private long concluteMilliseconds(){
        if(milliseconds <= 0){
            Calendar calendar = Calendar.getInstance();
            calendar.set(year,month,day,0,0,0);
            calendar.set(Calendar.MILLISECOND, 0);
            milliseconds = calendar.getTimeInMillis();
        }
        return milliseconds;
    }

    /**
     * Rebuilds from the instant, so lenient fields come back normalised: (2020, 0, 32) clones as
     * (2020, 1, 1).
     */
    public YearMonthDay cloneNew(){
        return new YearMonthDay(this.concluteMilliseconds());
    }

    /**
     * Returns the first Saturday on or after target, where DAY_OF_WEEK runs from Sunday as 1 to
     * Saturday as 7. A Saturday target is cloned, and a Wednesday (4) moves 7 - 4 = 3 days
     * forward. The raw-millisecond step is at most six days, which fits in int.
     */
    public static YearMonthDay getEqualWeekdayLastDay(YearMonthDay target){
        Calendar instance = Calendar.getInstance();
        instance.set(target.year,target.month,target.day);
        int dayOfWeek = instance.get(Calendar.DAY_OF_WEEK);
        if(dayOfWeek>=7){
            return target.cloneNew();
        }
        instance.setTimeInMillis(instance.getTimeInMillis() + (7-dayOfWeek)*(24 * 60 * 60 * 1000));
        return new YearMonthDay(instance.get(Calendar.YEAR),instance.get(Calendar.MONTH),instance.get(Calendar.DAY_OF_MONTH));
    }
}

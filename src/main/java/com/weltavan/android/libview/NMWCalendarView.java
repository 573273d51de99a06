/*
 * Month-by-month calendar pager whose pages are CalendarMonthView instances. initData fills the
 * shared yearMonths list with one entry per month, and a page position passed to
 * viewPager.setCurrentItem is a position in that list. The months come from the supported-days
 * list when one is set. Otherwise they start at the current month. Height follows the adapter's
 * current primary page. initYearMonthDay and changeToYearMonth move the pager to the page whose
 * month matches a given day.
 */
package com.weltavan.android.libview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.weltavan.android.libview.calendar.BaseNMWCalendarView;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.android.libview.utils.NmwViewLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * description ： 日历
 */
public class NMWCalendarView extends BaseNMWCalendarView<CalendarMonthView> {

    public NMWCalendarView(Context context) {
        this(context, null);
    }

    public NMWCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NMWCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, true);
    }

    public NMWCalendarView(Context context, AttributeSet attrs, int defStyleAttr, boolean auxiliary) {
        super(context, attrs, defStyleAttr);
    }

    public static final String TAG = "NMWCalendarView";
    /**
     * Used only when the end month lies before the current month: the current month plus five more
     * are listed.
     */
    public static final int showMonths = 6;//显示6個月
    /**
     * Read by getMonthDayFromDefault as the last year and month to list; in that list, months use
     * Calendar's zero-based numbering.
     */
    int endYear, endMonth;

    ////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            int childHeight = child.getMeasuredHeight();
            // Every child gets the whole box from its top-left corner; the measured child height
            // feeds only the log line.
            child.layout(0, 0, r - l, b - t);
            NmwViewLog.d(TAG, "onLayout:" + getPaddingTop() + " " + getPaddingBottom());
            NmwViewLog.d(TAG, "onLayout:" + l + " " + t + " " + r + " " + b + " " + childHeight + " " + child.getClass());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        int cellHeight = 0;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Before the adapter has a primary page, the height is padding only.
        if (calendarAdapter != null && calendarAdapter.getPrimaryItem() != null) {
            CalendarMonthView primaryView = calendarAdapter.getPrimaryItem();
            cellHeight = primaryView.getMeasuredHeight();
        }
        // Example: a primary page of 600 with padding 10 and 10 measures 620 high.
        setMeasuredDimension(widthSize, cellHeight + (getPaddingBottom() + getPaddingTop()));

    }

    /**
     * Collapses the supported days into one entry per month, keeping the first day met for each
     * month. Equal months count as one only when they sit next to each other in the list. Returns
     * an empty list for an empty list.
     */
    private List<YearMonthDay> getMonthDayFromSupportYearMonthDays() {
        List<YearMonthDay> yearMonthDays = new ArrayList<>();
        if (ArrayUtils.isEmpty(onlySupportYearMonthDays)) {
            return yearMonthDays;
        }
        YearMonthDay beforeYearMonthDay = onlySupportYearMonthDays.get(0);
        // Stores cloneNew() results, not the caller's objects, so initYearMonthDay writing .day
        // edits only these entries.
        yearMonthDays.add(beforeYearMonthDay.cloneNew());
        // The loop starts again at index 0, but that entry matches the seeded one and adds
        // nothing. Example: Mar 3, Mar 9, Apr 1, Mar 20 gives Mar 3, Apr 1, Mar 20.
        for (YearMonthDay yearMonthDay : onlySupportYearMonthDays) {
            if (!beforeYearMonthDay.equalsYearMonth(yearMonthDay)) {
                yearMonthDays.add(yearMonthDay.cloneNew());//放入不同的月份
                beforeYearMonthDay = yearMonthDay;
            }
        }
        return yearMonthDays;
    }

    private List<YearMonthDay> getMonthDayFromDefault() {
        final List<YearMonthDay> yearMonthDays = new ArrayList<>();
        final Calendar calendar = Calendar.getInstance();
        final int calendarYear = calendar.get(Calendar.YEAR);
        final int calendarMonth = calendar.get(Calendar.MONTH);
        final int calendarDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The first entry keeps today's day; every later entry gets day 1.
        YearMonthDay beforeYearMonthDay = new YearMonthDay(calendarYear, calendarMonth, calendarDay);
        yearMonthDays.add(beforeYearMonthDay);
        // Also true while endYear is still 0, so a list of showMonths entries is produced.
        if (endYear < calendarYear || (endYear == calendarYear && endMonth < calendarMonth)) {
            for (int i = 1; i < showMonths; i++) {
                beforeYearMonthDay = beforeYearMonthDay.getNextYearMonth();
                beforeYearMonthDay.day = 1;
                yearMonthDays.add(beforeYearMonthDay);//放入不同的月份
            }
            return yearMonthDays;
        }
        // Walks one month at a time until getNextYearMonthUntilEndMonthYear returns null.
        while (true) {
            beforeYearMonthDay = beforeYearMonthDay.getNextYearMonthUntilEndMonthYear(endYear, endMonth);
            if (beforeYearMonthDay == null) {
                break;
            }
            beforeYearMonthDay.day = 1;
            yearMonthDays.add(beforeYearMonthDay);//放入不同的月份
        }
        return yearMonthDays;
    }

    @Override
    public void initData() {
        // Cleared first so calling initData again replaces the list instead of adding to it.
        yearMonths.clear();
        // Null means no restriction. An empty list yields no months at all and does not fall back
        // to the default range.
        if (onlySupportYearMonthDays != null) {
            yearMonths.addAll(getMonthDayFromSupportYearMonthDays());
        } else {
            yearMonths.addAll(getMonthDayFromDefault());
        }

        NmwViewLog.d(TAG, "size:" + yearMonths.size());
    }

    @Override
    protected CalendarMonthView createCalendarView() {
        return new CalendarMonthView(getContext());
    }

    /**
     * Does nothing for null or before the adapter has pages. Otherwise the first matching month
     * gets the given day and the pager jumps to it without animation. With no matching month,
     * nothing changes.
     */
    public void initYearMonthDay(YearMonthDay yearMonthDay) {
        if (yearMonthDay == null) {
            return;
        }
        if (calendarAdapter == null || calendarAdapter.getCount() <= 0) {
            return;
        }
        int size = yearMonths.size();
        for (int i = 0; i < size; i++) {
            if (yearMonths.get(i).equalsYearMonth(yearMonthDay)) {
                yearMonths.get(i).day = yearMonthDay.day;
                viewPager.setCurrentItem(i, false);
                return;
            }
        }
    }

    public void changeToYearMonth(YearMonthDay yearMonthDay) {
        if (calendarAdapter == null || calendarAdapter.getPrimaryItem() == null)
            return;
        if (yearMonthDay == null) {
            return;
        }

        CalendarMonthView primaryView = calendarAdapter.getPrimaryItem();
        YearMonthDay initYearMonth = primaryView.getInitYearMonthDay();//初始化时间
        // Same month as the current page: only its selected day is updated, with no page switch.
        if (initYearMonth == null || initYearMonth.equalsYearMonth(yearMonthDay)) {//初始化时 也要处理.
            if (yearMonthDay.equalsYearMonth(initYearMonth)) {
                primaryView.updateSelectedDay(yearMonthDay);
            }

            return;
        }
        // Linear search for the first matching month; if none matches, the page and selection stay
        // as they were.
        int size = yearMonths.size();
        for (int i = 0; i < size; i++) {
            if (yearMonths.get(i).equalsYearMonth(yearMonthDay)) {
                viewPager.setCurrentItem(i, false);
                // 切换页面后当前页可能已变化，重新获取
                calendarAdapter.getPrimaryItem().updateSelectedDay(yearMonthDay);
                return;
            }
        }
    }

}

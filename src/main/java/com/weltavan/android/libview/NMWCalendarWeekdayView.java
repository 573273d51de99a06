/*
 * Week-by-week calendar pager whose pages are CalendarWeekdayView instances. initData fills
 * yearMonths with one day per week, seven days apart. While doing so it counts in
 * currentWeekdayIndexInWeekdays how many weeks come before the week of nowYearMonthDay. With a
 * supported-days list, the weeks run from its first to its last day. Otherwise up to nine weeks
 * around nowYearMonthDay are listed, dropping any before today. showView sets the day, rebuilds
 * the pages and jumps to that index.
 */
package com.weltavan.android.libview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.weltavan.android.libview.calendar.BaseNMWCalendarView;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.android.libview.utils.NmwViewLog;

import java.util.Calendar;

/**
 * description ： 日历 星期
 */
public class NMWCalendarWeekdayView extends BaseNMWCalendarView<CalendarWeekdayView> {

    public NMWCalendarWeekdayView(Context context) {
        this(context, null);
    }

    public NMWCalendarWeekdayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NMWCalendarWeekdayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final String TAG = "NMWCalendarWeekdayView";


    ////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // Pages are laid out top-aligned and at least 150 pixels high, whatever the bottom
            // edge; a page measured at 120 is laid out 150 high.
            int childHeight = Math.max(150,child.getMeasuredHeight());
            child.layout(0, 0, r - l, childHeight);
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
        if (calendarAdapter != null && calendarAdapter.getPrimaryItem() != null) {
            CalendarWeekdayView primaryView = calendarAdapter.getPrimaryItem();
            cellHeight = primaryView.getMeasuredHeight();
        }
        setMeasuredDimension(widthSize, cellHeight + (getPaddingBottom() + getPaddingTop()));

    }

    /**
     * Page position of the week holding nowYearMonthDay; showView jumps here.
     */
    int currentWeekdayIndexInWeekdays = 0;
    /**
     * Set only on the first initData or by showView; a later initData keeps the previous day.
     */
    YearMonthDay nowYearMonthDay = null;

    @Override
    public void initData() {
        yearMonths.clear();
        if (onlySupportYearMonthDays != null) {
            // An empty list gives no pages and index 0.
            if (onlySupportYearMonthDays.isEmpty()) {
                currentWeekdayIndexInWeekdays = 0;
                return;
            }
            final int size = onlySupportYearMonthDays.size();
            final YearMonthDay startDay = onlySupportYearMonthDays.get(0);
            final YearMonthDay endDay = onlySupportYearMonthDays.get(size - 1);

            if (nowYearMonthDay == null) {
                nowYearMonthDay = startDay;
            }
            currentWeekdayIndexInWeekdays = 0;
            YearMonthDay equalWeekdayYearDay = YearMonthDay.getEqualWeekdayLastDay(endDay);
            // The loop runs while the cursor is before or equal to this bound taken from the last
            // supported day.
            for (YearMonthDay yearMonthDayBefore = startDay; yearMonthDayBefore.beforeOrEqual(equalWeekdayYearDay); ) {
                YearMonthDay yearMonthDay = yearMonthDayBefore.getDayOffset(0);
                // The week holding nowYearMonthDay stores that exact day, and the week holding
                // endDay stores endDay; other weeks store the cursor copy.
                if (YearMonthDay.equalsWeekday(yearMonthDay, nowYearMonthDay)) {
                    yearMonthDay = nowYearMonthDay;
                } else if (YearMonthDay.equalsWeekday(yearMonthDay, endDay)) {
                    yearMonthDay = endDay;
                }
                yearMonths.add(yearMonthDay);
                // Each stored week before the current one raises the index, so the count ends at
                // the position of the current week.
                if (yearMonthDay.beforeWeekday(nowYearMonthDay)) {
                    currentWeekdayIndexInWeekdays++;
                }

                // The next cursor is seven days after the stored entry, so a substituted day moves
                // the stepping to its weekday.
                yearMonthDayBefore = yearMonthDay.getDayOffset(7);
            }

        } else {
            Calendar calendar = Calendar.getInstance();
            YearMonthDay startDay = new YearMonthDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            if (nowYearMonthDay == null) {
                nowYearMonthDay = startDay;
            }

            currentWeekdayIndexInWeekdays = 0;
            // Nine offsets from -28 to +28 days. Example: with nowYearMonthDay fourteen days after
            // today, offsets -28 and -21 fall before today and are dropped. That leaves seven
            // pages, with index 2.
            for (int i = -4 * 7; i <= 4 * 7; i += 7) {
                final YearMonthDay dayOffset = nowYearMonthDay.getDayOffset(i);
                if (!dayOffset.before(startDay)) {
                    yearMonths.add(dayOffset);
                    if (i < 0) {
                        currentWeekdayIndexInWeekdays++;
                    }
                }
            }
        }
    }

    @Override
    protected CalendarWeekdayView createCalendarView() {
        return new CalendarWeekdayView(getContext());
    }

    /**
     * Ignored while already visible. The jump to currentWeekdayIndexInWeekdays comes last, after
     * the pages are rebuilt and a new adapter is set.
     */
    public void showView(YearMonthDay yearMonthDay) {
        if (getVisibility() != VISIBLE) {
            nowYearMonthDay = yearMonthDay;
            refreshData();
            calendarAdapter = new CalendarAdapter();
            viewPager.setAdapter(calendarAdapter);
            setVisibility(VISIBLE);
            viewPager.setCurrentItem(currentWeekdayIndexInWeekdays, false);

        }
    }

}

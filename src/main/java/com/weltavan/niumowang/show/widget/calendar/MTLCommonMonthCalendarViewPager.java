/*
 * Builds a paged month calendar in which each page is one month between startYearMonthDay and
 * endYearMonthDay. initData stores each month as its first day, and createCalendarView builds each
 * page view with the stored decor callback. Selecting days or moving to a month finds the page
 * with the matching year and month and jumps to it without animation, while the next and previous
 * methods step one page with animation. Measuring sizes the pager to the primary page's height
 * plus vertical padding.
 */
package com.weltavan.niumowang.show.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.module.utils.java.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class MTLCommonMonthCalendarViewPager extends MTLAbstractCalendarViewPager<MTLCommonMonthCalendarView> {
    /**
     * Read only when a page view is created, so setting it later does not reach pages that already
     * exist.
     */
    private MTLAbstractCalendarView.OnItemDecorCallback decorCallback;


    public MTLCommonMonthCalendarViewPager(Context context) {
        this(context, null);
    }

    public MTLCommonMonthCalendarViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MTLCommonMonthCalendarViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnItemDecorCallback(MTLAbstractCalendarView.OnItemDecorCallback decorCallback) {
        this.decorCallback = decorCallback;
    }

    @Override
    protected void initData() {
        yearMonthDays = new ArrayList<>();
        YearMonthDay yearMonthDay = startYearMonthDay.cloneNew();
        // The second test keeps the end month even when the cursor has reached it with a day after
        // the end day, such as 20 March against an end of 10 March.
        while (yearMonthDay.beforeOrEqual(endYearMonthDay) ||
                YearMonthDayUtils.isEqualsYearMonth(yearMonthDay, endYearMonthDay)) {
            // Entries are normalized to day 1, so each list entry stands for a whole month.
            yearMonthDays.add(YearMonthDayUtils.getFristDayForMonth(yearMonthDay));
            yearMonthDay = yearMonthDay.getNextYearMonth();
        }
    }

    @Override
    protected MTLCommonMonthCalendarView createCalendarView(AttributeSet attrs, YearMonthDay yearMonthDay) {
        MTLCommonMonthCalendarView calendarView = new MTLCommonMonthCalendarView(getContext(), null);
        // Each new page gets the callback held at the time it is built.
        calendarView.setOnItemDecorCallback(decorCallback);
        return calendarView;
    }

    @Override
    protected CalendarAdapter createCalendarAdapter() {
        return new CalendarAdapter(yearMonthDays);
    }

    @Override
    public void setSelectedDays(List<YearMonthDay> selectedDays) {
        super.setSelectedDays(selectedDays);
        // Only the first selected day picks the page, and a null or empty list leaves the page
        // where it is.
        if (yearMonthDays != null && selectedDays != null && selectedDays.size() > 0) {
            YearMonthDay selectedDay = selectedDays.get(0);
            int i = 0;
            for (YearMonthDay calendarDay : yearMonthDays) {
                if (selectedDay.equalsYearMonth(calendarDay)) {
                    // Without animation; requestLayout makes onMeasure read the new primary page's
                    // height.
                    setCurrentItemPosition(i, false);
                    requestLayout();
                    break;
                }
                i++;
            }
        }
    }

    @Override
    public void moveToMonth(YearMonthDay ymd) {
        int targetIndex = -1;
        // The search runs only while some day is selected, so with no selection this method does
        // nothing.
        if (yearMonthDays != null && selectedDays != null && selectedDays.size() > 0) {
            int i = 0;
            for (YearMonthDay calendarDay : yearMonthDays) {
                // There is no break, so if several entries match, the last one wins.
                if (ymd.equalsYearMonth(calendarDay)) {
                    targetIndex = i;
                }
                i++;
            }
        }
        // A value of -1 means the month lies outside the list, so nothing moves.
        if (targetIndex >= 0) {
            setCurrentItemPosition(targetIndex, false);
            requestLayout();
        }
    }

    @Override
    public YearMonthDay getCurrentItemYearMonthDay() {
        YearMonthDay currentItemYearMonthDay = super.getCurrentItemYearMonthDay();
        YearMonthDay yearMonthDay = getSelectedDay();
        // If the selected day falls in the shown month, the exact day is returned instead of the
        // month's first day: a page of 1 May with 12 May selected gives 12 May.
        if (YearMonthDayUtils.isEqualsYearMonth(currentItemYearMonthDay, yearMonthDay)) {
            return yearMonthDay;
        } else {
            return currentItemYearMonthDay;
        }
    }

    @Override
    public boolean equalsCalendarView(YearMonthDay cd1, YearMonthDay cd2) {
        return YearMonthDayUtils.isEqualsYearMonthDay(cd1, cd2);
    }

    public boolean canScrollNextMonth() {
        // With 12 months, position 10 gives true and position 11 (the last) gives false.
        return getCurrentItemPosition() < ArrayUtils.size(yearMonthDays) - 1;
    }

    public boolean canScrollPreMonth() {
        return getCurrentItemPosition() >= 1;
    }

    public void scrollToNextMonth() {
        // There is no bounds check here; canScrollNextMonth tells whether a next page exists.
        setCurrentItemPosition(getCurrentItemPosition() + 1, true);
        requestLayout();
    }

    public void scrollToPreMonth() {
        // There is no bounds check here; canScrollPreMonth tells whether a previous page exists.
        setCurrentItemPosition(getCurrentItemPosition() - 1, true);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentTop = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // Each child gets the whole pager box from its top, and contentTop stays 0, so top
            // padding is not applied.
            childView.layout(0, contentTop, r - l, b - t);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // Children are measured first so that the primary page has a measured height to read
            // below.
            measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (calendarAdapter != null && calendarAdapter.getPrimaryItem() != null) {
            height = calendarAdapter.getPrimaryItem().getMeasuredHeight();
        }
        // With a primary page 300 px tall and 8 px padding at top and bottom, the height is 316.
        // With no primary page, the height is the padding alone.
        height += getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(width, height);
    }
}

/*
 * Pages through weeks, one MTLCommonWeekdayCalendarView per entry of yearMonthDays, and each entry
 * is the first day of a week. initData builds that list from the start and end dates, and the
 * adapter makes one view per entry. equalsWeekday decides which page a date belongs to for
 * selection and the current-item date. The height follows the primary page, so the pager wraps a
 * single week.
 */
package com.weltavan.niumowang.show.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.module.utils.java.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class MTLCommonWeekdayCalendarViewPager extends MTLAbstractCalendarViewPager<MTLCommonWeekdayCalendarView> {
    public MTLCommonWeekdayCalendarViewPager(Context context){
        this(context, null);
    }

    public MTLCommonWeekdayCalendarViewPager(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public MTLCommonWeekdayCalendarViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void moveToMonth(YearMonthDay yearMonthDay) {
        // do nothing for weekday.
    }

    /**
     * The position is not bounds-checked here; callers use canScrollNextWeekday and
     * canScrollPreWeekday first.
     */
    public void scrollToNextWeekday() {
        setCurrentItemPosition(getCurrentItemPosition() + 1, true);
    }

    public void scrollToPreWeekday() {
        setCurrentItemPosition(getCurrentItemPosition() - 1, true);
    }

    public boolean canScrollPreWeekday() {
        return getCurrentItemPosition() >= 1;
    }

    public boolean canScrollNextWeekday() {
        return getCurrentItemPosition() < ArrayUtils.size(yearMonthDays) - 1;
    }

    /**
     * Only the first day in the list chooses the page. The pager jumps without animation to the
     * first week that holds it, and stays where it is if no week does.
     */
    @Override
    public void setSelectedDays(List<YearMonthDay> yearMonthDays) {
        super.setSelectedDays(yearMonthDays);
        if (yearMonthDays != null && yearMonthDays.size() > 0) {
            YearMonthDay yearMonthDay = yearMonthDays.get(0);
            int index = 0;
            for (YearMonthDay ymd : this.yearMonthDays) {
                if (YearMonthDay.equalsWeekday(ymd, yearMonthDay)) {
                    setCurrentItemPosition(index, false);
                    return;
                }
                ++index;
            }
        }
    }

    /**
     * Returns the selected day when it lies in the current week, and otherwise the page's own
     * date.
     */
    @Override
    public YearMonthDay getCurrentItemYearMonthDay() {
        YearMonthDay ymd = super.getCurrentItemYearMonthDay();
        YearMonthDay selectedDay = getSelectedDay();
        if (YearMonthDay.equalsWeekday(ymd, selectedDay)) {
            return selectedDay;
        }
        return ymd;
    }

    @Override
    protected MTLAbstractCalendarViewPager<MTLCommonWeekdayCalendarView>.CalendarAdapter createCalendarAdapter() {
        return new CalendarAdapter(yearMonthDays);
    }

    /**
     * Both attrs and the date are ignored; each page is a plain view with no attributes.
     */
    @Override
    protected MTLCommonWeekdayCalendarView createCalendarView(AttributeSet attrs, YearMonthDay yearMonthDay) {
        return new MTLCommonWeekdayCalendarView(getContext(), null);
    }

    @Override
    protected void initData() {
        yearMonthDays = new ArrayList<>();
        yearMonthDays = buildWeekdayList(startYearMonthDay, endYearMonthDay);
    }

    /**
     * Each pass adds the week start of ymd and steps seven days. The second test keeps the end's
     * week: start on a Wednesday with the end in the next week, and the step lands on the next
     * Wednesday, past the end but in the end's week, so that week is added too. The step after
     * that fails both tests.
     */
    private List<YearMonthDay> buildWeekdayList(final YearMonthDay startDay, final YearMonthDay endDay) {
        List<YearMonthDay> list = new ArrayList<>();

        YearMonthDay ymd = startDay.cloneNew();
        while (ymd.beforeOrEqual(endDay) || YearMonthDay.equalsWeekday(endDay, ymd)) {
            list.add(YearMonthDayUtils.getFristDayForWeekday(ymd));

            ymd = ymd.getDayOffset(7);
        }

        return list;
    }

    /**
     * Two dates share a page when they fall in the same week.
     */
    @Override
    public boolean equalsCalendarView(YearMonthDay now, YearMonthDay yearMonthDay) {
        return YearMonthDay.equalsWeekday(now, yearMonthDay);
    }

    /**
     * measureChildWithMargins needs MarginLayoutParams on each child. The content height is 0
     * until the adapter has a primary item.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //1、测量窗口中所有的View的宽与高
        int childCount = getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View childView = getChildAt(childIndex);
            measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }

        //2、设置主窗口的宽与高
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (calendarAdapter != null && calendarAdapter.getPrimaryItem() != null) {
            height = calendarAdapter.getPrimaryItem().getMeasuredHeight();
        }
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        setMeasuredDimension(width, height + paddingTop + paddingBottom);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //1、布局窗口中所有子View
        int childCount = getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View childView = getChildAt(childIndex);
            // Every child fills the padded area in this view's own coordinates.
            childView.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
        }
    }


}

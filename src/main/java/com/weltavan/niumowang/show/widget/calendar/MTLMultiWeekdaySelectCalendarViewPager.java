/*
 * A week pager that keeps one picked day per week page, seeded with the first enabled day of each
 * week. The picks are updated by selection events and scrollTo, and all of them are handed to
 * every week view to draw.
 */
package com.weltavan.niumowang.show.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.module.utils.java.ArrayUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MTLMultiWeekdaySelectCalendarViewPager extends MTLCommonWeekdayCalendarViewPager {
    /**
     * Page index to the picked day; a week with no enabled day has no entry.
     */
    Map<Integer, YearMonthDay> selectedDayMap = new HashMap<>();

    public MTLMultiWeekdaySelectCalendarViewPager(Context context) {
        this(context, null);
    }

    public MTLMultiWeekdaySelectCalendarViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MTLMultiWeekdaySelectCalendarViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnlySupportYearMonthDays(List<YearMonthDay> yearMondays) {
        super.setOnlySupportYearMonthDays(yearMondays);

        pickFirstEnabledWeekdays();
    }

    /**
     * Steps day by day while the date stays in the page's week. Page dates built by
     * buildWeekdayList are week starts, so at most seven days are tried.
     */
    private void pickFirstEnabledWeekdays() {
        selectedDayMap = new HashMap<>();

        int pageSize = ArrayUtils.size(yearMonthDays);
        for (int i = 0; i < pageSize; i++) {
            YearMonthDay page = yearMonthDays.get(i);
            YearMonthDay ymd = page;
            while (YearMonthDay.equalsWeekday(ymd, page)) {
                if (enableDay(ymd)) {
                    selectedDayMap.put(i, ymd);
                    break;
                } else {
                    ymd = ymd.getNextDay();
                }
            }
        }
    }

    @Override
    protected void resetPages() {
        super.resetPages();
    }

    /**
     * Each view receives the picks of every week.
     */
    @Override
    protected void applySelectedDaysToViews() {
        Collection<YearMonthDay> selectedDays = selectedDayMap.values();
        for (int i = 0; i < viewPager.getChildCount(); ++i) {
            View view = viewPager.getChildAt(i);
            if (view instanceof MTLAbstractCalendarView) {
                ((MTLAbstractCalendarView) view).setSelectedDays(selectedDays);
            }
        }
    }

    /**
     * The single-day listener gets the stored pick, while the list listener gets ymds as passed.
     */
    @Override
    protected void dispatchSelection(int position, List<YearMonthDay> ymds) {
        // A null or empty list keeps the earlier pick for this page. onSelectedDayListener still gets the
        // stored pick, which may be null.
        if (ymds != null && !ymds.isEmpty()) {
            selectedDayMap.put(position, ymds.get(0));
        }
        if (onSelectedDayListener != null) {
            onSelectedDayListener.onSelectedDay(selectedDayMap.get(position));
        }
        if (onSelectedDaysListener != null) {
            onSelectedDaysListener.onSelectedDay(ymds);
        }
    }

    /**
     * A page with no pick sends a one-element list that holds null, so null gets stored for that
     * page.
     */
    @Override
    protected void selectPosition(int position) {
        dispatchSelection(position, Arrays.asList(selectedDayMap.get(position)));
    }

    /**
     * The null check guards only the pick, since equalsWeekday does the matching before it. A
     * disabled day still moves the pager, and no matching week returns -1.
     */
    @Override
    public int scrollTo(YearMonthDay yearMonthDay) {
        int index = 0;
        int pagesSize = ArrayUtils.size(yearMonthDays);
        for (; index < pagesSize; ++index) {
            if (YearMonthDay.equalsWeekday(yearMonthDay, yearMonthDays.get(index))) {
                if (yearMonthDay != null && enableDay(yearMonthDay)) {
                    selectedDayMap.put(index, yearMonthDay);
                    applySelectedDaysToViews();
                }
                setCurrentItemPosition(index, false);
                return index;
            }
        }
        return -1;
    }

    @Override
    protected void setCalendarViewSelectedDays(MTLAbstractCalendarView calendarView) {
        // Gives a view the full set of picks when it is set up.
        calendarView.setSelectedDays(selectedDayMap.values());
    }
}

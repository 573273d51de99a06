/*
 * Shows one week as a row of seven day cells. addAllDaysViewToLayout builds the cells from the
 * week that holds currentDay. onMeasure sizes the view to two item rows, and onLayout places the
 * first seven children by index and any later child by its date. The selection lives in
 * selectedDays, which the setters replace before they call refreshSelectedDay and which
 * isDaySelected reads.
 */
package com.weltavan.niumowang.show.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.android.libview.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 按星期显示的日历，一次显示一周
 */
public class MTLCommonWeekdayCalendarView extends MTLAbstractCalendarView {
    public static final String TAG = "MTLCalendarWeekdayView";

    private List<YearMonthDay> selectedDays = null;
    private int[] gridPosition = new int[2];

    public MTLCommonWeekdayCalendarView(Context context){
        this(context, null);
    }

    public MTLCommonWeekdayCalendarView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public MTLCommonWeekdayCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * Walks seven days in a row from the first day of currentDay's week. createDayItemView must
     * return a TextView here, or the cast fails. Each cell is wrapped by wrapDayView before it is
     * added, so onLayout sees the wrapped views.
     */
    @Override
    public void addAllDaysViewToLayout() {
        YearMonthDay yearMonthDay = currentDay;
        YearMonthDay fristDay = CalendarUtils.getFristDayInWeekday(yearMonthDay.year, yearMonthDay.month, yearMonthDay.day);
        for (int i = 0; i < 7; i++) {
            View view = createDayItemView(fristDay);
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setLineSpacing(-5F, 1);

            view = wrapDayView(view, "", false);
            addView(view);
            //获取下一天
            fristDay = fristDay.getNextDay();
        }
    }
    /**
     * Matches by calendar date and skips null entries, so a list that holds only null selects
     * nothing.
     */
    @Override
    protected boolean isDaySelected(YearMonthDay yearMonthDay) {
        if (selectedDays == null) {
            return false;
        }
        for (YearMonthDay ymd : selectedDays) {
            if (ymd != null)    {
                if (ymd.equalsYearMonthDay(yearMonthDay)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A click replaces the whole selection with that one day and refreshes it before the listener
     * fires.
     */
    @Override
    protected void handleDayClick(YearMonthDay yearMonthDay) {
        setSelectedDays(Arrays.asList(yearMonthDay));
        if (dayClickListener != null) {
            dayClickListener.onDayClick(yearMonthDay);
        }
    }

    /**
     * Returns the internal list itself, or null if no setter has run yet.
     */
    public List<YearMonthDay> getSelectedDays() {
        return selectedDays;
    }

    /**
     * Children are measured with a zero spec, which is unspecified with no limit. Height is two
     * item rows plus vertical padding: itemHeight 60 with 8px top and bottom gives 136.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int childCount = getChildCount();

        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View childView = getChildAt(childIndex);
            childView.measure(0, 0);
        }

        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int height =  paddingTop + 2*itemHeight + paddingBottom;

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    // 设置一周目和二周目的位置
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        // Integer division leaves spare pixels at the right: 720px wide with 10px side padding
        // gives (720-20)/7 = 100 per column.
        int itemWidth = (r - l - paddingLeft - paddingRight) / 7;
        int childCount = getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            View childView = getChildAt(childIndex);
            // Children past the seventh take the column and row CalendarUtils gives for their
            // date, which may put them in the second row.
            if (childIndex >= 7) {
                YearMonthDay ymd = getDayOfView(childView);
                gridPosition = CalendarUtils.getCoordinateDayWithWeekday(ymd.year, ymd.month, ymd.day);
            } else {
                gridPosition[0] = childIndex;
                gridPosition[1] = 0;
            }
            int gridLeft = paddingLeft + gridPosition[0] * itemWidth;
            int gridTop = paddingTop + gridPosition[1] * itemHeight;
            childView.layout(gridLeft, gridTop, gridLeft + itemWidth, gridTop + itemHeight);
        }
    }

    /**
     * Keeps exactly one day and reuses the current list. A null day becomes a null entry, which
     * isDaySelected skips.
     */
    @Override
    public void setSelectedDay(YearMonthDay yearMonthDay) {
        if (selectedDays == null) {
            selectedDays = new ArrayList<>(6);
        }
        selectedDays.clear();
        selectedDays.add(yearMonthDay);
        refreshSelectedDay();
    }

    /**
     * A null collection leaves an empty list, not null. The entries are copied into a new list.
     */
    @Override
    public void setSelectedDays(Collection<YearMonthDay> yearMonthDays) {
        selectedDays = new ArrayList<>();
        if (yearMonthDays != null) {
            selectedDays.addAll(yearMonthDays);
        }
        refreshSelectedDay();
    }
}

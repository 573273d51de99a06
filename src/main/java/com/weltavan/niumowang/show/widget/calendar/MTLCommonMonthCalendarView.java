/*
 * Lays out one month of day cells in a seven-column, Sunday-first grid, with one row per week
 * below a row zero used for header cells. addAllDaysViewToLayout adds a wrapped cell for each day
 * of initYearMonthDay's month. onMeasure sizes the height to the row count times itemHeight, and
 * onLayout places each dated child by its weekday and week of month from a Sunday-first Calendar.
 * A private list holds the selection; setSelectedDays and setSelectedDay replace it, and
 * isSelectedDay reads it.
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
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public class MTLCommonMonthCalendarView extends MTLAbstractCalendarView {

    public MTLCommonMonthCalendarView(Context context) {
        this(context, null);
    }


    public MTLCommonMonthCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MTLCommonMonthCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Null until first set; isSelectedDay then reports nothing selected.
     */
    private List<YearMonthDay> selectedDays = null;

    @Override
    public void setSelectedDays(Collection<YearMonthDay> dayList) {
        // A fresh copy, so when the pager later clears and refills its own list, this view keeps
        // its selection until a new list is pushed.
        selectedDays = new ArrayList<>();
        if (dayList != null) {
            selectedDays.addAll(dayList);
        }
        refreshSelectedDay();
    }


    @Override
    public void setSelectedDay(YearMonthDay day) {
        if (selectedDays == null) {
            selectedDays = new ArrayList<>(6);
        }
        selectedDays.clear();
        // A null day can be stored; isSelectedDay skips null entries.
        selectedDays.add(day);
        refreshSelectedDay();
    }

    @Override
    public void addAllDaysViewToLayout() {
        int monthDays = CalendarUtils.getMonthDays(initYearMonthDay.year, initYearMonthDay.month);
        // One cell per day from 1 to the month's length; a 30-day month gives 30 cells.
        for (int i = 0; i < monthDays; i++) {
            YearMonthDay iDay = new YearMonthDay(initYearMonthDay.year, initYearMonthDay.month, i + 1);
            TextView itemView = createDayItemView(iDay);
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            itemView.setLineSpacing(-5.0f, 1.0f);

            this.addView(wrapperItemView(itemView, iDay));
        }
    }

    @Override
    protected boolean isSelectedDay(YearMonthDay yearMonthDay) {
        if (selectedDays == null) {
            return false;
        }
        for (YearMonthDay day : selectedDays) {
            if (day != null && day.equalsYearMonthDay(yearMonthDay)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDayClick(YearMonthDay yearMonthDay) {
        // Selects the day on this page first, then the pager's listener pushes the same one-day
        // list back to every attached page.
        this.setSelectedDays(Arrays.asList(yearMonthDay));
        if (onDayClickListener != null) {
            onDayClickListener.onDayClick(yearMonthDay);
        }
    }

    private int[] coordinate = new int[2];

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //offset
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();


        int realWidth = r - l - paddingLeft - paddingRight;
        // With a width of 700 and no padding, each column is 100 pixels; any remainder from the
        // integer division stays empty on the right.
        int itemWidth = realWidth / 7;

        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            View child = this.getChildAt(index);
            YearMonthDay yearMonthDay = getDataFromItemView(child);
            // 前 7 个子项为星期标题，放在第 0 行
            if (index >= 7 && yearMonthDay != null) {
                coordinate = MTLCommonMonthCalendarView.getCoordinateDayWithMonthCompat(yearMonthDay);
            } else {
                // Cell i of the first seven goes to column i of row zero.
                coordinate[0] = index;
                coordinate[1] = 0;
            }
            int x = coordinate[0];
            int y = coordinate[1];

            int itemL = x * itemWidth + paddingLeft;
            // Week rows start at WEEK_OF_MONTH 1, so the first week sits one itemHeight below the
            // top padding.
            int itemT = y * itemHeight + paddingTop;
            int itemR = itemL + itemWidth;
            int itemB = itemT + itemHeight;
            child.layout(itemL, itemT, itemR, itemB);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = this.getChildCount();
        for (int index = 0; index < count; index++) {
            View child = this.getChildAt(index);
            // Children are measured unconstrained; onLayout then forces each one into its fixed
            // cell.
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        }

        // One extra row for row zero; if the helper returns 5, itemHeight is 100 and there is no
        // padding, the height is 600.
        int weekInMonth = CalendarUtils.getWeekdaysInMonth(initYearMonthDay.year, initYearMonthDay.month) + 1;
        int heightSize = this.getPaddingBottom() + this.getPaddingTop() + weekInMonth * itemHeight;
        // The width is the spec's size in any mode.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        this.setMeasuredDimension(widthSize, heightSize);
    }

    public static int[] getCoordinateDayWithMonthCompat(YearMonthDay yearMonthDay) {
        int[] coordinate = new int[2];
        Calendar calendar = Calendar.getInstance();
        // Sunday first with a one-day minimum makes the week holding the 1st week 1.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setMinimalDaysInFirstWeek(1);
        // For a month whose 1st is a Wednesday, day 1 gives x 3 and y 1, and day 5, a Sunday,
        // gives x 0 and y 2. The month is passed to Calendar zero-based.
        calendar.set(yearMonthDay.year, yearMonthDay.month, yearMonthDay.day);
        //系统从周日开始,星期日这天对应天数 返回值为 1
        //此处天数 转为月历的坐标 x 轴 0 点从周日 开始
        int x = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int y = calendar.get(Calendar.WEEK_OF_MONTH);
        coordinate[0] = x;
        coordinate[1] = y;
        return coordinate;
    }
}

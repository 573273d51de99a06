/*
 * FrameLayout that stacks a month calendar and a week calendar built from the same attributes and
 * switches between them by visibility; the week view starts hidden. showWeekdayView opens the week
 * view at the month view's selected day and hides the month view. showMonthView moves the month
 * view to the week view's selected day. The supported-days list and the selection listener go to
 * both views, and change callbacks from either reach the outer listener. Size is the taller child
 * plus padding.
 */
package com.weltavan.android.libview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.weltavan.android.libview.calendar.BaseNMWCalendarView;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.android.libview.utils.NmwViewLog;

import java.util.List;

public class NMWCommonCalendarView extends FrameLayout {
    public NMWCommonCalendarView(Context context) {
        this(context, null);
    }

    public NMWCommonCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NMWCommonCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        monthView = new NMWCalendarView(context, attrs, defStyleAttr);
        weekdayView = new NMWCalendarWeekdayView(context, attrs, defStyleAttr);
        addView(monthView);
        addView(weekdayView);
        initView();
        weekdayView.setVisibility(INVISIBLE);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NMWCalendarView, defStyleAttr, 0);
        array.getColor(R.styleable.NMWCalendarView_weekdayBackground, 0);
        array.recycle();

    }

    /**
     * Adds no members; an implementation is handed straight to both inner views.
     */
    public interface OnSelectedDayListener extends BaseNMWCalendarView.OnSelectedDayListener {
    }

    public static final String TAG = "NMWCommonCalendarView";
    final NMWCalendarView monthView;
    final NMWCalendarWeekdayView weekdayView;
    OnSelectedDayListener onSelectedDayListener;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            int childHeight = child.getMeasuredHeight();
            // Each child is placed at the top, full width, at its own measured height.
            child.layout(0, 0, r - l, childHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int count = getChildCount();
        int maxHeight = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // Example: children of 600 and 150 with padding 8 and 8 give a height of 616.
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        maxHeight += (getPaddingBottom() + getPaddingTop());
        setMeasuredDimension(widthSize, maxHeight);
        NmwViewLog.d(TAG, "onMeasure :widthSpec=" + widthSize + " maxHeight=" + maxHeight);
    }

    List<YearMonthDay> supportYearMonthDays;

    /**
     * The same list object is handed to both views.
     */
    public void setOnlySupportYearMonthDay(List<YearMonthDay> yearMonthDayList) {
        this.supportYearMonthDays = yearMonthDayList;
        monthView.setOnlySupportYearMonthDays(this.supportYearMonthDays);
        weekdayView.setOnlySupportYearMonthDays(this.supportYearMonthDays);
    }

    private void initView() {

        monthView.setOnCalendarChangedLiener(new BaseNMWCalendarView.OnCalendarChangedLiener() {
            @Override
            public void onCalendar(YearMonthDay yearMonthDay) {
                if (onSelectedDayListener != null) {
                    onSelectedDayListener.onSelected(yearMonthDay);
                }
            }
        });
        weekdayView.setOnCalendarChangedLiener(new BaseNMWCalendarView.OnCalendarChangedLiener() {
            @Override
            public void onCalendar(YearMonthDay yearMonthDay) {
                if (onSelectedDayListener != null) {
                    onSelectedDayListener.onSelected(yearMonthDay);
                }
            }
        });

        // A change reported by the month view reaches the outer listener and then hides the week
        // view; week view changes only notify.
        monthView.setOnCalendarChangedLiener(new BaseNMWCalendarView.OnCalendarChangedLiener() {
            @Override
            public void onCalendar(YearMonthDay yearMonthDay) {
                if (onSelectedDayListener != null) {
                    onSelectedDayListener.onSelected(yearMonthDay);
                }
                weekdayView.setVisibility(INVISIBLE);
            }
        });

        weekdayView.setOnCalendarChangedLiener(new BaseNMWCalendarView.OnCalendarChangedLiener() {
            @Override
            public void onCalendar(YearMonthDay yearMonthDay) {
                if (onSelectedDayListener != null) {
                    onSelectedDayListener.onSelected(yearMonthDay);
                }
            }
        });


    }

    /**
     * The month view's selected day seeds the week view. If the week view is already visible,
     * showView does nothing, but the month view is still hidden.
     */
    public void showWeekdayView() {
        weekdayView.showView(monthView.getSelectedDay());
        monthView.setVisibility(INVISIBLE);
    }

    /**
     * The week view's visibility is left as it is here; the month view's change listener hides it
     * when it fires.
     */
    public void showMonthView() {
        monthView.setVisibility(VISIBLE);
        monthView.changeToYearMonth(weekdayView.getSelectedDay());
    }

    /**
     * Acts only while the week view is visible.
     */
    public void dimissWeekdayView() {
        if (weekdayView.getVisibility() == VISIBLE) {
            weekdayView.setVisibility(INVISIBLE);
            monthView.setVisibility(VISIBLE);
        }
    }


    /**
     * Always reads from the month view, even while the week view is showing.
     */
    public YearMonthDay getSelectedDay() {
        return monthView.getSelectedDay();
    }

    /**
     * Kept for the change callbacks and also handed to both inner views.
     */
    public void setOnSelectedDayListener(OnSelectedDayListener onSelectedDayListener) {
        this.onSelectedDayListener = onSelectedDayListener;
        monthView.setOnSelectedDayListener(onSelectedDayListener);
        weekdayView.setOnSelectedDayListener(onSelectedDayListener);
    }

}

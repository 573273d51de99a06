/*
 * A one-week strip built on BaseCalendarView. initItemViews rebuilds the children as the weekday
 * header views followed by seven day views. The days start at the first day of the week holding
 * initYearMonthDay and advance with getNextDay. The view reads its own itemHeight attribute and
 * measures itself as exactly two rows. Layout uses seven equal columns: header children sit at row
 * 0 by index, and day children go where CalendarUtils.getCoordinateDayWithWeekday places them.
 */
package com.weltavan.android.libview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.weltavan.android.libview.calendar.BaseCalendarView;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.android.libview.utils.CalendarUtils;

public class CalendarWeekdayView extends BaseCalendarView {


    public static final String TAG = "CalendarWeekdayView";
    int[] coordinate = new int[2];
    public CalendarWeekdayView(Context context) {
        this(context,null);
    }

    public CalendarWeekdayView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CalendarWeekdayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NMWCalendarView,defStyle,0);
        // Row height in pixels, 100 when the attribute is absent; onMeasure and onLayout use it
        // for both rows.
        itemHeight = a.getDimensionPixelSize(R.styleable.NMWCalendarView_itemHeight,100);
        a.recycle();
    }


    public YearMonthDay getInitYearMonth(){
        return initYearMonthDay;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int startX = getPaddingLeft();
        int startY = getPaddingTop();
        int endX = getPaddingRight();
        int itemWidth = (r-l-startX-endX)/7;

        int childCount = getChildCount();

        for(int cidnex =0;cidnex<childCount;cidnex++){
            View childView = getChildAt(cidnex);
            // Children past index 6 must carry a YearMonthDay tag: the cast is unchecked, and a
            // null tag fails at dayBean.year.
            if(cidnex<7){
                coordinate[0] = cidnex;
                coordinate[1] = 0;
            }else {
                YearMonthDay dayBean = (YearMonthDay) childView.getTag();
                coordinate= CalendarUtils.getCoordinateDayWithWeekday(dayBean.year, dayBean.month,dayBean.day );
            }
            int l2 = startX+coordinate[0]*itemWidth;
            int rawColumn = coordinate[1];
            int t2 = startY+rawColumn*itemHeight;
            int r2 = l2+itemWidth;
            int b2 = t2+itemHeight;

            childView.layout(l2,t2,r2,b2);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        for(int childIndex =0;childIndex<childCount;childIndex++){
            View childView = getChildAt(childIndex);
            childView.measure( 0, 0);
        }
        int pt = getPaddingTop();
        int pb = getPaddingBottom();
        // Fixed two-row height whatever the height spec: itemHeight 100 and no padding give 200.
        int height = 2 * itemHeight+pt+pb;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),height);
    }


    /**
     * show the days of one week
     */
    @Override
    public void initItemViews() {
        // The selection is the initial date as given; unlike the month view, there is no fallback
        // to today.
        selectedDay = new YearMonthDay(this.initYearMonthDay.year, this.initYearMonthDay.month, this.initYearMonthDay.day);
        removeAllViews();
        createWeekdayViews();
        // Starting from the first day of the initial date's week, the seven iterations cover that
        // whole week, stepping with getNextDay.
        YearMonthDay dayOfWeek = CalendarUtils.getFristDayInWeekday(initYearMonthDay.year, this.initYearMonthDay.month,this.initYearMonthDay.day);
        for (int day = 0; day < 7; day++) {
            addView(createItemView(createDayView(dayOfWeek)));
            dayOfWeek = dayOfWeek.getNextDay();
        }
    }

}

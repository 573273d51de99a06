/*
 * A month grid built on BaseCalendarView. initItemViews rebuilds the children: first the weekday
 * header views from createWeekdayViews, then one view per day of initYearMonthDay's month.
 * onMeasure sizes the view to one itemHeight row for the header plus one per week. onLayout splits
 * the width into seven equal columns. It places the first seven children on row 0 and each later
 * child with a YearMonthDay tag where CalendarUtils.getCoordinateDayWithMonth puts it.
 */
package com.weltavan.android.libview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.weltavan.android.libview.calendar.BaseCalendarView;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.android.libview.utils.CalendarUtils;

import java.util.Calendar;

public class CalendarMonthView extends BaseCalendarView {


    public static final String TAG = "ShowCalendarMonthView";
    int[] coordinate = new int[2];
    public CalendarMonthView(Context context) {
        this(context,null);
    }

    public CalendarMonthView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CalendarMonthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int startX = getPaddingLeft();
        int startY = getPaddingTop();
        int endX = getPaddingRight();

        // Integer division: an inner width of 1000 px gives 142 px columns, leaving 6 px unused at
        // the right.
        int itemWidth = (r-l-startX-endX)/7;

        int childCount = getChildCount();

        for(int cidnex =0;cidnex<childCount;cidnex++){
            View childView = getChildAt(cidnex);
            Object childTag = childView.getTag();
            // The first seven children, and any child without a YearMonthDay tag, go in row 0 with
            // their index as the column.
            if(cidnex<7||childTag==null||!(childTag instanceof YearMonthDay)){
                coordinate[0] = cidnex;
                coordinate[1] = 0;
            }else {
                YearMonthDay dayBean = (YearMonthDay) childTag;
                // The result is read below as the column at index 0 and the row at index 1.
                coordinate= CalendarUtils.getCoordinateDayWithMonth(dayBean);
            }

            int l2 =startX+coordinate[0]*itemWidth;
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

        for(int cidnex =0;cidnex<childCount;cidnex++){
            View childView = getChildAt(cidnex);
            // A 0 spec means UNSPECIFIED with size 0; children get their real bounds only from
            // onLayout.
            childView.measure( 0, 0);
        }

        YearMonthDay mInitYearMonth = this.initYearMonthDay;

        // one row for the weekday header plus one per week of the month
        int monthDataCount = CalendarUtils.getWeekdaysInMonth(mInitYearMonth.year,mInitYearMonth.month) + 1;

        int pt = getPaddingTop();
        int pb = getPaddingBottom();
        // Example: a month spanning 5 weeks gives 6 rows; with itemHeight 100 and 10 px top and
        // bottom padding, the height is 620.
        int height = itemHeight *monthDataCount+pt+pb;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),height);

    }

    /**
     * show a month data
     */
    @Override
    public void initItemViews() {
        Calendar curDate = Calendar.getInstance();
        YearMonthDay currentDay = new YearMonthDay(curDate.get(Calendar.YEAR), curDate.get(Calendar.MONTH), curDate.get(Calendar.DAY_OF_MONTH));
        selectedDay = new YearMonthDay(this.initYearMonthDay.year, this.initYearMonthDay.month, this.initYearMonthDay.day);
        // When the shown month is the current one and no day was given (day <= 0), today becomes
        // the selected day.
        if(currentDay.equalsYearMonth(selectedDay)&&selectedDay.day<=0){
            selectedDay.day =  curDate.get(Calendar.DAY_OF_MONTH);
        }

        curDate.set(this.initYearMonthDay.year,this.initYearMonthDay.month,1,0,0,0);
        int monthDays = CalendarUtils.getMonthDays(this.initYearMonthDay.year,this.initYearMonthDay.month);
        removeAllViews();
        createWeekdayViews();
        // Day views follow the header in order, holding days 1 through monthDays.
        for (int day = 0; day < monthDays; day++) {
            addView(createItemView(createDayView(new YearMonthDay(this.initYearMonthDay.year, this.initYearMonthDay.month, day + 1))));
        }
    }

}

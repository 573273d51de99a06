package com.weltavan.niumowang.show.widget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.android.libview.utils.CalendarUtils;
import com.weltavan.niumowang.show.R;

import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * One page of a calendar pager (a month or a week). The first seven children are the weekday
 * titles (日 一 … 六); subclasses add the day cells in addAllDaysViewToLayout and place them in
 * onLayout. Every day cell is a wrapper carrying its YearMonthDay as tag; it holds the day text
 * and, when an OnItemDecorCallback is set, a small tag line under it (e.g. a price).
 * <p>
 * Style values are resource ids (0 = unset, keep the TextView default); itemHeight and the weekday
 * text size are pixels.
 */
public abstract class MTLAbstractCalendarView extends ViewGroup {

    /**
     * Fills the tag line under a day: called once per day cell whenever the page is rebuilt.
     */
    public interface OnItemDecorCallback {
        void onItemDecor(TextView tagView, YearMonthDay day);
    }

    @DrawableRes
    protected int dayBackground;
    @ColorRes
    protected int dayTextColor;
    @ColorRes
    protected int weekdayTextColor;
    @ColorRes
    protected int todayTextColor;
    @DrawableRes
    protected int todayBackground;
    protected int weekdayTextSizePx = 0;
    protected int itemHeight = 100;

    /**
     * The month (or any day of the week) this page shows.
     */
    protected YearMonthDay initYearMonthDay;
    /**
     * Same as initYearMonthDay; kept for the week page, which starts its row from this day.
     */
    protected YearMonthDay currentDay;
    protected YearMonthDay startYearMonthDay;
    protected YearMonthDay endYearMonthDay;
    protected List<YearMonthDay> onlySupportDays;

    protected ICalendarItemTextBuilder calendarItemTextBuilder;
    protected IOnDayClickListener onDayClickListener;
    /**
     * Same listener as onDayClickListener, under the name the week page uses.
     */
    protected IOnDayClickListener dayClickListener;
    protected OnItemDecorCallback itemDecorCallback;

    private YearMonthDay today;

    public MTLAbstractCalendarView(Context context) {
        this(context, null);
    }

    public MTLAbstractCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MTLAbstractCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MTLAbstractCalendarView, defStyle, 0);
            dayBackground = typedArray.getResourceId(R.styleable.MTLAbstractCalendarView_mcv_dayBackground, 0);
            dayTextColor = typedArray.getResourceId(R.styleable.MTLAbstractCalendarView_mcv_dayTextColor, 0);
            weekdayTextColor = typedArray.getResourceId(R.styleable.MTLAbstractCalendarView_mcv_weekdayTextColor, 0);
            todayTextColor = typedArray.getResourceId(R.styleable.MTLAbstractCalendarView_mcv_todayTextColor, 0);
            todayBackground = typedArray.getResourceId(R.styleable.MTLAbstractCalendarView_mcv_todayBackground, 0);
            itemHeight = typedArray.getDimensionPixelOffset(R.styleable.MTLAbstractCalendarView_mcv_itemHeight, 100);
            weekdayTextSizePx = typedArray.getDimensionPixelSize(R.styleable.MTLAbstractCalendarView_mcv_weekdayTextSize, 0);
            typedArray.recycle();
        }
    }

    /* ----------------------------------------------------------------------------------------- */
    /* styling and data, set by the pager before refreshCalendar                                  */
    /* ----------------------------------------------------------------------------------------- */

    public void setDayBackground(@DrawableRes int dayBackground) {
        this.dayBackground = dayBackground;
    }

    public void setDayTextColor(@ColorRes int dayTextColor) {
        this.dayTextColor = dayTextColor;
    }

    public void setWeekdayTextColor(@ColorRes int weekdayTextColor) {
        this.weekdayTextColor = weekdayTextColor;
    }

    public void setTodayTextColor(@ColorRes int todayTextColor) {
        this.todayTextColor = todayTextColor;
    }

    public void setTodayBackground(@DrawableRes int todayBackground) {
        this.todayBackground = todayBackground;
    }

    /**
     * Pixels; 0 or less keeps the current height.
     */
    public void setItemHeight(int itemHeightPx) {
        if (itemHeightPx > 0) {
            this.itemHeight = itemHeightPx;
        }
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public void setWeekdayTextSizePx(int weekdayTextSizePx) {
        this.weekdayTextSizePx = weekdayTextSizePx;
    }

    public void setDayOnClickListener(IOnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
        this.dayClickListener = onDayClickListener;
    }

    public void setCalendarDate(YearMonthDay startYearMonthDay, YearMonthDay endYearMonthDay) {
        this.startYearMonthDay = startYearMonthDay;
        this.endYearMonthDay = endYearMonthDay;
    }

    public void setOnlySupportDays(List<YearMonthDay> onlySupportDays) {
        this.onlySupportDays = onlySupportDays;
    }

    public void setCalendarItemTextBuilder(ICalendarItemTextBuilder calendarItemTextBuilder) {
        this.calendarItemTextBuilder = calendarItemTextBuilder;
    }

    public void setOnItemDecorCallback(OnItemDecorCallback itemDecorCallback) {
        this.itemDecorCallback = itemDecorCallback;
    }

    public void setInitYearMonthDay(YearMonthDay initYearMonthDay) {
        this.initYearMonthDay = initYearMonthDay;
        this.currentDay = initYearMonthDay;
    }

    public YearMonthDay getInitYearMonthDay() {
        return initYearMonthDay;
    }

    /**
     * Rebuilds all cells: seven weekday titles, then the days of the subclass, then marks the
     * selection. Does nothing before setInitYearMonthDay.
     */
    public void refreshCalendar() {
        removeAllViews();
        if (initYearMonthDay == null) {
            return;
        }
        addWeekdayViewsToLayout();
        addAllDaysViewToLayout();
        refreshSelectedDay();
        requestLayout();
    }

    /* ----------------------------------------------------------------------------------------- */
    /* subclass contract                                                                          */
    /* ----------------------------------------------------------------------------------------- */

    public abstract void addAllDaysViewToLayout();

    public abstract void setSelectedDays(Collection<YearMonthDay> dayList);

    public abstract void setSelectedDay(YearMonthDay day);

    /**
     * Whether the day is in the current selection. Subclasses override this one or isDaySelected.
     */
    protected boolean isSelectedDay(YearMonthDay yearMonthDay) {
        return isDaySelected(yearMonthDay);
    }

    protected boolean isDaySelected(YearMonthDay yearMonthDay) {
        return false;
    }

    /**
     * A tap on an enabled day. Subclasses override this one or handleDayClick.
     */
    protected void onDayClick(YearMonthDay yearMonthDay) {
        handleDayClick(yearMonthDay);
    }

    protected void handleDayClick(YearMonthDay yearMonthDay) {
        if (onDayClickListener != null) {
            onDayClickListener.onDayClick(yearMonthDay);
        }
    }

    /* ----------------------------------------------------------------------------------------- */
    /* cells                                                                                      */
    /* ----------------------------------------------------------------------------------------- */

    protected void addWeekdayViewsToLayout() {
        for (int i = 0; i < 7; i++) {
            TextView weekdayView = new TextView(getContext());
            weekdayView.setText(CalendarUtils.weekdayStr[i]);
            weekdayView.setGravity(Gravity.CENTER);
            if (weekdayTextColor != 0) {
                weekdayView.setTextColor(ContextCompat.getColorStateList(getContext(), weekdayTextColor));
            }
            if (weekdayTextSizePx > 0) {
                weekdayView.setTextSize(TypedValue.COMPLEX_UNIT_PX, weekdayTextSizePx);
            }
            addView(weekdayView, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    /**
     * Today's cell uses the today colours when set; a day that cannot be picked is disabled (its
     * colour state list shows it greyed) and ignores taps.
     */
    protected TextView createDayItemView(YearMonthDay day) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTag(day);
        textView.setText(buildDayText(day, isSelectedDay(day)));
        boolean isToday = day.equalsYearMonthDay(getToday());
        int textColor = isToday && todayTextColor != 0 ? todayTextColor : dayTextColor;
        int background = isToday && todayBackground != 0 ? todayBackground : dayBackground;
        if (textColor != 0) {
            textView.setTextColor(ContextCompat.getColorStateList(getContext(), textColor));
        }
        if (background != 0) {
            textView.setBackground(ContextCompat.getDrawable(getContext(), background));
        }
        textView.setEnabled(isEnableDay(day));
        return textView;
    }

    /**
     * Puts the day text (and the decor tag line, if any) into a cell that is itemHeight tall; the
     * whole cell is the tap target.
     */
    protected View wrapperItemView(TextView itemView, final YearMonthDay day) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setTag(day);
        LinearLayout.LayoutParams dayParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dayParams.gravity = Gravity.CENTER;
        layout.addView(itemView, dayParams);
        if (itemDecorCallback != null) {
            TextView tagView = new TextView(getContext());
            tagView.setGravity(Gravity.CENTER);
            tagView.setSingleLine(true);
            tagView.setEnabled(itemView.isEnabled());
            LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tagParams.gravity = Gravity.CENTER;
            layout.addView(tagView, tagParams);
            itemDecorCallback.onItemDecor(tagView, day);
        }
        layout.setEnabled(itemView.isEnabled());
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (isEnableDay(day)) {
                    onDayClick(day);
                }
            }
        });
        return layout;
    }

    /**
     * Week page name for wrapperItemView; the tag text and flag are ignored because the decor
     * callback fills the tag line.
     */
    protected View wrapDayView(View dayView, CharSequence tagText, boolean showTag) {
        YearMonthDay day = getDataFromItemView(dayView);
        return wrapperItemView((TextView) dayView, day);
    }

    /**
     * The day a cell stands for, or null for a weekday title.
     */
    protected YearMonthDay getDataFromItemView(View child) {
        Object tag = child == null ? null : child.getTag();
        return tag instanceof YearMonthDay ? (YearMonthDay) tag : null;
    }

    protected YearMonthDay getDayOfView(View child) {
        return getDataFromItemView(child);
    }

    /**
     * Marks the cells of selected days (and their children) as selected and rebuilds their text,
     * which a text builder may make depend on the selection.
     */
    protected void refreshSelectedDay() {
        int count = getChildCount();
        for (int index = 0; index < count; index++) {
            View child = getChildAt(index);
            YearMonthDay day = getDataFromItemView(child);
            if (day == null) {
                continue;
            }
            boolean selected = isSelectedDay(day);
            child.setSelected(selected);
            if (child instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) child;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View inner = group.getChildAt(i);
                    inner.setSelected(selected);
                    if (i == 0 && inner instanceof TextView) {
                        ((TextView) inner).setText(buildDayText(day, selected));
                    }
                }
            }
        }
    }

    protected CharSequence buildDayText(YearMonthDay day, boolean isSelect) {
        if (calendarItemTextBuilder != null) {
            return calendarItemTextBuilder.buildItemText(day, isSelect);
        }
        return String.valueOf(day.day);
    }

    public boolean isEnableDay(YearMonthDay day) {
        return CalendarHelper.enableDay(day, startYearMonthDay, endYearMonthDay, onlySupportDays);
    }

    /**
     * Month is zero-based like Calendar.MONTH, matching the day cells.
     */
    protected YearMonthDay getToday() {
        if (today == null) {
            Calendar calendar = Calendar.getInstance();
            today = new YearMonthDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        return today;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}

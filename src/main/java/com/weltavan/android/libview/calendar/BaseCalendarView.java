/*
 * Base for a month-grid view group whose subclasses fill it with cells through initItemViews,
 * using the weekday and day cell builders here. Each day cell carries its YearMonthDay as its tag;
 * a click copies that date into selectedDay, re-marks which child is selected and reports the date
 * to an optional click listener. Colors, backgrounds and item height come in as resource ids and
 * are read only when cells are built, so they must be set before setInitYearMonthDay rebuilds the
 * cells. Days before today, or outside a non-empty supported list, are built disabled.
 */
package com.weltavan.android.libview.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.android.libview.utils.CalendarUtils;
import com.weltavan.android.libview.utils.NmwViewLog;

import java.util.Calendar;
import java.util.List;

public abstract class BaseCalendarView extends ViewGroup {
    public static final String TAG = "BaseCalendarView";
    OnDayClickListener onDayClickListener;
    OnDaySeletecdListener onDaySeletecdListener;
    /**
     * The color and background fields hold resource ids; 0 means none was set, and the builders
     * skip any value that is not positive.
     */
    int weekdayTextColor;
    int dayTextColor;
    int todayTextColor;
    int dayBackground;
    int todayBackground;
    /**
     * A null or empty list allows every day; otherwise a day is enabled only if some entry matches
     * it by equalsYearMonthDay.
     */
    List<YearMonthDay> onlySupportYearMonthDays;
    /**
     * Cell height in pixels, 100 until setItemHeight resolves a dimension resource.
     */
    protected int itemHeight = 100;
    protected YearMonthDay selectedDay = null;

    protected YearMonthDay initYearMonthDay = null;
    private YearMonthDay today = null;

    public void setInitYearMonthDay(YearMonthDay initYearMonthDay) {
        this.initYearMonthDay = initYearMonthDay;
        NmwViewLog.d(TAG, "initYearMonth:" + initYearMonthDay);
        // Rebuilds the children for the new month and then re-marks the selected child, so a
        // previously selected date stays highlighted if it is present.
        initItemViews();
        refreshSelectedDay();
    }

    public void setOnlySupportYearMonthDays(List<YearMonthDay> onlySupportYearMonthDays) {
        this.onlySupportYearMonthDays = onlySupportYearMonthDays;
    }


    public void setDayTextColor(int dayTextColor) {
        this.dayTextColor = dayTextColor;
    }

    public void setDayBackground(int dayBackground) {
        this.dayBackground = dayBackground;
    }

    public void setWeekdayTextColor(int weekdayTextColor) {
        this.weekdayTextColor = weekdayTextColor;
    }

    public void setTodayTextColor(int todayTextColor) {
        this.todayTextColor = todayTextColor;
    }

    public void setTodayBackground(int todayBackground) {
        this.todayBackground = todayBackground;
    }

    /**
     * Takes a dimension resource id, not pixels; 0 or a negative id keeps the current height.
     */
    public void setItemHeight(int id) {
        if (id > 0) {
            itemHeight = getResources().getDimensionPixelSize(id);
        }
    }

    public void updateCalenderView() {
        if (null != onDaySeletecdListener) {
            // Requires initYearMonthDay to be set when no selection exists yet; the selection
            // object is then updated in place, so callers holding it see later changes.
            if (selectedDay == null) {
                selectedDay = new YearMonthDay(initYearMonthDay.year, initYearMonthDay.month, initYearMonthDay.day);
            }
            YearMonthDay d = onDaySeletecdListener.getSelectedDay();
            if (d != null) {
                selectedDay.set(d.year, d.month, d.day);
                refreshSelectedDay();
            }
        }
    }

    /**
     * Keeps the year and month already held, taken from initYearMonthDay on first use, and copies
     * only the day; for example a held month Y/M with an argument day of 17 gives Y/M/17.
     */
    public void updateSelectedDay(YearMonthDay selectedDay) {
        if (initYearMonthDay == null) {
            initYearMonthDay = selectedDay;
        }
        if (this.selectedDay == null) {
            this.selectedDay = new YearMonthDay(initYearMonthDay.year, initYearMonthDay.month, 1);
        }
        if (selectedDay != null) {
            this.selectedDay.day = selectedDay.day;
        }
        refreshSelectedDay();
    }

    public int getItemHeight() {
        return itemHeight;
    }


    /**
     * Marks a direct child selected only when its tag equals selectedDay; ViewGroup.setSelected
     * also passes the state down to the wrapped cell, which drives its state-list colors.
     */
    private void refreshSelectedDay() {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View view = getChildAt(index);
            Object day = view.getTag();
            if (selectedDay != null && selectedDay.equals(day)) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
        }
    }

    protected void createWeekdayViews() {
        // Builds seven weekday header cells in weekdayStr order; their tags are null, so they are
        // never marked selected.
        for (int i = 0; i < 7; i++) {
            View weekView = createWeekdayView(CalendarUtils.weekdayStr[i]);
            addView(createItemView(weekView));
        }
    }

    /**
     * Wraps a cell in a centered vertical layout of height itemHeight and copies the cell's tag
     * onto the wrapper, which is the tag refreshSelectedDay compares.
     */
    public View createItemView(View childView) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.weight = 1;
        layout.addView(childView, params);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        layout.setTag(childView.getTag());
        return layout;
    }


    /**
     * 是否：支持当前当前的日期
     */
    private boolean isSupportDay(YearMonthDay day) {
        if (onlySupportYearMonthDays == null || onlySupportYearMonthDays.size() <= 0) {
            return true;
        }
        for (YearMonthDay supportDay : onlySupportYearMonthDays) {
            if (supportDay.equalsYearMonthDay(day)) return true;
        }
        return false;
    }

    public View createDayView(YearMonthDay day) {
        TextView textView = new TextView(getContext());
        textView.setText("" + day.day);
        textView.setPadding(5, 5, 5, 5);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTag(day);
        textView.setOnClickListener(dayOnClickListener);
        // A day is clickable only if it is today or later and isSupportDay accepts it; disabled
        // cells keep their tag and listener but do not deliver clicks.
        textView.setEnabled(!day.before(getToday()) && isSupportDay(day));
        // Today's cell takes the today color and background in place of the ordinary day ones.
        if (day.equals(getToday())) {
            if (todayTextColor > 0) {
                textView.setTextColor(getResources().getColorStateList(todayTextColor));
            }
            if (todayBackground > 0) {
                textView.setBackgroundDrawable(getResources().getDrawable(todayBackground));
            }
        } else {
            if (dayTextColor > 0) {
                textView.setTextColor(getResources().getColorStateList(dayTextColor));
            }
            if (dayBackground > 0) {
                textView.setBackgroundDrawable(getResources().getDrawable(dayBackground));
            }
        }
        return textView;
    }

    /**
     * Computed on first use and cached for the view's lifetime; the month is Calendar's zero-based
     * MONTH value.
     */
    private YearMonthDay getToday() {
        if (today == null) {
            Calendar calendar = Calendar.getInstance();
            today = new YearMonthDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        return today;
    }

    private OnClickListener dayOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            YearMonthDay day = (YearMonthDay) view.getTag();
            // A blank placeholder is created on the first click and then overwritten in place with
            // the clicked date.
            if (selectedDay == null) {
                selectedDay = new YearMonthDay(0, 0, 0);
            }
            selectedDay.set(day.year, day.month, day.day);
            refreshSelectedDay();
            if (null != onDayClickListener) {
                // Passes the fields rather than the object, so the listener cannot alter
                // selectedDay through this call.
                onDayClickListener.onDayClick(selectedDay.year, selectedDay.month, selectedDay.day);
            }
        }
    };

    public BaseCalendarView(Context context) {
        this(context, null);
    }

    public BaseCalendarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化子view，，给子控件奖励当前实现类处理
     */
    public abstract void initItemViews();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    private TextView createWeekdayView(String weekdayValue) {
        TextView textView = new TextView(getContext());
        textView.setText(weekdayValue);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.CENTER);
        if (weekdayTextColor > 0) {
            textView.setTextColor(getResources().getColorStateList(weekdayTextColor));
        }


        // Weekday headers reuse the ordinary day background.
        if (dayBackground > 0) {
            textView.setBackgroundDrawable(getResources().getDrawable(dayBackground));
        }
        return textView;
    }

    public YearMonthDay getSelectedDay() {
        return selectedDay;
    }

    public void setDayOnClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

    public void setOnDaySeletecdListener(OnDaySeletecdListener onDaySeletecdListener) {
        this.onDaySeletecdListener = onDaySeletecdListener;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the width and wrap their height.
        return new BaseCalendarView.LayoutParams(BaseCalendarView.LayoutParams.MATCH_PARENT, BaseCalendarView.LayoutParams.WRAP_CONTENT);
    }

    public YearMonthDay getInitYearMonthDay() {
        return this.initYearMonthDay;
    }

    public static class LayoutParams extends MarginLayoutParams {
        public boolean alwaysShow = true;
        public boolean ignoreOffset = false;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Only this copy constructor carries over alwaysShow and ignoreOffset; the others leave
         * them at true and false.
         */
        public LayoutParams(LayoutParams source) {
            super(source);
            alwaysShow = source.alwaysShow;
            ignoreOffset = source.ignoreOffset;
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}

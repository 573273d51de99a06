/*
 * Builds a date filter panel for a show list: a calendar picker limited to today through one year
 * ahead in range mode, shortcut buttons for one week, one month and this weekend, a reset button
 * and a confirm button. Picks and shortcuts only change a pending choice, held in
 * currentCacheDates with currentCacheIndex; confirm copies it into calendarEn, rebuilds
 * selectDayList and notifies the listener. setCalendarData restores a confirmed choice into the
 * picker and trims dates outside the range. getFilterName turns a choice into the label shown for
 * the filter.
 */
package com.weltavan.niumowang.show.tabshow.widgetold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.module.utils.TimeMillisUtils;
import com.weltavan.niumowang.app.entity.CalendarEn;
import com.weltavan.niumowang.app.widgets.timessquare.CalendarPickerView;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.widget.calendar.YearMonthDayUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShowFilterCalendarView extends FrameLayout {
    private LinearLayout llContent;
    private CalendarPickerView calendarMtl;
    private View resetTv;
    private TextView mShowWeekTv, mShowMonthTv, mShowWeekendTv;
    private OnFilterDateListener mOnFilterDateListener;
    /**
     * Pending dates, not yet confirmed; the first and last entries are read as the range ends.
     */
    private final List<Date> currentCacheDates = new ArrayList<>();
    /**
     * Returned by the picker's init and used later to push a selection into it; each initDates
     * call replaces it.
     */
    private CalendarPickerView.FluentInitializer mFluentInitializer;
    /**
     * Pending shortcut: 0 for a manual pick or none, 1 for one week, 2 for one month, 3 for this
     * weekend.
     */
    private int currentCacheIndex;
    /**
     * The last confirmed choice; only confirm, setCalendarData and the trimming in initDates
     * change it.
     */
    private final CalendarEn calendarEn = new CalendarEn();
    private final List<YearMonthDay> selectDayList = new ArrayList<>();

    /**
     * Sets up the views and the calendar initializer through the two-argument constructor.
     */
    public ShowFilterCalendarView(@NonNull Context context) {
        this(context, null);
    }

    public ShowFilterCalendarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.show_view_filter_calendar, this, true);
        initView();
        calendarMtl.fixDialogDimens();
        // Must follow initView, since initDates uses the picker and shortcut views found there.
        initDates(calendarEn);
    }

    private void initView() {
        llContent = findViewById(R.id.llContent);
        calendarMtl = findViewById(R.id.calendarPickView);
        //方式
        mShowWeekTv = findViewById(R.id.showWeekTv);
        mShowMonthTv = findViewById(R.id.showMonthTv);
        mShowWeekendTv = findViewById(R.id.showWeekendTv);
        resetTv = findViewById(R.id.resetTv);

        // An empty listener makes the panel consume taps, so they don't reach views behind it.
        llContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        calendarMtl.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // A manual pick drops any shortcut, resetting the index to 0, and reloads the
                // pending dates from the picker.
                resetShowFilterStatus();
                // Takes whatever the picker reports as selected; getFilterName and initDates use
                // only its first and last entries.
                currentCacheDates.addAll(calendarMtl.getSelectedDates());
                resetTv.setEnabled(true);
            }

            @Override
            public void onDateUnselected(Date date) {

            }
        });

        resetTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetShowFilterStatus();
                resetTv.setEnabled(false);
                // Reset clears only the pending choice and the picker; the confirmed calendarEn
                // stays until confirm is tapped.
                calendarMtl.clearSelectedDates();
                calendarMtl.scrollToDate(Calendar.getInstance().getTime());
            }
        });

        mShowWeekTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetShowFilterStatus();
                calendarMtl.clearSelectedDates();
                resetTv.setEnabled(true);
                mShowWeekTv.setSelected(true);
                currentCacheIndex = 1;
                //一周以内，起始日期是今天，结束时间是今天+6天
                Calendar calendar = Calendar.getInstance();
                // Today plus 6 days gives 7 days counting today; the pending list holds just the
                // two ends.
                currentCacheDates.clear();
                currentCacheDates.add(0, calendar.getTime());
                calendar.add(Calendar.DATE, 6);
                currentCacheDates.add(1, calendar.getTime());
                mFluentInitializer.withSelectedDates(currentCacheDates);
            }
        });

        mShowMonthTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetShowFilterStatus();
                calendarMtl.clearSelectedDates();
                currentCacheIndex = 2;
                resetTv.setEnabled(true);
                mShowMonthTv.setSelected(true);
                //一月以内，起始日期是今天，结束时间是当前月份+1的-1天
                currentCacheDates.clear();
                Calendar calendar = Calendar.getInstance();
                currentCacheDates.add(0, calendar.getTime());
                calendar.add(Calendar.MONTH, 1);
                // One month minus one day: starting on the 10th, the end is the 9th of the next
                // month.
                calendar.add(Calendar.DATE, -1);
                currentCacheDates.add(1, calendar.getTime());
                mFluentInitializer.withSelectedDates(currentCacheDates);
            }
        });

        mShowWeekendTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetShowFilterStatus();
                calendarMtl.clearSelectedDates();
                resetTv.setEnabled(true);
                mShowWeekendTv.setSelected(true);
                currentCacheIndex = 3;
                Calendar instance = Calendar.getInstance();
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
                int dayOfWeek = instance.get(Calendar.DAY_OF_WEEK);
                currentCacheDates.clear();
                if(dayOfWeek == 7){//今天是周六
                    currentCacheDates.add(0, instance.getTime());
                    instance.add(Calendar.DAY_OF_MONTH, 1);
                    currentCacheDates.add(1, instance.getTime());
                } else if(dayOfWeek == 1){//今天周日，只选中周日
                    currentCacheDates.add(0, instance.getTime());
                } else {//其他时间，选中周六周日
                    // On a Wednesday (4) this adds 3 days to reach Saturday, then one more day for
                    // Sunday.
                    instance.add(Calendar.DAY_OF_MONTH, 7 - dayOfWeek);//先调整到周六
                    currentCacheDates.add(0, instance.getTime());
                    instance.add(Calendar.DAY_OF_MONTH, 1);
                    currentCacheDates.add(1, instance.getTime());
                }
                mFluentInitializer.withSelectedDates(currentCacheDates);
            }
        });

        findViewById(R.id.confirmTv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pending choice is committed only when a listener is set; the listener's flag
                // is true when any date was confirmed.
                if (mOnFilterDateListener != null) {
                    calendarEn.setDates(currentCacheDates);
                    calendarEn.setCheIndex(currentCacheIndex);
                    // selectDayList is rebuilt from the confirmed dates on every confirm, so
                    // getSelectDayFilterList reflects the last confirm.
                    selectDayList.clear();
                    selectDayList.addAll(YearMonthDayUtils.convertToYearMonthDayDates(calendarEn.getDates()));
                    mOnFilterDateListener.onFilterDate(calendarEn.getDates() != null && !calendarEn.getDates().isEmpty());
                }
            }
        });
    }

    /**
     * The last confirmed choice (dates and shortcut index).
     */
    public CalendarEn getCalendarEn() {
        return calendarEn;
    }

    /**
     * Shows the given choice in the picker; it becomes the confirmed choice.
     */
    public void setCalendarData(CalendarEn data) {
        if (data == null) {
            return;
        }
        calendarEn.setDates(data.getDates());
        calendarEn.setCheIndex(data.getCheIndex());
        // Resetting before initDates matters: initDates selects the saved shortcut button, which a
        // later reset would clear.
        resetShowFilterStatus();
        initDates(calendarEn);
        // The pending choice starts from the shown one, so confirming without a change keeps it.
        currentCacheDates.addAll(calendarEn.getDates());
        currentCacheIndex = calendarEn.getCheIndex();
    }

    public List<YearMonthDay> getSelectDayFilterList() {
        return selectDayList;
    }

    public void clearSelect() {
        // Clears the pending choice, the picker and the day list, but calendarEn keeps the last
        // confirmed choice, so getFilterUIName still reports it.
        resetShowFilterStatus();
        resetTv.setEnabled(false);
        calendarMtl.clearSelectedDates();
        selectDayList.clear();
    }

    public String getFilterUIName() {
        return getFilterName(calendarEn);
    }

    private void initDates(CalendarEn data) {
        if (data == null) return;
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.YEAR, 1);
        Date startDate = new Date();
        Date endDate = instance.getTime();
        // The range starts at the current instant, not midnight, and ends one year later; the
        // comparisons below are strict.
        mFluentInitializer = calendarMtl.init(startDate, endDate).inMode(CalendarPickerView.SelectionMode.RANGE);
        List<Date> dates = data.getDates();
        if (!ArrayUtils.isEmpty(dates)) {
            List<Date> selectedDates = new ArrayList<>();
            Date date0 = dates.get(0);
            // A past first date is shown as today and written back into data at position 0 with
            // addDate.
            if (date0.before(startDate) && date0.before(endDate)) {//过期
                selectedDates.add(startDate);
                data.addDate(0, startDate);
            } else if (date0.after(startDate) && date0.before(endDate)) {
                selectedDates.add(dates.get(0));
            } else {//超出最大值
                // Reached when the first date is at or past endDate, or equal to startDate; it is
                // dropped from data.
                data.remove(0);
            }
            // The last entry is the range end; it is kept only if strictly inside the range and is
            // dropped otherwise.
            if (dates.size() > 1) {
                Date date1 = dates.get(dates.size() - 1);
                if (date1.after(startDate) && date1.before(endDate)) {
                    selectedDates.add(date1);
                } else {
                    data.remove(dates.size() - 1);
                }
            }
            // Reset is enabled whenever saved dates existed, even if all of them were dropped.
            mFluentInitializer.withSelectedDates(selectedDates);
            resetTv.setEnabled(true);
        } else {
            resetTv.setEnabled(false);
        }

        // Shortcut buttons are only set selected here; clearing them is left to
        // resetShowFilterStatus.
        int cheIndex = data.getCheIndex();
        if (cheIndex == 1) {//一周之内
            mShowWeekTv.setSelected(true);
        }
        if (cheIndex == 2) {//一月之内
            mShowMonthTv.setSelected(true);
        }
        if (cheIndex == 3) {//本周末
            mShowWeekendTv.setSelected(true);
        }

        // Scrolls the picker to today whatever the saved selection is.
        calendarMtl.setScrollSupportToDay(true);
        calendarMtl.scrollToDate(Calendar.getInstance().getTime());

        initWeekText();
    }

    private void initWeekText() {
        TextView oneTv = findViewById(R.id.oneTv);
        TextView twoTv = findViewById(R.id.twoTv);
        TextView threeTv = findViewById(R.id.threeTv);
        TextView fourTv = findViewById(R.id.fourTv);
        TextView fiveTv = findViewById(R.id.fiveTv);
        TextView sixTv = findViewById(R.id.sixTv);
        TextView sevenTv = findViewById(R.id.sevenTv);

        Calendar instance = Calendar.getInstance();
        // Header order follows the locale's first day of the week: Monday-first puts Sunday in the
        // last column.
        if (instance.getFirstDayOfWeek() == Calendar.MONDAY) {//周一
            oneTv.setText("一");
            twoTv.setText("二");
            threeTv.setText("三");
            fourTv.setText("四");
            fiveTv.setText("五");
            sixTv.setText("六");
            sevenTv.setText("日");
        } else {
            oneTv.setText("日");
            twoTv.setText("一");
            threeTv.setText("二");
            fourTv.setText("三");
            fiveTv.setText("四");
            sixTv.setText("五");
            sevenTv.setText("六");
        }
    }

    /**
     * Clears only the shortcut highlights and the pending choice; callers clear the picker's
     * selection separately.
     */
    private void resetShowFilterStatus() {
        mShowWeekendTv.setSelected(false);
        mShowWeekTv.setSelected(false);
        mShowMonthTv.setSelected(false);
        currentCacheIndex = 0;
        currentCacheDates.clear();
    }

    /**
     * Returns this so calls can be chained.
     */
    public ShowFilterCalendarView setOnFilterDateListener(OnFilterDateListener listener) {
        mOnFilterDateListener = listener;
        return this;
    }

    public interface OnFilterDateListener {
        /**
         * hasDate is false when the confirmed list is null or empty.
         */
        void onFilterDate(boolean hasDate);
    }

    /**
     * 根据日历选择数据算出显示值
     */
    public static String getFilterName(CalendarEn data) {
        String nameStr = "开演时间";
        if (data == null) return nameStr;
        // Index 0 is a manual pick, shown as one month-day or a start-end pair; other indexes, or
        // no dates, keep the default label.
        int cheIndex = data.getCheIndex();
        switch (cheIndex) {
            case 1:
                nameStr = "一周内";
                break;
            case 2:
                nameStr = "一月内";
                break;
            case 3:
                nameStr = "本周末";
                break;
            case 0:
                List<Date> dates = data.getDates();
                if (!ArrayUtils.isEmpty(dates)) {
                    Date date = dates.get(0);
                    nameStr = TimeMillisUtils.INSTANCE.date2MonthDay(date);
                    if (dates.size() > 1) {
                        nameStr += "-" + TimeMillisUtils.INSTANCE.date2MonthDay(dates.get(dates.size() - 1));
                    }
                }
                break;
        }
        return nameStr;
    }
}

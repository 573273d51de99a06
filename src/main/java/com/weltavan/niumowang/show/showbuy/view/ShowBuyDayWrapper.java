/*
 * Drives the date-selection area of the ticket-picking screen, choosing one of three modes from
 * the session dates it receives. More than eight dates shows a month calendar pager and turns
 * dayRecyclerView into a horizontal strip of months. Eight or fewer dates, but more sessions than
 * dates, shows a two-column grid of dates. Any other case hides the title and the list. The chosen
 * date lives in selectedYMD and is reported through Callback.selectDay, with true for user taps
 * and false for selections applied here. The month strip and the calendar stay in step through
 * selectedMonthData and each MonthData's monthSelected flag: paging the calendar highlights a
 * month, and tapping a month moves the calendar.
 */
package com.weltavan.niumowang.show.showbuy.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.niumowang.app.entity.api.ShowSessionGrabEn;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.widget.SpacesItemDecoration;
import com.weltavan.niumowang.show.widget.calendar.MTLCommonMonthCalendarViewPager;
import com.weltavan.niumowang.show.widget.calendar.OnCalendarViewChangedListener;
import com.weltavan.niumowang.show.widget.calendar.OnSelectedDayListener;
import com.weltavan.niumowang.show.widget.calendar.YearMonthDayUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class ShowBuyDayWrapper {

    private Context context;
    private LayoutInflater inflater;
    private TextView dayTitleTv;
    private RecyclerView dayRecyclerView;
    private ViewStub calendarViewStub;
    private MTLCommonMonthCalendarViewPager calendarMonthView;
    private SpacesItemDecoration dayItemDecoration;

    public ShowBuyDayWrapper(Context context, TextView dayTitleTv, RecyclerView dayRecyclerView, ViewStub calendarViewStub, Callback callback) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.dayTitleTv = dayTitleTv;
        this.dayRecyclerView = dayRecyclerView;
        this.calendarViewStub = calendarViewStub;
        this.callback = callback;
    }

    /**
     * Set by initDayList and read later by the adapters and listeners, so they always reflect the
     * most recent call.
     */
    List<ShowSessionGrabEn> showSessionEns;
    List<YearMonthDay> yearMonthDayList;
    /**
     * Built only in calendar mode. It stays null until then, which is why the month-change
     * listener checks it.
     */
    List<MonthData> monthList;
    MonthData selectedMonthData;
    YearMonthDay selectedYMD;
    private Callback callback;

    public void initDayList(List<ShowSessionGrabEn> showSessionEns, List<YearMonthDay> yearMonthDayList, YearMonthDay selectedYearMonthDay) {
        this.showSessionEns = showSessionEns;
        this.yearMonthDayList = yearMonthDayList;
        this.selectedYMD = selectedYearMonthDay;
        dayTitleTv.setVisibility(View.VISIBLE);
        dayRecyclerView.setVisibility(View.VISIBLE);
        // The threshold is strict: nine dates switch to the calendar, while eight stay in the list
        // modes.
        if (yearMonthDayList.size() > 8) {
            // A ViewStub can be inflated only once, so the calendar view is kept and reused on
            // later calls.
            if (calendarMonthView == null) {
                View view = calendarViewStub.inflate();
                calendarMonthView = view.findViewById(R.id.show_calendar_month);
            }
            calendarMonthView.setVisibility(View.VISIBLE);
            calendarMonthView.setOnlySupportYearMonthDays(yearMonthDayList);
            OnCalendarViewChangedListener calendarViewChangedListener = new OnCalendarViewChangedListener() {
                @Override
                public void onCalenderViewChanged(YearMonthDay yearMonth) {
                    // Each month is identified by the first day in its list. The highlight moves
                    // to the month matching the calendar's new page, and the scan stops at the
                    // first match.
                    List<MonthData> monthDataList = monthList;
                    if (monthDataList != null) {
                        for (MonthData monthData : monthDataList) {
                            if (monthData.monthYMDList != null && monthData.monthYMDList.size() > 0) {
                                if (monthData.monthYMDList.get(0).equalsYearMonth(yearMonth)) {
                                    if (selectedMonthData != null) {
                                        selectedMonthData.monthSelected = false;
                                    }
                                    selectedMonthData = monthData;
                                    selectedMonthData.monthSelected = true;
                                    // In this mode the list's adapter is the month adapter set by
                                    // initMonthRecyclerView, so this redraws the month strip.
                                    dayRecyclerView.getAdapter().notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }

                }
            };
            //设置月份改变监听
            calendarMonthView.setOnCalendarViewChangedListener(calendarViewChangedListener);
            //设置日期点击监听
            calendarMonthView.setOnSelectedDayListener(new OnSelectedDayListener<YearMonthDay>() {
                @Override
                public void onSelectedDay(YearMonthDay ymd) {
                    // A calendar tap records the day and reports it as a user action.
                    selectedYMD = ymd;
                    callback.selectDay(true, ymd);
                }
            });
            // The dates may arrive unordered, so the earliest and latest are found by scanning.
            // The continue is sound because a new minimum can never also be a new maximum.
            YearMonthDay minYmd = yearMonthDayList.get(0);//乱序
            YearMonthDay maxYmd = yearMonthDayList.get(0);
            for (YearMonthDay yearMonthDay : yearMonthDayList) {
                if (YearMonthDayUtils.before(yearMonthDay, minYmd)) {
                    minYmd = yearMonthDay;
                    continue;
                }
                if (YearMonthDayUtils.before(maxYmd, yearMonthDay)) {
                    maxYmd = yearMonthDay;
                }
            }
            // Widens the range to whole months. If the earliest date falls in one month and the
            // latest in a later one, the calendar spans from the first day of the earlier month to
            // the last day of the later month.
            YearMonthDay startYMD = YearMonthDayUtils.getFristDayForMonth(minYmd);
            YearMonthDay endYMD = YearMonthDayUtils.getLastDayForMonth(maxYmd);
            calendarMonthView.setCalendarDate(startYMD, endYMD);
            // When a selection exists, it is marked on the calendar and reported with false so the
            // presenter loads that day without counting it as a user tap.
            if (selectedYMD != null) {
                calendarMonthView.setSelectedDays(Arrays.asList(selectedYMD));
                callback.selectDay(false, selectedYMD);
            }
            // Runs last and replaces the list's adapter and layout with the month strip.
            initMonthRecyclerView();
        } else {
            if (calendarMonthView != null) {
                calendarMonthView.setVisibility(View.GONE);
            }
            // For example, three dates with five sessions show the date grid, while three dates
            // with three sessions hide the title and the list.
            if (showSessionEns != null && showSessionEns.size() > yearMonthDayList.size()) {
                //场次数多于日期数时显示日期列表
                initDayRecyclerView();
            } else {
                dayTitleTv.setVisibility(View.GONE);
                dayRecyclerView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Builds a two-column vertical staggered grid. The old spacing decoration is removed first so
     * repeated calls do not stack spacing. The current selection is then reported with false, even
     * if it is null.
     */
    private void initDayRecyclerView() {
        dayRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL));
        if (dayItemDecoration != null) {
            dayRecyclerView.removeItemDecoration(dayItemDecoration);
        }
        SpacesItemDecoration seatChipsItemDecoration = new SpacesItemDecoration(NMWUtils.dipToPx(context, 6F));
        dayRecyclerView.addItemDecoration(seatChipsItemDecoration);
        dayItemDecoration = seatChipsItemDecoration;
        dayRecyclerView.setAdapter(new DayRecyclerAdatper());
        callback.selectDay(false, selectedYMD);
    }

    /**
     * Groups the dates by year and month in the order they are met. For example, dates in months
     * A, B, then A give two entries, with A holding two days. Only the month containing
     * selectedYMD is flagged as selected.
     */
    private void initMonthRecyclerView() {
        monthList = new LinkedList<>();
        for (YearMonthDay yearMonthDay : yearMonthDayList) {
            boolean findMonth = false;
            for (MonthData monthData : monthList) {
                if (monthData.monthYMDList.size() > 0 && monthData.monthYMDList.get(0).equalsYearMonth(yearMonthDay)) {
                    monthData.monthYMDList.add(yearMonthDay);
                    findMonth = true;
                    break;
                }
            }
            if (!findMonth) {
                List<YearMonthDay> list = new LinkedList<>();
                list.add(yearMonthDay);

                MonthData monthData = new MonthData();
                monthData.monthYMDList = list;

                if (monthData.monthYMDList.get(0).equalsYearMonth(selectedYMD)) {
                    monthData.monthSelected = true;
                    selectedMonthData = monthData;
                } else {
                    monthData.monthSelected = false;
                }
                monthList.add(monthData);
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The month strip uses no spacing decoration, so any decoration left by the grid is
        // removed and forgotten.
        if (dayItemDecoration != null) {
            dayRecyclerView.removeItemDecoration(dayItemDecoration);
            dayItemDecoration = null;
        }
        dayRecyclerView.setLayoutManager(layoutManager);
        dayRecyclerView.setAdapter(new MonthRecyclerAdapter());
    }

    /**
     * Shows yearMonthDayList in its given order, one cell per date.
     */
    class DayRecyclerAdatper extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DayViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DayViewHolder dayViewHolder = (DayViewHolder) holder;
            dayViewHolder.bindData(yearMonthDayList.get(position));
        }

        @Override
        public int getItemCount() {
            return yearMonthDayList.size();
        }
    }

    class DayViewHolder extends RecyclerView.ViewHolder {
        private TextView dayTv;

        public DayViewHolder(@NonNull ViewGroup parent) {
            super(inflater.inflate(R.layout.show_buy_calendar_day_item, parent, false));
            dayTv = itemView.findViewById(R.id.day_tv);
        }

        public void bindData(YearMonthDay yearMonthDay) {
            // The selected date is drawn in the app's main color and the others in the regular
            // text color.
            if (yearMonthDay.equalsYearMonthDay(selectedYMD)) {
                dayTv.setTextColor(context.getResources().getColor(mf.common.res.R.color.AppMainColor));
            } else {
                dayTv.setTextColor(context.getResources().getColor(mf.common.res.R.color.color_323038));
            }

            Calendar calendar = Calendar.getInstance();
            // The month is zero-based as Calendar expects, and the text adds one. DAY_OF_WEEK runs
            // from 1 for Sunday to 7 for Saturday, and each value is mapped to its Chinese weekday
            // character.
            calendar.set(yearMonthDay.year, yearMonthDay.month, yearMonthDay.day);
            String c = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
            if ("1".equals(c)) {
                c = "日";
            } else if ("2".equals(c)) {
                c = "一";
            } else if ("3".equals(c)) {
                c = "二";
            } else if ("4".equals(c)) {
                c = "三";
            } else if ("5".equals(c)) {
                c = "四";
            } else if ("6".equals(c)) {
                c = "五";
            } else if ("7".equals(c)) {
                c = "六";
            }
            // Renders as year.month.day, then a space, 周 and the weekday character.
            dayTv.setText(yearMonthDay.year + "." + (yearMonthDay.month + 1) + "." + yearMonthDay.day + " 周" + c);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // Stores the tapped date, redraws every cell so the highlight moves, then
                    // reports the tap as a user action.
                    selectedYMD = yearMonthDay;
                    dayRecyclerView.getAdapter().notifyDataSetChanged();
                    callback.selectDay(true, selectedYMD);
                }
            });
        }
    }


    private class MonthRecyclerAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MonthViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
            monthViewHolder.bindData(monthList.get(position));
        }

        @Override
        public int getItemCount() {
            return monthList.size();
        }
    }

    private class MonthViewHolder extends RecyclerView.ViewHolder {


        public MonthViewHolder(@NonNull ViewGroup parent) {
            super(inflater.inflate(R.layout.show_buy_calendar_month_item, parent, false));
        }

        public void bindData(MonthData monthData) {
            // The month item layout's root view is a TextView, which makes this cast valid.
            TextView tvView = (TextView) itemView;
            YearMonthDay yearMonthDay = monthData.monthYMDList.get(0);
            tvView.setText(yearMonthDay.year + "年" + (yearMonthDay.month + 1) + "月");

            // The selected month uses the darker text color and the other months use gray.
            tvView.setTextColor(context.getResources().getColor(monthData.monthSelected ? mf.common.res.R.color.color_323038 : mf.common.res.R.color.color_95949D));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // Clears the previous highlight before setting the new one, so at most one
                    // month is flagged as selected.
                    if (selectedMonthData != null) {
                        selectedMonthData.monthSelected = false;
                    }
                    selectedMonthData = monthData;
                    selectedMonthData.monthSelected = true;
                    // Pages the calendar to the first date of the tapped month.
                    calendarMonthView.moveToMonth(monthData.monthYMDList.get(0));
                    dayRecyclerView.getAdapter().notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * One entry per year-month. monthYMDList is never empty once built, and its first date
     * identifies the month.
     */
    private class MonthData {
        List<YearMonthDay> monthYMDList;
        boolean monthSelected = false;
    }

    /**
     * userTrackLick is true only for user taps. The wrapper passes false when it applies a
     * selection itself.
     */
    public interface Callback {
        void selectDay(boolean userTrackLick, YearMonthDay selectedYMD);
    }
}

/*
 * Shows a month calendar and a week-strip calendar over the same date range above a refreshable
 * list, keeps the two in step and loads data for the picked day. Picking a day in either calendar
 * copies it to the other, retitles the screen with that day's month and asks the presenter to load
 * that day. Paging a calendar only retitles the screen, and collapsing or expanding the drawer
 * layout swaps the shown calendar through the switcher. bindViews has to run before setListeners,
 * because the listeners use the calendars, the drawer and the switcher that it sets up.
 */
package com.weltavan.niumowang.show.view.ui;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chenenyu.router.annotation.Route;
import com.weltavan.android.libview.ResolveDrawerLayout;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.android.libview.utils.CalendarUtils;
import com.weltavan.module.third.titlebar.MFTitleView;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.CalendarShowPresenter;
import com.weltavan.niumowang.show.view.CalendarShowView;
import com.weltavan.niumowang.show.view.calendar.CalendarViewSwitcher;
import com.weltavan.niumowang.show.widget.calendar.MTLCommonMonthCalendarViewPager;
import com.weltavan.niumowang.show.widget.calendar.MTLCommonWeekdayCalendarViewPager;
import com.weltavan.niumowang.show.widget.calendar.OnCalendarViewChangedListener;
import com.weltavan.niumowang.show.widget.calendar.OnSelectedDayListener;

import java.util.Arrays;
import java.util.Calendar;

@Route("show_calendar_list")
public class CalendarShowActivity extends NMWActivity<CalendarShowPresenter> implements CalendarShowView {

    RecyclerView recyclerView;
    MTLCommonMonthCalendarViewPager monthCalendar;
    MTLCommonWeekdayCalendarViewPager weekdayCalendar;
    ResolveDrawerLayout drawerLayout;
    SwipeRefreshLayout refreshLayout;
    RelativeLayout containerLayout;
    CalendarViewSwitcher calendarSwitcher;
    private MFTitleView titleView;

    /**
     * Both calendars share one changed-listener, so paging either one retitles the screen from the
     * first day of the new page and loads nothing.
     */
    private void setListeners() {
        OnCalendarViewChangedListener changedListener = new OnCalendarViewChangedListener() {
            @Override
            public void onCalenderViewChanged(YearMonthDay firstDay) {
                updateTitle(firstDay);
            }
        };
        monthCalendar.setOnCalendarViewChangedListener(changedListener);
        weekdayCalendar.setOnCalendarViewChangedListener(changedListener);
        // Each selection listener copies the picked day into the other calendar before handling
        // it, so whichever view the switcher shows next already has the same selection.
        monthCalendar.setOnSelectedDayListener(new OnSelectedDayListener<YearMonthDay>() {
            @Override
            public void onSelectedDay(YearMonthDay selected) {
                weekdayCalendar.setSelectedDays(Arrays.asList(selected));
                onDaySelected(selected);
            }
        });
        weekdayCalendar.setOnSelectedDayListener(new OnSelectedDayListener<YearMonthDay>() {
            @Override
            public void onSelectedDay(YearMonthDay selected) {
                monthCalendar.setSelectedDays(Arrays.asList(selected));
                onDaySelected(selected);
            }
        });
        // The switcher holds both calendars and chooses which one to show from the drawer's
        // collapse status, so calendarSwitcher must exist before this listener fires.
        drawerLayout.setOnCollapseChangedListener(new ResolveDrawerLayout.OnCollapseChangedListener() {
            @Override
            public void onCollapsed(ResolveDrawerLayout.CollapseStatus status) {
                calendarSwitcher.switchCalendarView(status);
            }
        });
    }

    private void bindViews() {
        recyclerView = findViewById(R.id.mainView);
        monthCalendar = findViewById(R.id.show_calendar);
        weekdayCalendar = findViewById(R.id.show_calendar_weekday);
        titleView = (MFTitleView)findViewById(R.id.titleView);


        //日历范围从本月1日开始
        Calendar c = Calendar.getInstance();
        // The range starts on day 1 of the current month, with the month passed as Calendar
        // returns it, zero-based with January as 0.
        YearMonthDay start = new YearMonthDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1);
        // The end is set two calendar years after the current one with a fixed month and day, and
        // both calendars receive the same start and end.
        YearMonthDay end = new YearMonthDay(c.get(Calendar.YEAR) + 2, 9, 30);
        monthCalendar.setCalendarDate(start, end);
        weekdayCalendar.setCalendarDate(start, end);


        calendarSwitcher = new CalendarViewSwitcher(weekdayCalendar, monthCalendar);
        drawerLayout = findViewById(R.id.bodyLayout);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        containerLayout = findViewById(R.id.ContainerLayout);
    }

    /**
     * Every day pick goes through here, whether it comes from either calendar or from
     * initYearMonthDay: the title is updated first, then the presenter loads that day.
     */
    private void onDaySelected(YearMonthDay newDay) {
        updateTitle(newDay);
        nmwPresenter.loadingData(newDay);
    }

    private void updateTitle(YearMonthDay newDay) {
        // Only the month field is used, turned into text by CalendarUtils and followed by a fixed
        // suffix, so every day within one month gives the same title.
        titleView.setTitle(CalendarUtils.getMonthStr(newDay.month) + "月演出日历");
    }


    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SHOW_LIST_CALENDAR;
    }

    @Override
    protected CalendarShowPresenter createPresenter() {
        return new CalendarShowPresenter(this);
    }

    @Override
    public void initData() {
        nmwPresenter.init(getIntent());
    }

    @Override
    public void initView() {
        // bindViews has to come first because the presenter setup calls and setListeners all use
        // the fields it fills.
        bindViews();
        nmwPresenter.initSwipeRefreshLayout(refreshLayout);
        nmwPresenter.initRecyclerView(recyclerView);
        setListeners();
    }

    /**
     * A null day leaves both calendars without a selection and starts no load.
     */
    @Override
    public void initYearMonthDay(YearMonthDay selectedDay) {
        //初始化默认日期
        if (null != selectedDay) {
            // Both the month view and the weekday view are given the day here.
            this.monthCalendar.setSelectedDays(Arrays.asList(selectedDay));
            this.weekdayCalendar.setSelectedDays(Arrays.asList(selectedDay));
            onDaySelected(selectedDay);
        }
    }

    @Override
    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_activity_calendar_show);
    }
}

/*
 * Shows a screen for picking a show day, a session and a seat plan, and passes loading and choices
 * to a BuyPresenter. The presenter comes from newPresenter, reads the launch intent in initData
 * and refreshes in onResume. It calls back into initCalendarView, notifyShowTime,
 * setSeatplanAdapter and the visibility methods. Two calendars, a month pager and a weekday pager,
 * are inflated from view stubs on first use and kept on the same selected day by their listeners.
 * Each pick updates the month title and asks the presenter for that day's sessions. Session tiles
 * keep one checked item, which is handed to the presenter on tap.
 */
package com.weltavan.niumowang.show.view.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.BuyPresenter;
import com.weltavan.niumowang.show.presenter.adapter.ShowTimeAdapter;
import com.weltavan.niumowang.show.view.BuyView;
import com.weltavan.niumowang.show.view.helper.CalendarLinker;
import com.weltavan.niumowang.show.widget.SpacesItemDecoration;
import com.weltavan.niumowang.show.widget.calendar.YearMonthDayUtils;
import com.weltavan.niumowang.show.widget.calendar.MTLCommonMonthCalendarViewPager;
import com.weltavan.niumowang.show.widget.calendar.MTLCommonWeekdayCalendarViewPager;
import com.weltavan.niumowang.show.widget.calendar.OnCalendarViewChangedListener;
import com.weltavan.niumowang.show.widget.calendar.OnSelectedDayListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.weltavan.android.baseapp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class BuyActivity extends NMWActivity implements BuyView {
    public static final String TAG = "BuyActivity";
    TextView titleTv;
    LinearLayout refreshLayout;
    MTLCommonMonthCalendarViewPager monthCalendar;
    MTLCommonWeekdayCalendarViewPager weekdayCalendar;
    TextView selectedMonthTv;
    ViewStub calendarViewStub;
    ViewStub weekdayViewStub;
    RecyclerView seatplanRecyclerView;
    TextView onlyEticketTv;
    View seatPhotoTv;
    CalendarLinker calendarLinker;
    ViewGroup operateRootLayout;
    private RecyclerView showTimeRecycler;
    private ShowTimeAdapter showTimeAdapter;
    /**
     * Backing list shared with ShowTimeAdapter; it is refilled in place rather than replaced, so
     * the adapter keeps reading the same list object.
     */
    private List<ShowSessionEn> showSessions = new ArrayList<ShowSessionEn>();

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Kept apart from createPresenter so a subclass can supply its own BuyPresenter while the
     * casts to BuyPresenter elsewhere still hold.
     */
    protected BuyPresenter newPresenter() {
        return new BuyPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_activity_buy);
    }

    @Override
    public void init() {
    }


    @Override
    public void initView() {
        // Besides the lists, this looks up the view stubs and the month title that
        // initCalendarView uses, so it has to run before the presenter first calls that method.
        initRecyclerViews();
        operateRootLayout = findViewById(R.id.buy_operate_root_layout);
        ((BuyPresenter) this.nmwPresenter).bindOperateLayout(operateRootLayout);
        titleTv = findViewById(R.id.buy_title_tv);
        seatPhotoTv = findViewById(R.id.show_seat_photo_tv);

        ((BuyPresenter) nmwPresenter).initSwipeRefreshLayout((SwipeRefreshLayout) findViewById(R.id.pullrefreshLayout));
        seatPhotoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ((BuyPresenter) nmwPresenter).showSeatPhoto();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Expects buyDays to hold at least one day, since get(0) below throws on an empty list. The
     * first call inflates both stubs and wires the listeners once; later calls reuse the pagers
     * and only reset the allowed days, the range and the selection.
     */
    @Override
    public void initCalendarView(List<YearMonthDay> buyDays, YearMonthDay selectedDay) {
        selectedMonthTv.setVisibility(View.VISIBLE);
        if (monthCalendar == null) {
            View containerView = calendarViewStub.inflate();
            View weekdayView = weekdayViewStub.inflate();
            monthCalendar = containerView.findViewById(R.id.show_calendar_month);
            weekdayCalendar = weekdayView.findViewById(R.id.show_calendar_weekday);
            calendarLinker = new CalendarLinker(weekdayCalendar, monthCalendar);
            setupCalendarListeners();
        }
        weekdayCalendar.setOnlySupportYearMonthDays(buyDays);
        monthCalendar.setOnlySupportYearMonthDays(buyDays);
        // One pass finds the earliest and latest day. The else-if is enough because both bounds
        // start from the same element, so a day earlier than the current minimum cannot also be
        // later than the maximum.
        YearMonthDay minYearMonth = buyDays.get(0);
        YearMonthDay maxYearMonth = buyDays.get(0);
        for (YearMonthDay day : buyDays) {
            if (YearMonthDayUtils.before(day, minYearMonth)) {
                minYearMonth = day;
            } else if (YearMonthDayUtils.before(maxYearMonth, day)) {
                maxYearMonth = day;
            }
        }
        // The range runs from the first day of the earliest day's month to the last day of the latest day's month, so
        // paging covers whole months.
        YearMonthDay startDate = YearMonthDayUtils.getFristDayForMonth(minYearMonth);
        YearMonthDay endDate = YearMonthDayUtils.getLastDayForMonth(maxYearMonth);
        monthCalendar.setCalendarDate(startDate, endDate);
        weekdayCalendar.setCalendarDate(startDate, endDate);
        // Both calendars are preset here; later picks keep them in step through the listeners.
        if (selectedDay != null) {
            monthCalendar.setSelectedDays(Arrays.asList(selectedDay));
            weekdayCalendar.setSelectedDays(Arrays.asList(selectedDay));
        }
        // Updates the title and loads sessions for the initial day, just as a user pick would.
        // Without an initial day the title shows the range's first month and nothing is loaded.
        if (selectedDay != null) {
            onDaySelected(selectedDay);
        } else {
            showMonthTitle(startDate);
        }
    }

    @Override
    public void notifyShowTime(List<ShowSessionEn> showSessions) {
        this.showSessions.clear();
        this.showSessions.addAll(showSessions);
        showTimeAdapter.notifyDataSetChanged();

        for (int i = 0; i < showSessions.size(); i++) {
            ShowSessionEn session = showSessions.get(i);
            if (session.isChecked()) {
                showTimeRecycler.scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * One changed listener updates the title from whichever pager is paged. Each selection
     * listener pushes the day into the other pager before loading, which keeps the two views in
     * step without the pagers referring to each other.
     */
    private void setupCalendarListeners() {
        OnCalendarViewChangedListener changedListener = new OnCalendarViewChangedListener() {
            @Override
            public void onCalenderViewChanged(YearMonthDay yearMonthDay) {
                showMonthTitle(yearMonthDay);
            }
        };
        monthCalendar.setOnCalendarViewChangedListener(changedListener);
        weekdayCalendar.setOnCalendarViewChangedListener(changedListener);
        monthCalendar.setOnSelectedDayListener(new OnSelectedDayListener<YearMonthDay>() {
            @Override
            public void onSelectedDay(YearMonthDay yearMonthDay) {
                weekdayCalendar.setSelectedDays(Arrays.asList(yearMonthDay));
                onDaySelected(yearMonthDay);
            }
        });
        weekdayCalendar.setOnSelectedDayListener(new OnSelectedDayListener<YearMonthDay>() {
            @Override
            public void onSelectedDay(YearMonthDay yearMonthDay) {
                monthCalendar.setSelectedDays(Arrays.asList(yearMonthDay));
                onDaySelected(yearMonthDay);
            }
        });
    }

    private void onDaySelected(YearMonthDay selectDay) {
        showMonthTitle(selectDay);
        ((BuyPresenter) this.nmwPresenter).loadSessionsByDay(selectDay);

    }

    /**
     * The month field is zero-based, so a month value of 0 is shown as 1月 after the year and 年.
     */
    private void showMonthTitle(YearMonthDay yearMonthDay) {
        selectedMonthTv.setText(yearMonthDay.year + "年" + (yearMonthDay.month + 1) + "月");
    }

    /**
     * parseIntent has to come first because the title is read back from the presenter afterwards.
     */
    @Override
    public void initData() {
        ((BuyPresenter) this.nmwPresenter).parseIntent(getIntent());
        titleTv.setText(((BuyPresenter) this.nmwPresenter).getTitle());
    }

    @Override
    protected void onResume() {
        // Asks the presenter to refresh on every resume, including a return from another screen.
        super.onResume();
        ((BuyPresenter) this.nmwPresenter).refreshData();
    }

    @Override
    protected List<String> getFinishActions() {
        // A single action string in an immutable list, so callers cannot add entries to it.
        return Collections.singletonList("com.weltavan.niumowang.order.create.success");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the presenter after the base handling; no request code is
        // filtered here.
        super.onActivityResult(requestCode, resultCode, data);
        ((BuyPresenter) nmwPresenter).handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setSeatplanAdapter(RecyclerView.Adapter adapter) {
        seatplanRecyclerView.setAdapter(adapter);
    }

    @Override
    public void displayLookSeatButtom() {
        seatPhotoTv.setVisibility(View.VISIBLE);
    }

    /**
     * Both lists use a two-column vertical staggered grid with 6dp spacing converted to pixels.
     * Each RecyclerView gets its own layout manager and decoration, because a layout manager
     * cannot be attached to two RecyclerViews at once.
     */
    private void initRecyclerViews() {
        onlyEticketTv = findViewById(R.id.only_eticket_tv);
        seatplanRecyclerView = (RecyclerView) findViewById(R.id.showSeatplanRV);
        showTimeRecycler = (RecyclerView) findViewById(R.id.rv_show_time);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        seatplanRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(NMWUtils.dipToPx(this, 6.0F));
        seatplanRecyclerView.addItemDecoration(spacesItemDecoration);
        // showTime
        StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        showTimeRecycler.setLayoutManager(staggeredGridLayoutManager1);
        SpacesItemDecoration spacesItemDecoration1 = new SpacesItemDecoration(NMWUtils.dipToPx(this, 6.0F));
        showTimeRecycler.addItemDecoration(spacesItemDecoration1);
        showTimeAdapter = new ShowTimeAdapter(this, showSessions);
        showTimeRecycler.setAdapter(showTimeAdapter);
        showTimeAdapter.setOnItemClickListener(new ShowTimeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears every check before setting the tapped one, so at most one session is
                // checked at a time. The whole list is redrawn because any item may have changed.
                Iterator it = showSessions.iterator();
                while (it.hasNext()) {
                    ShowSessionEn session = (ShowSessionEn) it.next();
                    session.setChecked(false);
                }
                showSessions.get(position).setChecked(true);
                showTimeAdapter.notifyDataSetChanged();

                ShowSessionEn session = showSessions.get(position);
                ((BuyPresenter) nmwPresenter).selectSession(session);
            }
        });

        onlyEticketTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The new state is the inverse of what the presenter holds, so the presenter stays
                // the source of the value; the icon and text colour are then chosen from it.
                boolean checked = !((BuyPresenter) nmwPresenter).isOnlyEticket();
                ((BuyPresenter) nmwPresenter).setOnlyEticket(checked);
                int drawableId = checked ? R.mipmap.mtl_show_eticket_only_checked : R.mipmap.mtl_show_eticket_only_uncheck;
                onlyEticketTv.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
                int textColorId = checked ? R.color.AppMainColor : R.color.AppContentPrimaryColor;
                onlyEticketTv.setTextColor(getResources().getColor(textColorId));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The stubs are only looked up here; they are inflated on the first initCalendarView call.
        weekdayViewStub = (ViewStub) findViewById(R.id.calendarWeekdayViewStub);
        calendarViewStub = (ViewStub) findViewById(R.id.calendarViewStub);
        selectedMonthTv = (TextView) findViewById(R.id.selectedMonthTv);
        refreshLayout = findViewById(R.id.refreshLayout);
    }

    @Override
    public void setOnlyEticketVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the option takes no space in the layout when hidden.
        onlyEticketTv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SHOW_PICK_TICKET;
    }

}

package com.weltavan.niumowang.order.view.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weltavan.android.libview.NMWCalendarView;
import com.weltavan.android.libview.NMWCalendarWeekdayView;
import com.weltavan.android.libview.ResolveDrawerLayout25;
import com.weltavan.android.libview.calendar.BaseNMWCalendarView;
import com.weltavan.android.libview.calendar.CalendarDay;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.base.loading.LoadingView;
import com.weltavan.niumowang.order.OrderResources;
import com.weltavan.niumowang.order.util.PriceFormatter;
import com.weltavan.niumowang.order.presenter.BuyPresenter;
import com.weltavan.niumowang.order.view.OrderBuyView;

import java.util.Collections;
import java.util.List;

/**
 * Ticket purchase screen. It has a day calendar, ticket-type tabs, a seat plan grid, a count
 * stepper and a price bar. BuyPresenter drives it through OrderBuyView.
 */
public class BuyActivity extends NMWActivity implements OrderBuyView {
    /**
     * Shared by the month and week calendars. It updates the month heading first, then tells the
     * presenter.
     */
    private final BaseNMWCalendarView.CalendarSelectListener calendarSelectListener = new BaseNMWCalendarView.CalendarSelectListener() {
        @Override
        public void onDaySelected(CalendarDay date) {
            showSelectedMonth(date);
            ((BuyPresenter) presenter).onCalendarDaySelected(date);
        }
    };
    /**
     * 底部
     */
    //左侧 + 总数 +
    TextView totalPriceText;
    TextView totalOriginalPriceText;
    //右侧
    TextView priceUnitText;
    TextView noticeText;

    View addButton;
    View minusButton;
    TextView countText;

    TextView nextButton;//下一步
    MenuItem menuItem;//座位按钮
    LoadingView statusView;
    LinearLayout refreshLayout;
    TabLayout tabLayout;
    NMWCalendarView monthCalendarView;
    NMWCalendarWeekdayView weekdayCalendarView;

    //内容区域布局
    ResolveDrawerLayout25 bodyDrawerLayout;

    //内容区域布局
    TextView selectedMonthText;// 选中的月
    ViewStub calendarViewStub;//日历
    ViewStub calendarWeekdayViewStub;//日历
    GridView seatPlanGrid;//座位图
    View lookSeatPlanView;

    @Override
    protected com.jaltebex.android.baseapp.presenter.BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here, so a subclass can supply its own BuyPresenter.
     */
    protected BuyPresenter newPresenter() {
        return new BuyPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(OrderResources.layout.buy_activity_buy);
    }

    @Override
    public void initLoadingView() {
        statusView = new LoadingView(new LoadingView.LoadingViewCallback() {
        });
    }

    @Override
    public void initViews() {
        // Must run first, because tabLayout and the calendar stubs are assigned in findViews.
        findViews();
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        noticeText = (TextView) findViewById(OrderResources.id.buy_notice_tv);
        priceUnitText = (TextView) findViewById(OrderResources.id.price_unit);
        nextButton = (TextView) findViewById(OrderResources.id.next);
        addButton = findViewById(OrderResources.id.add);
        minusButton = findViewById(OrderResources.id.minus);
        totalPriceText = (TextView) findViewById(OrderResources.id.totalPrice);
        countText = (TextView) findViewById(OrderResources.id.count);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BuyPresenter) presenter).onAddClick();
            }
        });

        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BuyPresenter) presenter).onMinusClick();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BuyPresenter) presenter).onNextClick();
            }
        });

        // Minus starts disabled until the presenter reports a count.
        setButtonsState(true, false);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(OrderResources.id.pullrefreshLayout);
        ((BuyPresenter) presenter).setRefreshLayout(swipeRefreshLayout);

        totalOriginalPriceText = (TextView) findViewById(OrderResources.id.totalOriginalPrice);

        // setFlags replaces every paint flag, including anti-aliasing, so anti-aliasing is turned
        // back on afterwards.
        Paint paint = totalOriginalPriceText.getPaint();
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        paint.setAntiAlias(true);
    }

    @Override
    public void showCalendar(List<CalendarDay> calendars, CalendarDay defaultCalendarDay) {
        selectedMonthText.setVisibility(View.VISIBLE);
        // A ViewStub can be inflated only once. The calendars are therefore built on the first
        // call, and later calls only refresh the days and the selection.
        if (monthCalendarView == null) {
            View monthCalendar = calendarViewStub.inflate();
            View weekCalendar = calendarWeekdayViewStub.inflate();
            monthCalendarView = (NMWCalendarView) monthCalendar.findViewById(OrderResources.id.show_calendar_month);
            weekdayCalendarView = (NMWCalendarWeekdayView) weekCalendar.findViewById(OrderResources.id.show_calendar_weekday);

            // The week strip stays hidden until the drawer collapses.
            weekdayCalendarView.setVisibility(View.GONE);

            monthCalendarView.setOnSelectedDayListener(calendarSelectListener);

            weekdayCalendarView.setOnSelectedDayListener(calendarSelectListener);

            weekdayCalendarView.setOnClickListener(null);

            // Paging to another month counts as a day selection, so the heading and the presenter
            // follow the page.
            monthCalendarView.setOnCalendarChangedLiener(new BaseNMWCalendarView.CalendarChangedListener() {
                @Override
                public void onCalendarChanged(CalendarDay date) {
                    if (calendarSelectListener != null) {
                        calendarSelectListener.onDaySelected(date);
                    }

                }
            });

            weekdayCalendarView.setOnCalendarChangedLiener(new BaseNMWCalendarView.CalendarChangedListener() {
                @Override
                public void onCalendarChanged(CalendarDay date) {
                    if (calendarSelectListener != null) {
                        calendarSelectListener.onDaySelected(date);
                    }
                }
            });

            bodyDrawerLayout.setCollapsiable(true);
            bodyDrawerLayout.setOnCollapseChangedListener(new ResolveDrawerLayout25.CollapseChangedListener() {
                @Override
                public void onCollapseChanged(ResolveDrawerLayout25.CollapseState state) {
                    // CLOSED copies the month selection into the week strip, and OPEN copies it
                    // back. Any other state just hides the week strip, which keeps the two
                    // selections in step.
                    if (ResolveDrawerLayout25.CollapseState.CLOSED == state) {
                        weekdayCalendarView.showSelectedDay(monthCalendarView.getSelectedDay());
                    } else {
                        weekdayCalendarView.setVisibility(View.GONE);
                        if (ResolveDrawerLayout25.CollapseState.OPEN == state) {
                            monthCalendarView.updateSelectedDay(weekdayCalendarView.getSelectedDay());
                        }
                    }
                }
            });
        }
        weekdayCalendarView.setOnlySupportYearMonthDays(calendars);

        monthCalendarView.setOnlySupportYearMonthDays(calendars);
        monthCalendarView.selectDay(defaultCalendarDay);
        // calendars must not be empty. The heading shows the first available month, even when
        // defaultCalendarDay lies in a later one.
        showSelectedMonth(calendars.get(0));
    }

    private void showSelectedMonth(CalendarDay date) {
        if (date != null) {
            // month is zero-based: month 0 of 2024 shows as "2024年1月".
            selectedMonthText.setText(date.year + "年" + (date.month + 1) + "月");
        }
    }

    @Override
    public void loadData() {
        ((BuyPresenter) presenter).parseIntent(getIntent());
        ((BuyPresenter) presenter).requestData();
    }

    @Override
    protected List<String> getActions() {
        // Subscribes this screen to the order-created broadcast action.
        return Collections.singletonList("com.weltavan.niumowang.order.create.success");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter handles results from every screen started from here.
        super.onActivityResult(requestCode, resultCode, data);
        ((BuyPresenter) presenter).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showPrice(float originalPrice, float totalPrice, boolean nextEnable) {
        totalPriceText.setText("" + PriceFormatter.format(totalPrice));
        nextButton.setEnabled(nextEnable);

        totalOriginalPriceText.setText("" + PriceFormatter.format(originalPrice));
        // The struck-through original price appears only when it exceeds the total, for example
        // 380 against 300. It stays hidden when the two are equal.
        totalOriginalPriceText.setVisibility(originalPrice > totalPrice ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSeatPlanAdapter(BaseAdapter baseAdapter) {
        seatPlanGrid.setAdapter(baseAdapter);
    }

    @Override
    public void setButtonsState(boolean addEnable, boolean minusEnable) {
        // Add is never disabled here. Its selected state marks the limit, so it still receives
        // clicks and the presenter must reject them.
        minusButton.setEnabled(minusEnable);
        addButton.setSelected(!addEnable);
    }

    @Override
    public void showCount(int count) {
        countText.setText("" + count);
        // The unit label follows the count: 2 gives "元/2张".
        priceUnitText.setText("元/" + count + "张");
    }

    @Override
    public void showSeatPlanButton() {
        // The menu item may not exist yet, so only the in-layout button is guaranteed to show.
        if (menuItem != null) {
            menuItem.setVisible(true);
        }
        lookSeatPlanView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOriginalPrice(float totalOriginalPrice, int count, float totalActivityPrice) {
        getString(OrderResources.string.buy_originalPrice_count, "" + PriceFormatter.format(totalOriginalPrice), "" + count);
    }

    @Override
    public void clearTabs() {
        tabLayout.removeAllTabs();
    }

    @Override
    public void addTab(TabLayout.Tab ticketTypeTab, boolean selectCurrentTab) {
        tabLayout.addTab(ticketTypeTab, selectCurrentTab);
    }


    @Override
    public void setOnSeatItemClickListener(@Nullable AdapterView.OnItemClickListener listener) {
        seatPlanGrid.setOnItemClickListener(listener);
    }

    @Override
    public TabLayout.Tab newTab() {
        return tabLayout.newTab();
    }

    @Override
    public void setOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.setOnTabSelectedListener(listener);
    }

    /**
     * Binds the grid, stubs, drawer and tabs, and routes seat-plan clicks to the presenter.
     */
    private void findViews() {
        seatPlanGrid = (GridView) findViewById(OrderResources.id.showSeatplanGV);

        calendarWeekdayViewStub = (ViewStub) findViewById(OrderResources.id.calendarWeekdayViewStub);
        calendarViewStub = (ViewStub) findViewById(OrderResources.id.calendarViewStub);
        selectedMonthText = (TextView) findViewById(OrderResources.id.selectedMonthTv);
        bodyDrawerLayout = (ResolveDrawerLayout25) findViewById(OrderResources.id.bodyLayout);
        tabLayout = (TabLayout) findViewById(OrderResources.id.tabLayout);
        refreshLayout = (LinearLayout) findViewById(OrderResources.id.refreshLayout);

        lookSeatPlanView = findViewById(OrderResources.id.lookSeatPlanImageView);
        lookSeatPlanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BuyPresenter) presenter).onLookSeatPlanClick();
            }
        });

    }


}

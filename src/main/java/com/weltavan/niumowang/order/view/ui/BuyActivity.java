/*
 * Ticket-buying screen that acts as the passive view for BuyPresenter. It looks up its widgets and
 * forwards clicks on add, minus, next, the seat plan image and calendar days to the presenter,
 * then draws the price, count, tab and calendar state the presenter pushes back. initView must run
 * before the display methods, because they use the fields it fills. The month and week calendars
 * are inflated from view stubs on the first showCalendar call. A collapsible drawer keeps them in
 * step: when it collapses it shows the week strip, and when it expands it brings back the full
 * month.
 */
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
import com.weltavan.android.libview.ResolveDrawerLayout;
import com.weltavan.android.libview.calendar.BaseNMWCalendarView;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.base.loading.LoadingView;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.app.helper.PriceHelper;
import com.weltavan.niumowang.order.presenter.BuyPresenter;
import com.weltavan.niumowang.order.view.OrderBuyView;

import java.util.Collections;
import java.util.List;

public class BuyActivity extends NMWActivity implements OrderBuyView {
    /**
     * Shared by both calendars and by both of their change callbacks. It updates the month heading
     * first and then reports the day to the presenter.
     */
    private final BaseNMWCalendarView.OnSelectedDayListener calendarSelectListener = new BaseNMWCalendarView.OnSelectedDayListener() {
        @Override
        public void onSelected(YearMonthDay date) {
            showSelectedMonth(date);
            ((BuyPresenter) nmwPresenter).onCalendarDaySelected(date);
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
    ResolveDrawerLayout bodyDrawerLayout;

    //内容区域布局
    TextView selectedMonthText;// 选中的月
    ViewStub calendarViewStub;//日历
    ViewStub calendarWeekdayViewStub;//日历
    GridView seatPlanGrid;//座位图
    View lookSeatPlanView;

    @Override
    protected com.weltavan.android.baseapp.presenter.BasePresenter createPresenter() {
        // Goes through newPresenter so a subclass can supply its own BuyPresenter; every cast of
        // nmwPresenter in this class relies on that type.
        return newPresenter();
    }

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
        statusView = new LoadingView(new LoadingView.LoadingViewCallback() {
        });
    }

    @Override
    public void initView() {
        // Must come first, because tabLayout, the calendar stubs and the seat grid are only
        // assigned inside findViews.
        findViews();
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        noticeText = (TextView) findViewById(R.id.buy_notice_tv);
        priceUnitText = (TextView) findViewById(R.id.price_unit);
        nextButton = (TextView) findViewById(R.id.next);
        addButton = findViewById(R.id.add);
        minusButton = findViewById(R.id.minus);
        totalPriceText = (TextView) findViewById(R.id.totalPrice);
        countText = (TextView) findViewById(R.id.count);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BuyPresenter) nmwPresenter).onAddClick();
            }
        });

        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BuyPresenter) nmwPresenter).onMinusClick();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BuyPresenter) nmwPresenter).onNextClick();
            }
        });

        // Starts with add available and minus disabled; after that the presenter drives both
        // through setButtonsState.
        setButtonsState(true, false);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullrefreshLayout);
        ((BuyPresenter) nmwPresenter).setRefreshLayout(swipeRefreshLayout);

        totalOriginalPriceText = (TextView) findViewById(R.id.totalOriginalPrice);

        // The original total is drawn struck through. setFlags replaces every paint flag,
        // anti-aliasing included, so anti-aliasing is switched back on in the next line.
        Paint paint = totalOriginalPriceText.getPaint();
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        paint.setAntiAlias(true);
    }

    @Override
    public void showCalendar(List<YearMonthDay> calendars, YearMonthDay defaultCalendarDay) {
        selectedMonthText.setVisibility(View.VISIBLE);
        // A null month calendar marks the first call. A view stub can be inflated only once, so
        // later calls skip this block and only reload the days.
        if (monthCalendarView == null) {
            View monthCalendar = calendarViewStub.inflate();
            View weekCalendar = calendarWeekdayViewStub.inflate();
            monthCalendarView = (NMWCalendarView) monthCalendar.findViewById(R.id.show_calendar_month);
            weekdayCalendarView = (NMWCalendarWeekdayView) weekCalendar.findViewById(R.id.show_calendar_weekday);

            // The week strip starts hidden and appears only when the drawer collapses.
            weekdayCalendarView.setVisibility(View.GONE);

            monthCalendarView.setOnSelectedDayListener(calendarSelectListener);

            weekdayCalendarView.setOnSelectedDayListener(calendarSelectListener);

            weekdayCalendarView.setOnClickListener(null);

            // Paging to another month counts as selecting the given date, so the heading and the
            // presenter follow the paging too.
            monthCalendarView.setOnCalendarChangedLiener(new BaseNMWCalendarView.OnCalendarChangedLiener() {
                @Override
                public void onCalendar(YearMonthDay date) {
                    if (calendarSelectListener != null) {
                        calendarSelectListener.onSelected(date);
                    }

                }
            });

            // Same for the week strip: moving to another week selects the given date.
            weekdayCalendarView.setOnCalendarChangedLiener(new BaseNMWCalendarView.OnCalendarChangedLiener() {
                @Override
                public void onCalendar(YearMonthDay date) {
                    if (calendarSelectListener != null) {
                        calendarSelectListener.onSelected(date);
                    }
                }
            });

            // Collapsing is what switches between the month view and the week strip.
            bodyDrawerLayout.setCollapsiable(true);
            bodyDrawerLayout.setOnCollapseChangedListener(new ResolveDrawerLayout.OnCollapseChangedListener() {
                @Override
                public void onCollapsed(ResolveDrawerLayout.CollapseStatus state) {
                    // COLLAPSED copies the month selection into the week strip, and EXPANDED copies it
                    // back. Any other state just hides the week strip, which keeps the two
                    // selections in step.
                    if (ResolveDrawerLayout.CollapseStatus.COLLAPSED == state) {
                        weekdayCalendarView.showView(monthCalendarView.getSelectedDay());
                    } else {
                        weekdayCalendarView.setVisibility(View.GONE);
                        if (ResolveDrawerLayout.CollapseStatus.EXPANDED == state) {
                            monthCalendarView.changeToYearMonth(weekdayCalendarView.getSelectedDay());
                        }
                    }
                }
            });
        }
        // Both calendars are limited to the same available days, so a day picked in either view is
        // always one the presenter offered.
        weekdayCalendarView.setOnlySupportYearMonthDays(calendars);

        monthCalendarView.setOnlySupportYearMonthDays(calendars);
        // The month view opens on the default day, and the week strip later copies its selection
        // when the drawer collapses.
        monthCalendarView.initYearMonthDay(defaultCalendarDay);
        // calendars must not be empty. The heading shows the month of defaultCalendarDay, or the
        // first available month when there is no default day.
        showSelectedMonth(defaultCalendarDay != null ? defaultCalendarDay : calendars.get(0));
    }

    private void showSelectedMonth(YearMonthDay date) {
        if (date != null) {
            // A null date leaves the heading unchanged. The month is zero-based, so month 0 shows
            // as 1月.
            selectedMonthText.setText(date.year + "年" + (date.month + 1) + "月");
        }
    }

    @Override
    public void initData() {
        ((BuyPresenter) nmwPresenter).parseIntent(getIntent());
        ((BuyPresenter) nmwPresenter).requestData();
    }

    @Override
    protected List<String> getFinishActions() {
        // The base closes this screen on the order-created broadcast action.
        return Collections.singletonList("com.weltavan.niumowang.order.create.success");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base activity handles the result first, then the presenter gets the same request
        // code, result code and data.
        super.onActivityResult(requestCode, resultCode, data);
        ((BuyPresenter) nmwPresenter).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showPrice(float originalPrice, float totalPrice, boolean nextEnable) {
        // Both totals go through PriceHelper. The original total shows only when it is higher than
        // the paid total: an original of 200 with a total of 160 shows a struck-through 200, and
        // equal values hide it.
        totalPriceText.setText("" + PriceHelper.getFormatPrice(totalPrice));
        nextButton.setEnabled(nextEnable);

        totalOriginalPriceText.setText("" + PriceHelper.getFormatPrice(originalPrice));
        totalOriginalPriceText.setVisibility(originalPrice > totalPrice ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSeatPlanAdapter(BaseAdapter baseAdapter) {
        seatPlanGrid.setAdapter(baseAdapter);
    }

    @Override
    public void setButtonsState(boolean addEnable, boolean minusEnable) {
        // Minus is truly disabled, but add only changes its selected look. Add stays clickable,
        // and the presenter still gets onAddClick at the limit.
        minusButton.setEnabled(minusEnable);
        addButton.setSelected(!addEnable);
    }

    @Override
    public void showCount(int count) {
        countText.setText("" + count);
        // For a count of 2, the counter shows "2" and the unit reads "元/2张".
        priceUnitText.setText("元/" + count + "张");
    }

    @Override
    public void showSeatPlanButton() {
        // The menu item is null until something assigns it, so in that case only the seat plan
        // image is shown.
        if (menuItem != null) {
            menuItem.setVisible(true);
        }
        lookSeatPlanView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOriginalPrice(float totalOriginalPrice, int count, float totalActivityPrice) {
        getString(R.string.buy_originalPrice_count, "" + PriceHelper.getFormatPrice(totalOriginalPrice), "" + count);
    }

    @Override
    public void clearTabs() {
        // Used before a fresh set of ticket types is added through addTab.
        tabLayout.removeAllTabs();
    }

    @Override
    public void addTab(TabLayout.Tab ticketTypeTab, boolean selectCurrentTab) {
        // Tabs come from newTab, so they belong to this same TabLayout; selectCurrentTab selects
        // the added tab right away.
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
        // Replaces any earlier tab listener with the presenter's listener.
        tabLayout.setOnTabSelectedListener(listener);
    }

    /**
     * Looks up the body widgets and wires the seat plan image to the presenter. It runs from
     * initView, before showCalendar and the seat grid setters can use these fields.
     */
    private void findViews() {
        seatPlanGrid = (GridView) findViewById(R.id.showSeatplanGV);

        calendarWeekdayViewStub = (ViewStub) findViewById(R.id.calendarWeekdayViewStub);
        calendarViewStub = (ViewStub) findViewById(R.id.calendarViewStub);
        selectedMonthText = (TextView) findViewById(R.id.selectedMonthTv);
        bodyDrawerLayout = (ResolveDrawerLayout) findViewById(R.id.bodyLayout);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        refreshLayout = (LinearLayout) findViewById(R.id.refreshLayout);

        lookSeatPlanView = findViewById(R.id.lookSeatPlanImageView);
        lookSeatPlanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BuyPresenter) nmwPresenter).onLookSeatPlanClick();
            }
        });

    }


}

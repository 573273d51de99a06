package com.weltavan.niumowang.order.view;

import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.android.libview.calendar.YearMonthDay;

import java.util.List;

/**
 * The old ticket purchase screen (order BuyActivity) as its BuyPresenter sees it: day calendar,
 * session tabs, seat plan grid, count stepper and price bar.
 */
public interface OrderBuyView extends ICommonView {
    /**
     * calendars: the days with sessions, never empty.
     */
    void showCalendar(List<YearMonthDay> calendars, YearMonthDay defaultCalendarDay);

    void showPrice(float originalPrice, float totalPrice, boolean nextEnable);

    void setSeatPlanAdapter(BaseAdapter baseAdapter);

    void setButtonsState(boolean addEnable, boolean minusEnable);

    void showCount(int count);

    void showSeatPlanButton();

    void showOriginalPrice(float totalOriginalPrice, int count, float totalActivityPrice);

    void clearTabs();

    void addTab(TabLayout.Tab ticketTypeTab, boolean selectCurrentTab);

    void setOnSeatItemClickListener(@Nullable AdapterView.OnItemClickListener listener);

    TabLayout.Tab newTab();

    void setOnTabSelectedListener(TabLayout.OnTabSelectedListener listener);
}

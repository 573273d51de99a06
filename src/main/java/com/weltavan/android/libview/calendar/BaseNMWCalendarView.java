/*
 * Hosts a ViewPager of month pages, each a subclass-made BaseCalendarView, one per entry of
 * yearMonths, which the subclass fills in initData. The adapter keeps a position-indexed list of
 * page views for reuse, and whenever a page is instantiated it copies this view's styling,
 * supported days and shared click listener into it before giving it its month. A day click on any
 * page lands in selectYearMonthDay and is forwarded to an optional selected-day listener, while
 * page changes report the new page's selected day to an optional calendar listener. Styling comes
 * from NMWCalendarView attributes read once in the constructor.
 */
package com.weltavan.android.libview.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weltavan.android.libview.R;
import com.weltavan.android.libview.utils.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNMWCalendarView<V extends BaseCalendarView> extends ViewGroup {
    protected List<YearMonthDay> onlySupportYearMonthDays;
    /**
     * Defaults to true; when true, the month list is built during construction through
     * refreshData.
     */
    final boolean isLoadDefaultData;
    /**
     * Holds the itemHeight attribute as a resource id for the pages, while itemHeightPixels holds
     * the same attribute resolved to pixels.
     */
    int itemHeight;
    private int itemHeightPixels;
    int dayBackground;
    int dayTextColor;
    int weekdayTextColor;
    int todayTextColor;
    int todayBackground;
    /**
     * A single selection shared across all pages and updated in place by day clicks.
     */
    YearMonthDay selectYearMonthDay = null;

    public BaseNMWCalendarView(Context context) {
        this(context,null);
    }

    public BaseNMWCalendarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BaseNMWCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NMWCalendarView, defStyleAttr, 0);
        dayBackground = array.getResourceId(R.styleable.NMWCalendarView_dayBackground, 0);
        dayTextColor = array.getResourceId(R.styleable.NMWCalendarView_dayTextColor, 0);
        weekdayTextColor = array.getResourceId(R.styleable.NMWCalendarView_weekdayTextColor, 0);
        todayTextColor = array.getResourceId(R.styleable.NMWCalendarView_todayTextColor, 0);
        todayBackground = array.getResourceId(R.styleable.NMWCalendarView_todayBackground, 0);
        itemHeight = array.getResourceId(R.styleable.NMWCalendarView_itemHeight, 0);
        itemHeightPixels = array.getDimensionPixelSize(R.styleable.NMWCalendarView_itemHeight, 0);
        isLoadDefaultData = array.getBoolean(R.styleable.NMWCalendarView_loadingDefaultData, true);
        array.recycle();
        init();
    }

    private void init() {
        viewPager = new ViewPager(getContext());
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Keeps the pager at least two cells tall; with no itemHeight attribute the minimum is 0.
        viewPager.setMinimumHeight(itemHeightPixels * 2);
        calendarAdapter = new CalendarAdapter();
        viewPager.setAdapter(calendarAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (onCalendarChangedLiener != null && calendarAdapter != null) {
                    // Looks the page up by position in the adapter's view list; nothing is
                    // reported if no view exists there or if that page has no selection yet.
                    V calendarView = calendarAdapter.getViewByPosition(position);
                    if (calendarView != null && calendarView.getSelectedDay() != null) {
                        onCalendarChangedLiener.onCalendar(calendarView.getSelectedDay());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (isLoadDefaultData) {
            refreshData();
        }
    }

    protected ViewPager viewPager;
    protected List<YearMonthDay> yearMonths = new ArrayList<>();
    protected BaseNMWCalendarView<V>.CalendarAdapter calendarAdapter;
    /**
     * Every page gets this same listener, so the latest click on any page wins; the selected-day
     * listener gets a fresh copy while selectYearMonthDay is reused.
     */
    OnDayClickListener onDayClickListener = new OnDayClickListener() {
        @Override
        public void onDayClick(int year, int m, int day) {
            if (selectYearMonthDay == null) {
                selectYearMonthDay = new YearMonthDay(0, 0, 0);
            }
            selectYearMonthDay.set(year, m, day);
            if (onSelectedDayListener != null) {
                onSelectedDayListener.onSelected(new YearMonthDay(year, m, day));
            }
        }
    };

    public void setOnlySupportYearMonthDays(List<YearMonthDay> onlySupportYearMonthDays) {
        // Setting the list rebuilds the month data and refreshes the pager, and pages instantiated
        // afterwards receive the new list.
        this.onlySupportYearMonthDays = onlySupportYearMonthDays;
        refreshData();
    }

    protected void refreshData() {
        // The subclass refills yearMonths first; notifyDataSetChanged then tops up the page-view
        // list before the ViewPager re-queries the count.
        initData();
        calendarAdapter.notifyDataSetChanged();
    }

    protected abstract void initData();

    /**
     * Returns the live shared selection object, not a copy.
     */
    OnDaySeletecdListener onDaySeletecdListener = new OnDaySeletecdListener() {
        @Override
        public YearMonthDay getSelectedDay() {
            return selectYearMonthDay;
        }
    };

    public void initLoading() {
        // Requires yearMonths to hold an entry at the current page, so it must run after the data
        // has loaded.
        int position = viewPager.getCurrentItem();
        if (onCalendarChangedLiener != null) {
            YearMonthDay yearMonthDay = yearMonths.get(position);
            onCalendarChangedLiener.onCalendar(yearMonthDay);
        }
    }

    public YearMonthDay getSelectedDay() {
        // Null until the ViewPager has set a primary item.
        if (calendarAdapter != null && calendarAdapter.getPrimaryItem() != null) {
            return calendarAdapter.getPrimaryItem().getSelectedDay();
        }
        return null;
    }

    OnCalendarChangedLiener onCalendarChangedLiener;
    OnSelectedDayListener onSelectedDayListener;

    public void setOnCalendarChangedLiener(OnCalendarChangedLiener onCalendarChangedLiener) {
        this.onCalendarChangedLiener = onCalendarChangedLiener;
    }

    public void setOnSelectedDayListener(OnSelectedDayListener onSelectedDayListener) {
        this.onSelectedDayListener = onSelectedDayListener;
    }

    public interface OnCalendarChangedLiener {
        void onCalendar(YearMonthDay yearMonthDay);
    }

    public interface OnSelectedDayListener {
        void onSelected(YearMonthDay year_month_day);
    }

    public class CalendarAdapter extends PagerAdapter {
        V currentView;
        /**
         * Page views indexed like yearMonths; removed pages stay here and are reused when
         * instantiated again.
         */
        List<V> views = new ArrayList<>();

        public CalendarAdapter() {
            syncViewAndDatas();
        }

        private void syncViewAndDatas() {
            int dataSize = ArrayUtils.size(yearMonths);
            int viewSize = ArrayUtils.size(views);
            if (viewSize < dataSize) {
                // When views is shorter, the loop runs dataSize - viewSize + 1 times; for example
                // 3 views and 5 months add 3, so views ends at least as long as the data.
                for (int i = dataSize - viewSize; i >= 0; i--) {
                    views.add(BaseNMWCalendarView.this.createCalendarView());
                }
            }
        }

        @Override
        public int getCount() {
            return ArrayUtils.size(yearMonths);
        }

        @Override
        public void notifyDataSetChanged() {
            syncViewAndDatas();
            super.notifyDataSetChanged();
        }

        @Nullable
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            V calendarView = null;
            // yearMonths must hold this position; the view list may be shorter, in which case a
            // new view is inserted at this position.
            YearMonthDay yearMonthDay = yearMonths.get(position);
            if (position < ArrayUtils.size(views)) {
                calendarView = views.get(position);
            }
            if (calendarView == null) {
                calendarView = createCalendarView();
                views.add(position, calendarView);
            }
            // Styling and supported days are pushed before setInitYearMonthDay, which calls
            // initItemViews, because the cell builders in BaseCalendarView read these fields when
            // they create cells.
            calendarView.setDayBackground(dayBackground);
            calendarView.setDayTextColor(dayTextColor);
            calendarView.setTodayTextColor(todayTextColor);
            calendarView.setTodayBackground(todayBackground);
            calendarView.setWeekdayTextColor(weekdayTextColor);
            calendarView.setItemHeight(itemHeight);
            calendarView.setOnlySupportYearMonthDays(onlySupportYearMonthDays);
            calendarView.setInitYearMonthDay(yearMonthDay);
            calendarView.setDayOnClickListener(onDayClickListener);
            // Applies the day supplied by the page's OnDaySeletecdListener, if the page has one,
            // over the new month's cells.
            calendarView.updateCalenderView();
            ((ViewPager) container).addView(calendarView);
            return calendarView;
        }

        /**
         * Only detaches the page from the pager; the view stays in views for reuse.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            // Cached so getSelectedDay can read the visible page.
            currentView = (V) object;
        }

        public V getViewByPosition(int position) {
            if (views != null && views.size() > position) {
                return views.get(position);
            }
            return null;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the page view itself, as returned by instantiateItem.
            return view == object;
        }


        public V getPrimaryItem() {
            return currentView;
        }
    }

    /**
     * Subclasses return a fresh page view; it is called when the page list is short and when a
     * position has no view.
     */
    protected abstract V createCalendarView();

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without their own params get full width and wrap-content height.
        return new BaseNMWCalendarView.LayoutParams(BaseNMWCalendarView.LayoutParams.MATCH_PARENT, BaseNMWCalendarView.LayoutParams.WRAP_CONTENT);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }


}

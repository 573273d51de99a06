/*
 * Hosts a ViewPager of calendar pages inside a custom ViewGroup, reads style attributes once and
 * copies them onto each page as the adapter builds it. The constructor sets a default range from
 * today to startYearMonthDay.getNextYearMonth() and adds the pager. The adapter and page listener
 * are built on first attach or on each setCalendarDate call, in the order resetPages, initData,
 * createCalendarAdapter. A day click on a page goes through onDayClickListener to
 * notifySelectedDay, which refills the shared selectedDays list, calls the listeners and then
 * pushes the list to every attached page. A page change updates currentItemPosition and
 * currentYearMonthDay, then calls selectPosition.
 */
package com.weltavan.niumowang.show.widget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.android.libview.utils.ArrayUtils;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.show.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public abstract class MTLAbstractCalendarViewPager<V extends MTLAbstractCalendarView> extends ViewGroup {

    public static final String TAG = "MTLAbstractCalendarViewPager";
    /**
     * The single-day listener gets the first entry of each new selection; the list listener below
     * gets the whole list.
     */
    OnSelectedDayListener<YearMonthDay> onSelectedDayListener;
    OnSelectedDayListener<List<YearMonthDay>> onSelectedDaysListener;
    /**
     * Style resource ids, 0 when the attribute is absent; instantiateItem copies all of them onto
     * every page.
     */
    @DrawableRes
    int dayBackground;
    @ColorRes
    int dayTextColor;
    @ColorRes
    int weekdayTextColor;
    int weekdayTextSize;
    @ColorRes
    int todayTextColor;
    @DrawableRes
    int todayBackground;

    /**
     * Row height in pixels; the constructor replaces it with the itemHeight attribute, which also
     * defaults to 100.
     */
    protected int itemHeight = 100;

    protected ViewPager viewPager;
    /**
     * Mirror of the pager's current item; setCurrentItemPosition compares against it to skip
     * redundant moves.
     */
    private int currentItemPosition = 0;
    /**
     * Null until a page is selected or scrollTo finds a match.
     */
    private YearMonthDay currentYearMonthDay;
    private ViewPager.OnPageChangeListener pageChangeListener;
    CalendarHelper calendarHelper;
    /**
     * Pages that scrollTo searches; this class never assigns it itself.
     */
    List<YearMonthDay> yearMonthDays;

    YearMonthDay startYearMonthDay;
    YearMonthDay endYearMonthDay;

    AttributeSet attributeSet;

    /**
     * Null until the first attach or setCalendarDate; setCurrentItemPosition calls getCount on it,
     * so it must exist before that call.
     */
    protected MTLAbstractCalendarViewPager<V>.CalendarAdapter calendarAdapter;
    List<YearMonthDay> selectedDays;
    ICalendarItemTextBuilder calendarItemTextBuilder;

    public MTLAbstractCalendarViewPager(Context context, AttributeSet attrs,
                                        int defStyle) {
        super(context, attrs, defStyle);
        // Kept so every page view created later in instantiateItem gets the same attributes.
        this.attributeSet = attrs;
        TypedArray typedArray =
                context.obtainStyledAttributes(
                        attrs, R.styleable.MTLAbstractCalendarViewPager, defStyle, 0
                );

        dayBackground = typedArray.getResourceId(R.styleable.MTLAbstractCalendarViewPager_dayBackground, 0);
        dayTextColor = typedArray.getResourceId(R.styleable.MTLAbstractCalendarViewPager_dayTextColor, 0);
        weekdayTextColor = typedArray.getResourceId(R.styleable.MTLAbstractCalendarViewPager_weekdayTextColor, 0);

        todayTextColor = typedArray.getResourceId(R.styleable.MTLAbstractCalendarViewPager_todayTextColor, 0);
        todayBackground = typedArray.getResourceId(R.styleable.MTLAbstractCalendarViewPager_todayBackground, 0);
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        itemHeight = typedArray.getDimensionPixelOffset(R.styleable.MTLAbstractCalendarViewPager_itemHeight, 100);
        weekdayTextSize = typedArray.getDimensionPixelSize(R.styleable.MTLAbstractCalendarViewPager_weekdayTextSize, 20);

        typedArray.recycle();

        //init calendar helper
        calendarHelper = new CalendarHelper();

        // Calendar.MONTH is zero-based, so January is stored as 0 in the YearMonthDay.
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH);
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);

        startYearMonthDay = new YearMonthDay(nowYear, nowMonth, nowDay);
        endYearMonthDay = startYearMonthDay.getNextYearMonth();

        calendarHelper.setCalendarDate(startYearMonthDay, endYearMonthDay);

        // init runs after itemHeight is read because it derives the pager's minimum height from
        // it.
        init();
    }

    public MTLAbstractCalendarViewPager(Context context) {
        this(context, null);
    }

    public MTLAbstractCalendarViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setCalendarItemTextBuilder(ICalendarItemTextBuilder builder) {
        calendarItemTextBuilder = builder;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The adapter is built only once across attaches; if setCalendarDate already built it,
        // attaching skips this.
        if (calendarAdapter == null) {
            initViewData();
        }
        LLogUtils.INSTANCE.v("onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LLogUtils.INSTANCE.v("onDetachedFromWindow");
    }

    private void init() {
        // Clears any children so the pager is the only child of this group.
        removeAllViews();
        viewPager = new ViewPager(getContext());
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // With the default itemHeight of 100 the pager is at least 200 pixels tall.
        viewPager.setMinimumHeight(itemHeight * 2);
    }

    private void initViewData() {
        // The page list must be rebuilt before createCalendarAdapter so the new adapter sees it.
        resetPages();
        calendarAdapter = createCalendarAdapter();

        viewPager.setAdapter(calendarAdapter);
        // Read back from the pager so the mirror matches the page shown after the adapter swap.
        currentItemPosition = viewPager.getCurrentItem();
        if (pageChangeListener != null) {
            // Without removing the old listener, each setCalendarDate call would stack one more
            // listener and fire every callback again.
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentItemPosition = position;
                // Looked up through the field, so it always uses the adapter current when the page
                // changes.
                YearMonthDay yearMonthDay = calendarAdapter.getItem(currentItemPosition);
                // A date set by scrollTo that lies on this page is kept as it is, instead of being
                // replaced by the page's own item.
                if (!equalsCalendarView(yearMonthDay, currentYearMonthDay)) {
                    currentYearMonthDay = yearMonthDay;
                }

                // Order: the subclass hook, then the outside listener, then selectPosition.
                onPageChanged_onPageSelected(position);
                if (onCalendarViewChangedListener != null) {
                    onCalendarViewChangedListener.onCalenderViewChanged(currentYearMonthDay);
                }
                selectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    protected void onPageChanged_onPageSelected(int position) {

    }

    /**
     * Rebuilds the page list (initData) before the adapter is made. Subclasses that keep state per
     * page can reset it here.
     */
    protected void resetPages() {
        initData();
    }

    /**
     * Called after a page becomes current, once the listeners above have run. The base pager
     * selects nothing on a page change; multi-select pagers hand on the page's own pick.
     */
    protected void selectPosition(int position) {

    }

    /**
     * 设置若干可选的日期
     *
     * @param onlySupportYearMonthDays 可选范围
     */
    public void setOnlySupportYearMonthDays(List<YearMonthDay> onlySupportYearMonthDays) {
        // Read by enableDay and handed to each page built later in instantiateItem; pages already
        // built are not given the new list here.
        this.calendarHelper.onlySupportYearMonthDays = onlySupportYearMonthDays;
    }

    public void setCalendarDate(YearMonthDay startYearMonthDay, YearMonthDay endYearMonthDay) {
        this.startYearMonthDay = startYearMonthDay;
        this.endYearMonthDay = endYearMonthDay;
        calendarHelper.setCalendarDate(startYearMonthDay, endYearMonthDay);

        // Every call rebuilds the page list and adapter; selectedDays is left as it was.
        initViewData();
    }

    /**
     * Must fill the page list used by createCalendarAdapter.
     */
    protected abstract void initData();

    protected abstract MTLAbstractCalendarViewPager<V>.CalendarAdapter createCalendarAdapter();

    public abstract void moveToMonth(YearMonthDay yearMonthDay);

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setCurrentItemPosition(int currentItemPosition, boolean smooth) {
        if (this.currentItemPosition == currentItemPosition) {
            return;
        }
        // Out-of-range positions are ignored; with 12 pages, position 12 does nothing.
        if (currentItemPosition < 0 || currentItemPosition >= calendarAdapter.getCount()) {
            return;
        }

        this.currentItemPosition = currentItemPosition;
        viewPager.setCurrentItem(currentItemPosition, smooth);
    }

    public YearMonthDay getCurrentItemYearMonthDay() {
        return currentYearMonthDay;
    }

    /**
     * Page-match test used by scrollTo and onPageSelected to decide whether two dates fall on the
     * same page.
     */
    public abstract boolean equalsCalendarView(YearMonthDay src, YearMonthDay dst);

    /**
     * 滚动到指定日期所在的页
     *
     * @param yearMonthDay yearMonthDay
     * @return 对应的页码，未找到时返回 -1
     */
    public int scrollTo(YearMonthDay yearMonthDay) {
        if (yearMonthDay == null) {
            LLogUtils.INSTANCE.v("scrollTo:yearMonthDay is null");
            return -1;
        }
        // Linear search; the first matching page wins. currentYearMonthDay keeps the exact date
        // passed in, and the move is instant. If that page is already current,
        // setCurrentItemPosition returns early.
        int size = ArrayUtils.size(yearMonthDays);
        for (int i = 0; i < size; i++) {
            if (equalsCalendarView(yearMonthDay, yearMonthDays.get(i))) {
                this.currentYearMonthDay = yearMonthDay;
                setCurrentItemPosition(i, false);
                return i;
            }
        }
        return -1;
    }

    /**
     * The argument is copied into the pager's own list and then pushed to the attached pages;
     * addAll needs it to be non-null.
     */
    public void setSelectedDays(List<YearMonthDay> selectedDays) {
        if (this.selectedDays == null) {
            this.selectedDays = new ArrayList<>();
        }
        this.selectedDays.clear();
        this.selectedDays.addAll(selectedDays);
        notifAllCalendarViewSelectedDayChanged();
    }

    protected void setCalendarViewSelectedDays(MTLAbstractCalendarView calendarView) {
        calendarView.setSelectedDays(selectedDays);
    }

    protected void notifAllCalendarViewSelectedDayChanged() {
        applySelectedDaysToViews();
    }

    /**
     * Reaches only pages now attached to the pager; pages built later get the list in
     * instantiateItem through setCalendarViewSelectedDays.
     */
    protected void applySelectedDaysToViews() {
        if (viewPager != null) {
            for (int index = 0; index < viewPager.getChildCount(); index++) {
                View view = viewPager.getChildAt(index);
                if (view instanceof MTLAbstractCalendarView) {
                    ((MTLAbstractCalendarView) view).setSelectedDays(selectedDays);
                }
            }
        }
    }

    /**
     * Null before the adapter exists; otherwise the first page's date.
     */
    public YearMonthDay getFristYearMonthDay() {
        return calendarAdapter != null ? calendarAdapter.getItem(0) : null;
    }

    public YearMonthDay getSelectedDay() {
        return ArrayUtils.isNotEmpty(selectedDays) ? selectedDays.get(0) : null;
    }

    /**
     * Treats a click as a new one-day selection on the pager's current item, replacing any earlier
     * selection.
     */
    final IOnDayClickListener onDayClickListener = new IOnDayClickListener() {
        @Override
        public void onDayClick(YearMonthDay yearMonthDay) {
            MTLAbstractCalendarViewPager.this.notifySelectedDay(
                    MTLAbstractCalendarViewPager.this.viewPager.getCurrentItem(),
                    Arrays.asList(yearMonthDay)
            );
        }
    };

    protected void notifySelectedDay(int pos, List<YearMonthDay> days) {
        if (selectedDays == null) {
            selectedDays = new ArrayList<>(5);
        }
        // A null days argument clears the selection; the list object is reused, not replaced.
        selectedDays.clear();
        if (days != null) {
            selectedDays.addAll(days);
        }
        // The listeners run first, so a subclass that keeps its picks in dispatchSelection has
        // them stored before the page views are updated.
        dispatchSelection(pos, selectedDays);
        notifAllCalendarViewSelectedDayChanged();
    }

    /**
     * Hands a new selection on page {@code position} to the listeners.
     */
    protected void dispatchSelection(int position, List<YearMonthDay> days) {
        if (onSelectedDayListener != null) {
            // The single-day listener gets the first entry of the new selection, or null when it
            // is empty.
            onSelectedDayListener.onSelectedDay(ArrayUtils.isNotEmpty(days) ? days.get(0) : null);
        }
        if (onSelectedDaysListener != null) {
            onSelectedDaysListener.onSelectedDay(days);
        }
    }

    /**
     * Called from instantiateItem with the saved attributes and the page's own date when no cached
     * view is left.
     */
    protected abstract V createCalendarView(AttributeSet attrs, YearMonthDay initDateTime);

    public void setOnSelectedDayListener(OnSelectedDayListener<YearMonthDay> onSelectedDayListener) {
        this.onSelectedDayListener = onSelectedDayListener;
    }

    public void setOnSelectedDaysListener(OnSelectedDayListener<List<YearMonthDay>> onSelectedDaysListener) {
        this.onSelectedDaysListener = onSelectedDaysListener;
    }

    /**
     * 判断当天是否可以选中
     *
     * @param yearMonthDay yearMonthDay
     * @return 是否可选中
     */
    public boolean enableDay(YearMonthDay yearMonthDay) {
        // Delegates to the helper, which holds the date range and the only-supported days.
        return calendarHelper.enableDay(yearMonthDay);
    }

    /**
     * Receives currentYearMonthDay after each page change.
     */
    OnCalendarViewChangedListener onCalendarViewChangedListener;

    public void setOnCalendarViewChangedListener(OnCalendarViewChangedListener onCalendarViewChangedListener) {
        this.onCalendarViewChangedListener = onCalendarViewChangedListener;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the width and wrap their height.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MTLAbstractCalendarViewPager.LayoutParams source) {
            super((MarginLayoutParams) source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /**
     * Makes one page per entry in yearMonths. Views are cached by position behind soft references,
     * so a page scrolled away and back reuses its view unless the collector has cleared it.
     */
    protected class CalendarAdapter extends PagerAdapter {

        List<YearMonthDay> yearMonths;
        final SparseArray<SoftReference<V>> viewMap = new SparseArray<>();

        V currentView;

        public CalendarAdapter(List<YearMonthDay> yearMonths) {
            this.yearMonths = yearMonths;
        }

        @Override
        public int getCount() {
            return yearMonths.size();
        }

        public YearMonthDay getItem(int position) {
            return yearMonths.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LLogUtils.INSTANCE.v("instantiateItem position=%s" + position);
            YearMonthDay yearMonthDay = yearMonths.get(position);
            //创建日历
            SoftReference<V> softReference = viewMap.get(position);
            // A cleared reference counts as a miss, and a new view replaces it in the cache.
            V calendarView = softReference != null ? softReference.get() : null;
            if (calendarView == null) {
                calendarView = createCalendarView(attributeSet, yearMonthDay);
                viewMap.put(position, new SoftReference<>(calendarView));
            }

            //设置日历样式
            calendarView.setDayBackground(dayBackground);
            calendarView.setDayTextColor(dayTextColor);
            calendarView.setTodayTextColor(todayTextColor);
            calendarView.setTodayBackground(todayBackground);
            calendarView.setWeekdayTextColor(weekdayTextColor);
            calendarView.setItemHeight(itemHeight);
            calendarView.setWeekdayTextSizePx(weekdayTextSize);

            //设置日历数据源
            calendarView.setDayOnClickListener(onDayClickListener);
            calendarView.setCalendarDate(startYearMonthDay, endYearMonthDay);
            calendarView.setOnlySupportDays(calendarHelper.onlySupportYearMonthDays);
            if (calendarItemTextBuilder != null) {
                calendarView.setCalendarItemTextBuilder(calendarItemTextBuilder);
            }
            // The selection and the initial date are set before refreshCalendar so the redraw
            // shows them.
            setCalendarViewSelectedDays(calendarView);
            calendarView.setInitYearMonthDay(yearMonthDay);
            calendarView.refreshCalendar();

            // destroyItem removed this view from the container, so adding a cached view again is
            // allowed.
            container.addView(calendarView);
            return calendarView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Older overload; the cast requires the container to be a ViewPager.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The object is the view that instantiateItem returned, so the cast to V holds.
            currentView = (V) object;
        }

        public V getPrimaryItem() {
            return currentView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key.
            return view == object;
        }
    }

}

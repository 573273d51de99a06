/*
 * Drives a filter overlay on a home screen, inflated from a ViewStub on first use, that holds two
 * panels: a single-choice sort list and a day panel with preset range buttons plus a month
 * calendar. openFilterSortLayout and openFilterDayLayout set up their panel lazily, then toggle
 * it: the same panel already open closes the overlay, otherwise that panel is shown.
 * FilterAnimator plays the show and hide animations, and on hide the container is set to GONE only
 * when the slide-out ends. Choices go out through OnFilterSelectedListener and panel visibility
 * through OnFilterLayoutVisableListener.
 */
package com.weltavan.niumowang.show.view.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.ui.calendar.CalendarItemTextBuilder;
import com.weltavan.niumowang.show.widget.calendar.MTLCommonMonthCalendarViewPager;
import com.weltavan.niumowang.show.widget.calendar.OnCalendarViewChangedListener;
import com.weltavan.niumowang.show.widget.calendar.OnSelectedDaysListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ShowHomeFragmentFilterHelper
{
    /**
     * Every view here is looked up through rootView, including the ones that only exist after the
     * stub is inflated.
     */
    View                        rootView;
    FrameLayout                 filterLayout;
    View                        filterDayLayout;
    ListView                    filterListView;
    MTLCommonMonthCalendarViewPager calendarViewPager;
    ImageButton preMonthButton, nextMonthButton;
    TextView monthText;
    RadioGroup filterDayGroup;
    OnFilterSelectedListener       onFilterSelectedListener;
    OnFilterLayoutVisableListener  onFilterLayoutVisableListener;
    ShowHomeFragmentFilterHelper.FilterAnimator filterAnimator = new ShowHomeFragmentFilterHelper.FilterAnimator();

    /**
     * Becomes non-null once the stub has been inflated, so the stub is inflated at most once.
     */
    ViewStub viewStub = null;

    /**
     * Held softly; each init method reads it first and skips setup when it has been cleared.
     */
    SoftReference<Activity> activityRef;
    Resources resources;

    public ShowHomeFragmentFilterHelper(Activity activity, View rootView)
    {
        activityRef = new SoftReference<>(activity);
        this.rootView = rootView;
        resources = activity.getApplication().getResources();
    }

    public void dimissFilterLayout()
    {
        filterAnimator.hideFilterLayout();
    }

    /**
     * False before the first open, because filterLayout stays null until the stub has been
     * inflated.
     */
    public boolean isFilterLayoutVisiable()
    {
        return (filterLayout != null && filterLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * 打开日期过滤表
     */
    public void openFilterDayLayout()
    {
        // A null day panel means the overlay may not exist yet, so the container is set up before
        // the panel views inside it are looked up.
        if (filterDayLayout == null)
        {
            initFilterLayout();
            initDayFilter();
        }

        // Both non-closing branches make the same call, because filterChildShow shows the
        // container and hides the other panel itself.
        if (filterLayout.getVisibility() == View.VISIBLE && filterDayLayout.getVisibility() == View.VISIBLE)
        {
            filterAnimator.hideFilterLayout();
        } else if (filterLayout.getVisibility() == View.VISIBLE)
        {
            filterAnimator.filterChildShow(filterDayLayout);
        } else
        {
            filterAnimator.filterChildShow(filterDayLayout);
        }
    }

    /**
     * 打开剧目排序表
     */
    public void openFilterSortLayout()
    {
        if (filterListView == null)
        {
            initFilterLayout();
            initSortList();
        }

        if (filterLayout.getVisibility() == View.VISIBLE && filterListView.getVisibility() == View.VISIBLE)
        {
            filterAnimator.hideFilterLayout();
        } else if (filterLayout.getVisibility() == View.VISIBLE)
        {
            filterAnimator.filterChildShow(filterListView);
        } else
        {
            filterAnimator.filterChildShow(filterListView);
        }
    }

    /**
     * Kept so an adapter set before the sort list exists is applied when initSortList runs.
     */
    BaseAdapter listAdapter = null;

    public void setFilterListViewAdatper(BaseAdapter adapter)
    {
        if (filterListView != null) filterListView.setAdapter(adapter);
        listAdapter = adapter;
    }

    class FilterAnimator
    {
        /**
         * Each flag turns false when its list animation starts and true again when it ends.
         */
        boolean inAnimationIdle  = true;
        boolean outAnimationIdle = true;
        Animation blankBackgroundInAnimation;           //半透明遮罩层活动事件
        Animation blankBackgroundOutAnimation;          //半透明遮罩层消失事件
        Animation listViewOutAnimation, listViewInAnimation;          //筛选表活动事件

        public FilterAnimator()
        {
            blankBackgroundInAnimation = AnimationUtils.loadAnimation(NMWAppHelper.getContext(), R.anim.show_anim_blank_background_in);
            blankBackgroundOutAnimation = AnimationUtils.loadAnimation(NMWAppHelper.getContext(), R.anim.show_anim_blank_background_out);
            listViewOutAnimation = AnimationUtils.loadAnimation(NMWAppHelper.getContext(), R.anim.show_anim_listview_out);
            listViewInAnimation = AnimationUtils.loadAnimation(NMWAppHelper.getContext(), R.anim.show_anim_listview_in);
            // Keeps the panel at its slid-out position after the animation instead of jumping back
            // before the container is hidden.
            listViewOutAnimation.setFillAfter(true);

            listViewOutAnimation.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {
                    outAnimationIdle = false;
                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    // Hides the container once the out-animation finishes.
                    filterLayout.setVisibility(View.GONE);
                    outAnimationIdle = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }
            });
            listViewInAnimation.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {
                    inAnimationIdle = false;
                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    inAnimationIdle = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }
            });
        }

        /**
         * Each panel has its animation cleared, and the last visible one is remembered. That panel
         * slides out while the background fades. With no visible panel, the container is hidden at
         * once.
         */
        protected void hideFilterLayout()
        {
            if (filterLayout == null) return;
            View filterChildView = null;
            for (int i = 0; i < filterLayout.getChildCount(); i++)
            {
                View view = filterLayout.getChildAt(i);
                if (view.getVisibility() == View.VISIBLE)   //this view is visible and will hide
                {
                    filterChildView = view;
                }
                view.clearAnimation();
            }
            // The same Animation objects are reused on every call, so they are reset before being
            // attached again.
            blankBackgroundOutAnimation.reset();
            filterLayout.setAnimation(blankBackgroundOutAnimation);

            blankBackgroundOutAnimation.start();

            if (filterChildView != null)
            {
                listViewOutAnimation.reset();
                filterChildView.setAnimation(listViewOutAnimation);
                listViewOutAnimation.start();
            } else
            {
                filterLayout.setVisibility(View.GONE);
            }

            // Reported at once, even though the container only becomes GONE when the slide-out
            // ends.
            if (onFilterLayoutVisableListener != null) onFilterLayoutVisableListener.filterVisiable(false, false);
        }

        /**
         * Reports (true, false) for the sort list and (false, true) for the day panel. Any other
         * child view is shown without a report.
         */
        public void filterChildShow(View childView)
        {
            filterLayout.setVisibility(View.VISIBLE);
            hideFilterChildren();
            childView.setVisibility(View.VISIBLE);

            listViewInAnimation.reset();
            childView.setAnimation(listViewInAnimation);
            listViewInAnimation.start();

            // Moves the panel to the last child position, so the FrameLayout draws it on top.
            filterLayout.bringChildToFront(childView);

            if (onFilterLayoutVisableListener != null)
            {
                if (childView == filterListView) onFilterLayoutVisableListener.filterVisiable(true, false);
                else if (childView == filterDayLayout) onFilterLayoutVisableListener.filterVisiable(false, true);
            }
        }
    }

    private void hideFilterChildren()
    {
        for (int i = 0; i < filterLayout.getChildCount(); i++)
        {
            View view = filterLayout.getChildAt(i);
            view.setVisibility(View.GONE);
        }
    }

    private void updateMonthButtons()
    {
        // INVISIBLE keeps the arrow's layout space, unlike GONE.
        nextMonthButton.setVisibility(calendarViewPager.canScrollNextMonth() ? ImageButton.VISIBLE : ImageButton.INVISIBLE);
        preMonthButton.setVisibility(calendarViewPager.canScrollPreMonth() ? ImageButton.VISIBLE : ImageButton.INVISIBLE);
    }

    /**
     * Maps the sort constants to indexes 0, 1 and 2, the same kind of value the sort list sends as
     * its item position. FILTER_SORT_DISCOUNT (0x117), for example, reaches the listener as 1. Any
     * other value is ignored.
     */
    private void notifySortSelected(@FilterSort int filterSort)
    {
        OnFilterSelectedListener listener = onFilterSelectedListener;
        if (listener == null) return;

        switch (filterSort)
        {
            case FILTER_SORT_HOT:
                listener.filterSort(0);
                break;
            case FILTER_SORT_DISCOUNT:
                listener.filterSort(1);
                break;
            case FILTER_SORT_LATEST:
                listener.filterSort(2);
                break;
        }
    }


    /**
     * Builds the day list from today's date, with Calendar's zero-based month. All days gives an
     * empty list. In-week gives today plus the next 6 days, and in-month gives 30 consecutive days
     * from today. Any other value, FILTER_DAY_ONE_DAY included, also gives an empty list.
     */
    private static List<YearMonthDay> buildSelectedDays(@FilterDay final int filterDay)
    {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        YearMonthDay monthDay = new YearMonthDay(year, month, calendar.get(Calendar.DAY_OF_MONTH));
        List<YearMonthDay> days;

        switch (filterDay)
        {
            case FILTER_DAY_ALLDAYS:
                days = new ArrayList<>(1);
                break;
            case FILTER_DAY_WEEKDAYIN:              //筛选本周内
                days = new ArrayList<>(7);
                for (int i = 0; i < 7; i++)
                {
                    days.add(monthDay.getDayOffset(i));
                }
                break;
            case FILTER_DAY_MONTHIN:                //筛选本月内
                days = new ArrayList<>(30);
                for (int i = 0; i < 30; i++)
                {
                    days.add(monthDay.getDayOffset(i));
                }
                break;
            case FILTER_DAY_WEEKDAY:                //筛选周末
                // Calendar.SUNDAY is 1 and SATURDAY is 7. On a Wednesday (4) the offsets are 3 and
                // 4, the coming Saturday and Sunday. On Saturday the list is today and tomorrow,
                // and on Sunday it is today only.
                int dayWeekOfThisDay = calendar.get(Calendar.DAY_OF_WEEK);
                days = new ArrayList<>(2);
                if (dayWeekOfThisDay > Calendar.SUNDAY && dayWeekOfThisDay < Calendar.SATURDAY)
                {
                    days.add(monthDay.getDayOffset(Calendar.SATURDAY - dayWeekOfThisDay));
                    days.add(monthDay.getDayOffset(Calendar.SATURDAY - dayWeekOfThisDay+1));
                } else if (dayWeekOfThisDay == Calendar.SATURDAY)
                {
                    days.add(monthDay);
                    days.add(monthDay.getDayOffset(1));
                } else
                {
                    days.add(monthDay);
                }
                break;
            default:
                days = new ArrayList<>(1);
        }

        return days;
    }

    /**
     * Uses the clicked button's own text as the filter label, so it must be attached to a
     * TextView.
     */
    private class DayFilterClickListener implements View.OnClickListener
    {
        @FilterDay
        int filterDay;

        public DayFilterClickListener(@FilterDay int filterDay)
        {
            this.filterDay = filterDay;
        }

        @Override
        public void onClick(View v)
        {
            TextView textView = (TextView) v;
            String text = textView.getText().toString();
            selectDayFilter(filterDay, text);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Marks the chosen days in the calendar, reports them with the label, then closes the overlay.
     */
    private void selectDayFilter(@FilterDay int filterDay, String filterLabel)
    {
        List<YearMonthDay> selectedDays = buildSelectedDays(filterDay);

        calendarViewPager.setSelectedDays(selectedDays);

        if (onFilterSelectedListener != null) onFilterSelectedListener.filterDay(selectedDays, filterLabel);

        filterAnimator.hideFilterLayout();
    }

    /**
     * FILTER_DAY_ONE_DAY has no button here. Nothing is bound when the radio group is missing from
     * the layout.
     */
    private void bindDayButtons()
    {
        if (filterDayGroup == null) return;

        rootView.findViewById(R.id.allDays).setOnClickListener(new DayFilterClickListener(FILTER_DAY_ALLDAYS));
        rootView.findViewById(R.id.weekdaysIn).setOnClickListener(new DayFilterClickListener(FILTER_DAY_WEEKDAYIN));
        rootView.findViewById(R.id.monthIn).setOnClickListener(new DayFilterClickListener(FILTER_DAY_MONTHIN));
        rootView.findViewById(R.id.weekdays).setOnClickListener(new DayFilterClickListener(FILTER_DAY_WEEKDAY));
    }

    /**
     * A non-null calendar means the day panel is already set up, so a second call does nothing.
     */
    private void initDayFilter()
    {
        Activity activity = activityRef.get();
        if (activity == null || calendarViewPager != null) return;

        filterDayLayout = rootView.findViewById(R.id.filter_layout_day);
        filterDayGroup = rootView.findViewById(R.id.filterDayGroup);
        bindDayButtons();

        calendarViewPager = rootView.findViewById(R.id.common_calendar_viewpager);
        preMonthButton = rootView.findViewById(R.id.preMonth);
        nextMonthButton = rootView.findViewById(R.id.nextMonth);
        monthText = rootView.findViewById(R.id.monthText);
        Calendar calendar = Calendar.getInstance();
        YearMonthDay startDay = new YearMonthDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        // The calendar runs from the 1st of the current month to October 30 two years ahead, with
        // the zero-based month that Calendar.OCTOBER gives.
        YearMonthDay endDay = new YearMonthDay(calendar.get(Calendar.YEAR) + 2, Calendar.OCTOBER, 30);
        calendarViewPager.setCalendarItemTextBuilder(new CalendarItemTextBuilder());
        calendarViewPager.setCalendarDate(startDay, endDay);
        calendarViewPager.setOnSelectedDaysListener(new OnSelectedDaysListener<List<YearMonthDay>>()
        {
            @Override
            public void onSelectedDay(List<YearMonthDay> daysList)
            {
                // Only the first picked day sets the label and header. With month 2 and day 5 the
                // label becomes "3月5日", since months count from zero.
                YearMonthDay yearMonthDay = daysList.get(0);
                OnFilterSelectedListener dayFilterSelectedListener = onFilterSelectedListener;
                if (dayFilterSelectedListener != null)
                {
                    String weekName = (yearMonthDay.month + 1) + "月" + yearMonthDay.day + "日";
                    dayFilterSelectedListener.filterDay(daysList, weekName);
                }
                monthText.setText(yearMonthDay.year + "年" + (yearMonthDay.month + 1) + "月");
                filterAnimator.hideFilterLayout();
                // Clears the preset buttons, so a preset no longer looks selected after a calendar
                // pick.
                filterDayGroup.clearCheck();
            }
        });
        // Keeps the month header and the arrows in step with the page shown after a swipe or arrow
        // tap.
        calendarViewPager.setOnCalendarViewChangedListener(new OnCalendarViewChangedListener()
        {
            @Override
            public void onCalenderViewChanged(YearMonthDay yearMonthDay)
            {
                monthText.setText(yearMonthDay.year + "年" + (yearMonthDay.month + 1) + "月");
                updateMonthButtons();
            }
        });
        YearMonthDay fristYearMonthDay = calendarViewPager.getFristYearMonthDay();
        monthText.setText(fristYearMonthDay.year + "年" + (fristYearMonthDay.month + 1) + "月");
        preMonthButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                calendarViewPager.scrollToPreMonth();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        nextMonthButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                calendarViewPager.scrollToNextMonth();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Sets the arrows for the first month before any page change is reported.
        updateMonthButtons();
    }

    /**
     * Returns early if the list is already set up, so listeners are bound once.
     */
    private void initSortList()
    {
        Activity activity = activityRef.get();
        if (activity == null || filterListView != null) return;

        filterListView = rootView.findViewById(R.id.filter_layout_listview);
        filterListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        if (listAdapter != null) filterListView.setAdapter(listAdapter);

        filterListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Clicks that arrive while the list is not visible are tracked but not reported as
                // a sort choice.
                if (filterListView.getVisibility() != View.VISIBLE)
                {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }

                // The item position is sent directly as the sort index.
                if (onFilterSelectedListener != null)
                    onFilterSelectedListener.filterSort(position);

                filterAnimator.hideFilterLayout();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        filterListView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Returning false leaves touch handling to the list, so scrolling and item clicks
                // still work.
                return false;
            }
        });
    }

    private void initFilterLayout()
    {
        Activity activity = activityRef.get();
        if (activity == null || filterLayout != null) return;
        if (null == viewStub)
        {
            viewStub = (ViewStub) rootView.findViewById(R.id.show_filter_viewstub);
            viewStub.inflate();
        }

        filterLayout = rootView.findViewById(R.id.filter_layout);
        // Handles touches that reach the container itself. A press while it is visible closes the
        // overlay, and returning true keeps every such touch from passing to the views beneath.
        filterLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_DOWN && filterLayout.getVisibility() == View.VISIBLE)
                {
                    filterAnimator.hideFilterLayout();
                }
                return true;
            }
        });
    }


    public void setOnFilterSelectedListener(OnFilterSelectedListener onFilterSelectedListener)
    {
        this.onFilterSelectedListener = onFilterSelectedListener;
    }

    public void setOnFilterLayoutVisableListener(OnFilterLayoutVisableListener onFilterLayoutVisableListener)
    {
        this.onFilterLayoutVisableListener = onFilterLayoutVisableListener;
    }

    /**
     * Exactly one flag is true while a panel is shown, and both are false when the overlay is
     * hidden.
     */
    public interface OnFilterLayoutVisableListener
    {
        void filterVisiable(boolean isSortListVisiable, boolean isDayListVisiable);
    }

    /**
     * filterSort gets a list position or the 0 to 2 index from notifySortSelected. filterDay gets
     * the selected days, possibly empty, and a display label.
     */
    public interface OnFilterSelectedListener
    {
        void filterSort(int filterSort);

        void filterDay(List<YearMonthDay> daysList, String filterLabel);
    }

    /**
     * Public so buttons outside the overlay can trigger a sort choice. It goes through the same 0
     * to 2 mapping as notifySortSelected.
     */
    public class SortFilterClickListener implements View.OnClickListener
    {
        @FilterSort
        int filterSort;

        public SortFilterClickListener(@FilterSort int filterSort)
        {
            this.filterSort = filterSort;
        }

        @Override
        public void onClick(View v)
        {
            notifySortSelected(filterSort);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    @IntDef({FILTER_DAY_ALLDAYS, FILTER_DAY_WEEKDAYIN, FILTER_DAY_MONTHIN, FILTER_DAY_WEEKDAY, FILTER_DAY_ONE_DAY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterDay
    {
    }

    @IntDef({FILTER_SORT_HOT, FILTER_SORT_DISCOUNT, FILTER_SORT_LATEST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterSort
    {
    }

    /**
     * Only identity matters for these values. Sort constants are turned into 0 to 2 before any
     * listener sees them.
     */
    public static final int FILTER_DAY_ALLDAYS   = 0x111;
    public static final int FILTER_DAY_WEEKDAYIN = 0x112;
    public static final int FILTER_DAY_MONTHIN   = 0x113;
    public static final int FILTER_DAY_WEEKDAY   = 0x114;
    public static final int FILTER_DAY_ONE_DAY   = 0x115;

    public static final int FILTER_SORT_HOT      = 0x116;
    public static final int FILTER_SORT_DISCOUNT = 0x117;
    public static final int FILTER_SORT_LATEST   = 0x118;

}

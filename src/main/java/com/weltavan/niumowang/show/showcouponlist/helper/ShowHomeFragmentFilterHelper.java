/*
 * Drives a filter overlay with two panels, a sort list and a date panel holding preset ranges plus
 * a month calendar, both inflated lazily from a ViewStub in the given root view. The two open
 * methods toggle their panel. The inner animation helper shows one child at a time and hides the
 * whole overlay once the child's out-animation ends. Sort-row, preset and calendar choices go to
 * OnFilterSelectedListener and then close the overlay, while OnFilterLayoutVisableListener hears
 * which panel is shown. The sort and day views stay null until their panel is first opened.
 */
package com.weltavan.niumowang.show.showcouponlist.helper;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.showcouponlist.adapter.ShowFilterSortAdapter;
import com.weltavan.niumowang.show.showcouponlist.adapter.ShowFilterSortEn;
import com.weltavan.niumowang.show.widget.calendar.MTLCommonMonthCalendarViewPager;
import com.weltavan.niumowang.show.widget.calendar.OnCalendarViewChangedListener;
import com.weltavan.niumowang.show.widget.calendar.OnSelectedDayListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ShowHomeFragmentFilterHelper {
    ViewStub filterLayoutViewStub = null;

    /**
     * Held softly so the helper does not keep the activity alive; every init method returns early
     * once it has been collected.
     */
    SoftReference<Activity> activitySoft;
    Resources resources;

    //---------------------------筛选界面---------------------------//
    //总筛选--顶层显示
    FrameLayout filterLayout;
    //排序 筛选---》列表控件
    RecyclerView filterListView;
    //按日选择---》 控件
    View filterLayoutDay;
    MTLCommonMonthCalendarViewPager monthCalendarViewPager;
    RadioGroup filterDayGroup;
    ImageButton preMonthBtn, nextMonthBtn;
    TextView monthTv;
    public static final int FILTER_DAY_ALLDAYS = 0x111;//全部日期
    public static final int FILTER_DAY_WEEKDAYIN = 0x112;//本周
    public static final int FILTER_DAY_MONTHIN = 0x113;//30日
    public static final int FILTER_DAY_WEEKDAY = 0x114;//周末
    public static final int FILTER_DAY_ONE_DAY = 0x115;//自选日期

    //筛选类型---》 热度，折扣
    public static final int FILTER_SORT_HOT = 0x116;//热度
    public static final int FILTER_SORT_DISCOUNT = 0x117;//折扣
    public static final int FILTER_SORT_LATEST = 0x118;//最新


    private final ShowFilterSortAdapter filterListViewAdapter;

    OnFilterSelectedListener onFilterSelectedListener;
    OnFilterLayoutVisableListener onFilterLayoutVisableListener;
    ShowAnimationHelper showAnimationHelper = new ShowAnimationHelper();


    View rootView;

    public ShowHomeFragmentFilterHelper(Activity activity, View rootView) {
        this.filterListViewAdapter = new ShowFilterSortAdapter();
        this.activitySoft = new SoftReference<>(activity);
        this.rootView = rootView;
        this.resources = activity.getApplication().getResources();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void openFilterSortLayout() {
        // A null list means the sort panel was never set up; initFilterLayout returns at once if
        // the container already exists, so opening the day panel first and the sort panel later
        // both work.
        if (filterListView == null) {
            initFilterLayout();
            initFilterSortLayout();
        }

        // Refreshes every row on each open, so isSelect changes made to the data since the last
        // open are drawn.
        filterListViewAdapter.notifyDataSetChanged();
        //点击 只有 筛选 容器被显示 且 listview显示 才会被取消
        if (filterLayout.getVisibility() == VISIBLE && filterListView.getVisibility() == VISIBLE) {
            showAnimationHelper.filterLayoutDismiss();
        } else if (filterLayout.getVisibility() == VISIBLE) {
            //容器被显示  但 listView 未被显示
            showAnimationHelper.filterChildShow(filterListView);
        } else {
            showAnimationHelper.filterChildShow(filterListView);
        }
    }

    //打开 筛选-》 按日筛选弹出框
    public void openFilterDayLayout() {
        // Same lazy set-up as the sort panel, keyed on the day panel view.
        if (filterLayoutDay == null) {
            initFilterLayout();
            initFilterDayLayout();
        }
        //点击 只有 筛选 容器被显示 且 按日布局显示 才会被取消
        if (filterLayout.getVisibility() == VISIBLE && filterLayoutDay.getVisibility() == VISIBLE) {
            showAnimationHelper.filterLayoutDismiss();
        } else if (filterLayout.getVisibility() == VISIBLE) {
            showAnimationHelper.filterChildShow(filterLayoutDay);
        } else {
            showAnimationHelper.filterChildShow(filterLayoutDay);
        }

    }

    //初始化 筛选界面 底部容器布局
    private void initFilterLayout() {
        Activity activity = activitySoft.get();
        // Already having the container means the stub was inflated earlier; a ViewStub can only be
        // inflated once.
        if (activity == null || filterLayout != null) {
            return;
        }
        if (filterLayoutViewStub == null) {
            filterLayoutViewStub = rootView.findViewById(R.id.showFilterViewStub);
            filterLayoutViewStub.inflate();
        }
        this.filterLayout =rootView.findViewById(R.id.filter_layout);
        // Touches that reach the overlay background close it. Returning true keeps them from
        // reaching the content underneath, and only the first event of a gesture dismisses.
        filterLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && filterLayout.getVisibility() == VISIBLE) {
                    showAnimationHelper.filterLayoutDismiss();
                }
                return true;
            }
        });

    }

    //初始化 筛选--》 排序筛选 界面
    private void initFilterSortLayout() {
        Activity activity = activitySoft.get();
        if (activity == null) {
            return;
        }
        if (filterListView != null) {
            return;
        }
        // The list lives inside the inflated stub, so it can only be found after initFilterLayout.
        filterListView = rootView.findViewById(R.id.filter_layout_listview);
        filterListView.setLayoutManager(new LinearLayoutManager(activity));
        filterListView.setAdapter(filterListViewAdapter);
        // Clicks that arrive while the list is not visible are dropped; otherwise the row position
        // goes to the listener as the sort index and the overlay closes.
        filterListViewAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (filterListView.getVisibility() != VISIBLE){
                return;
            }
            if (onFilterSelectedListener != null){
                onFilterSelectedListener.filterSort(position);
            }
            showAnimationHelper.filterLayoutDismiss();

        });
        filterListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the list's own scrolling and item clicks in charge.
                return false;
            }
        });

    }

    //初始化 筛选-->按日筛选界面
    private void initFilterDayLayout() {
        Activity activity = activitySoft.get();
        if (activity == null) {
            return;
        }
        // Guarded on the calendar rather than filterLayoutDay so the whole panel, listeners
        // included, is wired exactly once.
        if (monthCalendarViewPager != null) {
            return;
        }
        filterLayoutDay = rootView.findViewById(R.id.filter_layout_day);

        filterDayGroup = rootView.findViewById(R.id.filterDayGroup);
        setFilterDayGroupListener();

        monthCalendarViewPager = rootView.findViewById(R.id.common_calendar_viewpager);

        preMonthBtn = rootView.findViewById(R.id.preMonth);
        nextMonthBtn = rootView.findViewById(R.id.nextMonth);
        monthTv = rootView.findViewById(R.id.monthText);

        Calendar currentDate = Calendar.getInstance();
        // The calendar range starts on the first day of the current month and ends two years later
        // at fixed month index 9, day 30.
        YearMonthDay startDay = new YearMonthDay(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), 1);
        YearMonthDay endDay = new YearMonthDay(currentDate.get(Calendar.YEAR) + 2, 9, 30);
        monthCalendarViewPager.setCalendarItemTextBuilder(new TodayCalendarItemTextBuilder());
        monthCalendarViewPager.setCalendarDate(startDay, endDay);
        monthCalendarViewPager.setOnSelectedDaysListener(new OnSelectedDayListener<List<YearMonthDay>>() {
            @Override
            public void onSelectedDay(List<YearMonthDay> list) {
                // Reads the first selected day only, so the listener is expected to pass a
                // non-empty list. The month is zero-based as from Calendar.MONTH, hence the +1:
                // month 0, day 5 gives the label "1月5日".
                YearMonthDay day = list.get(0);
                if (onFilterSelectedListener != null) {
                    onFilterSelectedListener.filterDay(list, (day.month + 1) + "月" + day.day + "日");
                }
                monthTv.setText(day.year + "年" + (day.month + 1) + "月");
                showAnimationHelper.filterLayoutDismiss();

                // Clears the preset radio buttons, so a preset does not stay checked after a
                // single day has been picked on the calendar.
                filterDayGroup.clearCheck();
            }
        });

        monthCalendarViewPager.setOnCalendarViewChangedListener(new OnCalendarViewChangedListener() {
            @Override
            public void onCalenderViewChanged(YearMonthDay day) {
                monthTv.setText(day.year + "年" + (day.month + 1) + "月");
                ensureMonthScrollBtn();
            }
        });

        // Sets the header from the pager's first month before any page change has fired the
        // listener above.
        YearMonthDay fristDay = monthCalendarViewPager.getFristYearMonthDay();
        monthTv.setText(fristDay.year + "年" + (fristDay.month + 1) + "月");

        preMonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                monthCalendarViewPager.scrollToPreMonth();
            }
        });
        nextMonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                monthCalendarViewPager.scrollToNextMonth();
            }
        });

        // Sets the arrows for the first page; later pages update them through
        // onCalenderViewChanged.
        ensureMonthScrollBtn();
    }

    private void setFilterDayGroupListener() {
        if (filterDayGroup == null) {
            return;
        }
        // Each preset button carries its range constant. FILTER_DAY_ONE_DAY gets no button here;
        // it is reached only as a value.
        rootView.findViewById(R.id.allDays).setOnClickListener(new DaysFilterClickListener(FILTER_DAY_ALLDAYS));
        rootView.findViewById(R.id.weekdaysIn).setOnClickListener(new DaysFilterClickListener(FILTER_DAY_WEEKDAYIN));
        rootView.findViewById(R.id.monthIn).setOnClickListener(new DaysFilterClickListener(FILTER_DAY_MONTHIN));
        rootView.findViewById(R.id.weekdays).setOnClickListener(new DaysFilterClickListener(FILTER_DAY_WEEKDAY));
    }

    /**
     * The button's own text becomes the label passed on with the day list, so renaming a button
     * changes what the listener shows.
     */
    private class DaysFilterClickListener implements View.OnClickListener {

        @FilterDay
        int filterDay;

        public DaysFilterClickListener(@FilterDay int allDays) {
            this.filterDay = allDays;
        }

        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            TextView textView = (TextView) v;
            String str = textView.getText().toString();
            selectedFilterDayByFilterDay(filterDay, str);
        }
    }


    /**
     * Each arrow hides when the pager cannot move further that way. INVISIBLE keeps the header
     * layout steady.
     */
    private void ensureMonthScrollBtn() {
        nextMonthBtn.setVisibility(monthCalendarViewPager.canScrollNextMonth() ? VISIBLE : View.INVISIBLE);
        preMonthBtn.setVisibility(monthCalendarViewPager.canScrollPreMonth() ? VISIBLE : View.INVISIBLE);
    }

    /**
     * Builds the day list for a preset, counting from today. All dates, one day and unknown values
     * give an empty list. WEEKDAYIN gives seven days starting today, not a calendar week, and
     * MONTHIN gives thirty days starting today.
     */
    private static List<YearMonthDay> getYearMonthDayFromFilterDay(@FilterDay int filterDay) {
        Calendar currentDate = Calendar.getInstance();
        YearMonthDay day = new YearMonthDay(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
        List<YearMonthDay> list;
        switch (filterDay) {
            case FILTER_DAY_ALLDAYS:
            case FILTER_DAY_ONE_DAY:
            default:
                list = new ArrayList<>(1);
                break;

            case FILTER_DAY_WEEKDAY:
                int currentWeekDay = currentDate.get(Calendar.DAY_OF_WEEK);
                //工作日取本周六、周日；周六取当天和次日；周日只取当天
                list = new ArrayList<>(2);
                // Calendar numbers SUNDAY as 1 and SATURDAY as 7. On a Wednesday (4) the offsets
                // are 3 and 4, which are Saturday and Sunday. A Saturday gives itself and the next
                // day, and a Sunday gives only itself.
                if (currentWeekDay > Calendar.SUNDAY && currentWeekDay < Calendar.SATURDAY) {
                    list.add(day.getDayOffset(Calendar.SATURDAY - currentWeekDay));
                    list.add(day.getDayOffset(Calendar.SATURDAY + 1 - currentWeekDay));
                } else if (currentWeekDay == Calendar.SATURDAY) {
                    list.add(day);
                    list.add(day.getDayOffset(1));
                } else {
                    list.add(day);
                }
                break;

            case FILTER_DAY_WEEKDAYIN:
                list = new ArrayList<>(7);
                for (int i = 0; i < 7; i++) {
                    list.add(day.getDayOffset(i));
                }
                break;

            case FILTER_DAY_MONTHIN:
                list = new ArrayList<>(30);
                for (int i = 0; i < 30; i++) {
                    list.add(day.getDayOffset(i));
                }
        }
        return list;
    }

    /**
     * Hides every panel so the one being shown next is the only visible child.
     */
    private void disableVisibilityFilterChild() {
        for (int i = 0; i < filterLayout.getChildCount(); i++) {
            filterLayout.getChildAt(i).setVisibility(GONE);
        }
    }

    /**
     * Replaces the sort rows. The sort panel does not have to be open yet, because the adapter
     * exists from construction.
     */
    public void setFilterSortData(List<ShowFilterSortEn> showFilterSortEns) {
        filterListViewAdapter.setNewInstance(showFilterSortEns);
    }

    public void setOnFilterSelectedListener(OnFilterSelectedListener onFilterSelectedListener) {
        this.onFilterSelectedListener = onFilterSelectedListener;
    }

    /**
     * filterDay gets the chosen days (empty for all dates) and a display label. filterSort gets
     * the clicked row position from the sort list, or 0, 1 or 2 from OnSortClickListener.
     */
    public interface OnFilterSelectedListener {
        void filterDay(List<YearMonthDay> list, String str);

        void filterSort(int sorts);
    }

    /**
     * Marks the preset's days on the calendar so that it matches the choice, reports the choice,
     * then closes the overlay.
     */
    private void selectedFilterDayByFilterDay(@FilterDay int filterDay, String str) {
        List<YearMonthDay> list = getYearMonthDayFromFilterDay(filterDay);
        monthCalendarViewPager.setSelectedDays(list);

        if (onFilterSelectedListener != null) {
            onFilterSelectedListener.filterDay(list, str);
        }
        showAnimationHelper.filterLayoutDismiss();
    }

    public void setOnFilterLayoutVisableListener(OnFilterLayoutVisableListener onFilterLayoutVisableListener) {
        this.onFilterLayoutVisableListener = onFilterLayoutVisableListener;
    }

    public interface OnFilterLayoutVisableListener {
        void filterVisiable(boolean isSortListViewDisplay, boolean isDayLayoutDisplay);
    }

    /**
     * Source retention only: lint checks callers pass one of these constants, and nothing is kept
     * at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            FILTER_DAY_ALLDAYS,
            FILTER_DAY_ONE_DAY,
            FILTER_DAY_WEEKDAYIN,
            FILTER_DAY_MONTHIN,
            FILTER_DAY_WEEKDAY,
    })
    public @interface FilterDay {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            FILTER_SORT_HOT,
            FILTER_SORT_DISCOUNT,
            FILTER_SORT_LATEST
    })
    public @interface FilterSort {
    }

    /**
     * Owns the overlay's show and hide animations. The finished flags are set from the child
     * animations' start and end callbacks.
     */
    class ShowAnimationHelper {
        Animation backgroudAnimIn, backgroudAnimOut,
                filterChildAnimOut, filterChildAnimIn;

        boolean filterChildAnimInFinished = true,
                filterChildAnimOutFinished = true;

        public ShowAnimationHelper() {
            backgroudAnimIn = AnimationUtils.loadAnimation(NMWAppHelper.getContext(), R.anim.show_anim_blank_background_in);
            backgroudAnimOut = AnimationUtils.loadAnimation(NMWAppHelper.getContext(), R.anim.show_anim_blank_background_out);

            filterChildAnimOut = AnimationUtils.loadAnimation(NMWAppHelper.getContext(), R.anim.show_anim_listview_out);
            // Fill-after keeps the child in its end position until onAnimationEnd hides the whole
            // overlay, avoiding a jump back.
            filterChildAnimOut.setFillAfter(true);
            filterChildAnimOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    filterChildAnimOutFinished = false;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    filterLayout.setVisibility(GONE);//在 子控件动画 都退出后 再隐藏整个布局
                    filterChildAnimOutFinished = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


            filterChildAnimIn = AnimationUtils.loadAnimation(NMWAppHelper.getContext(), R.anim.show_anim_listview_in);
            filterChildAnimIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    filterChildAnimInFinished = false;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    filterChildAnimInFinished = true;

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }

        //筛选控件消失
        protected void filterLayoutDismiss() {
            // Nothing to close if the stub was never inflated.
            if (filterLayout == null) {
                return;
            }
            View visibleView = null;
            // Finds the visible child (the last one if several) and stops any running child
            // animation before the out-animation starts.
            for (int i = 0; i < filterLayout.getChildCount(); i++) {
                final View child = filterLayout.getChildAt(i);
                if (child.getVisibility() == VISIBLE) {
                    visibleView = child;
                }
                child.clearAnimation();
            }
            // Reset so the shared animation runs from its start each time.
            backgroudAnimOut.reset();
            // With no child shown the overlay is hidden at once; otherwise the child
            // out-animation's end hides it.
            if (visibleView == null) {
                filterLayout.setVisibility(View.GONE);
            }
            filterLayout.setAnimation(backgroudAnimOut);
            backgroudAnimOut.start();
            if (visibleView != null) {
                filterChildAnimOut.reset();
                visibleView.setAnimation(filterChildAnimOut);
                filterChildAnimOut.start();
            }

            // Reports both panels hidden as soon as the dismiss begins, not when the animation
            // ends.
            if (onFilterLayoutVisableListener != null) {
                onFilterLayoutVisableListener.filterVisiable(false, false);
            }

        }

        //显示子布局
        public void filterChildShow(View view) {
            // The container must be visible before the child animation starts, or nothing would be
            // drawn.
            filterLayout.setVisibility(VISIBLE);
            disableVisibilityFilterChild();
            view.setVisibility(VISIBLE);
            filterChildAnimIn.reset();
            view.setAnimation(filterChildAnimIn);
            filterChildAnimIn.start();
            // Raises the shown panel above its siblings so it draws on top.
            filterLayout.bringChildToFront(view);

            if (onFilterLayoutVisableListener != null) {
                // Compared by identity, so a view that is neither panel shows but is not reported.
                if (view == filterListView) {
                    onFilterLayoutVisableListener.filterVisiable(true, false);
                } else if (view == filterLayoutDay) {
                    onFilterLayoutVisableListener.filterVisiable(false, true);
                }
            }
        }


    }

    /**
     * Public so sort buttons outside the overlay can be bound; unlike list rows, it does not close
     * the overlay.
     */
    public class OnSortClickListener implements View.OnClickListener {
        @FilterSort
        int filterSort;

        public OnSortClickListener(@FilterSort int filterSort) {
            this.filterSort = filterSort;
        }

        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            getFilterSortType(filterSort);
        }
    }

    /**
     * Maps the sort constant to the index the listener expects (hot 0, discount 1, latest 2).
     * Unknown values and a missing listener do nothing.
     */
    private void getFilterSortType(@FilterSort int filterSort) {
        if (onFilterSelectedListener == null) {
            return;
        }
        switch (filterSort) {
            case FILTER_SORT_HOT:
                //热度
                onFilterSelectedListener.filterSort(0);
                break;
            case FILTER_SORT_DISCOUNT:
                //折扣
                onFilterSelectedListener.filterSort(1);
                break;

            case FILTER_SORT_LATEST:
                //最新
                onFilterSelectedListener.filterSort(2);
                break;
            default:
                break;
        }
    }
}

/*
 * Drives the show home screen: it builds fixed sort options, loads show categories for the current
 * site, and turns them into a pager of per-category ShowFragment pages plus a tag adapter. Sort
 * and calendar choices go into the static ShowHelper.showGlobalFilterEn. The ShowFragment matching
 * the current page or a given show type is then found among the fragment manager's fragments and
 * refreshed. Construction resets that shared filter, and the pager has no pages until the category
 * request started by loadingData succeeds.
 */
package com.weltavan.niumowang.show.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.ToastUtils;
import com.weltavan.module.permission.MFPermission;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.CalendarEn;
import com.weltavan.niumowang.app.entity.ShowCategoryEn;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.helper.AMapHelper;
import com.weltavan.niumowang.app.model.IShowCategoryModel;
import com.weltavan.niumowang.app.model.impl.ShowCategoryModel;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.app.site.SiteChangedHelper;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.SpUtils;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.common.helper.track.ShowHomeTrackImpl;
import com.weltavan.niumowang.show.entity.base.ShowTypeEnum;
import com.weltavan.niumowang.show.entity.internal.ShowFilterParam;
import com.weltavan.niumowang.show.entity.internal.ShowFilterSortEn;
import com.weltavan.niumowang.show.helper.ShowHelper;
import com.weltavan.niumowang.show.presenter.adapter.SubCategoryPagerAdapter;
import com.weltavan.niumowang.show.view.ShowHomeView;
import com.weltavan.niumowang.show.search.SearchActivity;
import com.weltavan.niumowang.show.view.ui.ShowFragment;
import com.weltavan.niumowang.show.view.ui.ShowHomeFragment;
import com.weltavan.niumowang.show.widget.calendar.YearMonthDayUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowHomePresenter extends NMWPresenter<ShowHomeView, IBaseModel> {

    public static final String FILTER_SORT_HOT_VALUE = "weight";
    public static final String FILTER_SORT_DISCOUNT_VALUE = "discount";
    public static final String FILTER_SORT_SHOWTIME_VALUE = "latestShowTime";
    public static final String FILTER_SORT_DISTANCE_VALUE = "distance";
    public static final String TAG = "ShowHomePresenter";
    private CalendarEn calendarEn;
    private IShowCategoryModel showCategoryModel;
    final SiteChangedHelper siteChangedHelper;
    /**
     * Sort options in fixed order; refreshFragmentByFilterTypeChanged treats index 3 as the
     * distance option and index 0 as the fallback.
     */
    ArrayList<ShowFilterSortEn> filterSortEns = null;
    /**
     * One entry per pager page, set only by initShowAdapters; pager positions index straight into
     * it, and it is null before the first load.
     */
    List<ShowCategoryEn> showCategories;
    /**
     * Replaced on every category load; null before the first, which the scroll and tag-click
     * handlers check.
     */
    ViewPagerAdapter pagerAdapter;
    Context context;

    /**
     * initData runs last and overwrites the shared filter's sort and dates, so building this
     * presenter clears earlier filter choices.
     */
    public ShowHomePresenter(ShowHomeFragment homeFragment) {
        super(homeFragment, null);
        showCategoryModel = new ShowCategoryModel(homeFragment.getContext());
        context = homeFragment.getContext();
        siteChangedHelper = new SiteChangedHelper(null);
        siteChangedHelper.setOnChangedListener(siteChangedListener);
        initData();
    }

    /**
     * Flags the option whose key equals the shared sort and clears the rest; with no shared filter
     * every option ends unflagged.
     */
    private void refreshSortSelection() {
        for (ShowFilterSortEn sortEn : filterSortEns) {
            sortEn.isSelect = (ShowHelper.showGlobalFilterEn != null && sortEn.sorting.equals(ShowHelper.showGlobalFilterEn.sorting));
        }
    }

    /**
     * Fetches categories for the current site; success rebuilds the pager and tag adapters through
     * initShowAdapters, failure only shows the message as a toast.
     */
    private void loadShowCategories() {
        showCategoryModel.getShowCategoryData(siteChangedHelper.getSiteId(), new ResponseListener<List<ShowCategoryEn>>() {
            @Override
            public void onFailure(int errorCode, String failureInfo, Throwable throwable) {
                ToastUtils.show(NMWAppHelper.getContext(), failureInfo);
            }

            @Override
            public void onSuccess(List<ShowCategoryEn> obj, String msg) {
                initShowAdapters(obj);
            }
        });
    }

    /**
     * 根据选择的日期刷新当前页面
     *
     * @param yearMonthDays
     */
    private void refreshCurrentFragmentByDates(List<YearMonthDay> yearMonthDays, ViewPager viewPager) {
        // The shared filter keeps the new dates even when no categories are loaded and no page is
        // refreshed.
        ShowHelper.showGlobalFilterEn.yearMonthDays = yearMonthDays;
        refreshShowFragment(uiView.getActivityFragmentManager(), viewPager.getCurrentItem());
    }

    /**
     * Maps the pager position to its category's show type, then refreshes the first attached
     * ShowFragment of that type; index must be a valid position. Example: with categories [A, B,
     * C] and index 2, the fragment whose type equals C's type is refreshed, or nothing if none is
     * attached.
     */
    private void refreshShowFragment(FragmentManager fragmentManager, int index) {
        if (ArrayUtils.isEmpty(showCategories)) return;
        int currentType = showCategories.get(index).getShowType();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fm : fragments) {
                if (fm instanceof ShowFragment) {
                    ShowFragment showFragment = (ShowFragment) fm;
                    if (showFragment.getShowType() == currentType) {
                        showFragment.refreshSelf();
                        return;
                    }
                }
            }
        }
    }

    /**
     * @param fragmentManager
     * @param currentType
     */
    private void refreshShowFragmentByTag(FragmentManager fragmentManager, int currentType, String tag) {
        // Same lookup as refreshShowFragment but with the show type given directly and
        // refresh(tag) called; an empty category list still stops it.
        if (ArrayUtils.isEmpty(showCategories)) return;
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fm : fragments) {
                if (fm instanceof ShowFragment) {
                    ShowFragment showFragment = (ShowFragment) fm;
                    if (showFragment.getShowType() == currentType) {
                        showFragment.refresh(tag);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 根据选择的日期刷新当前页面
     *
     * @param yearMonthDays
     * @param currType
     */
    private void refreshFragmentByDatesAndType(List<YearMonthDay> yearMonthDays, int currType, String tag) {
        ShowHelper.showGlobalFilterEn.yearMonthDays = yearMonthDays;
        refreshShowFragmentByTag(uiView.getActivityFragmentManager(), currType, tag);
    }

    /**
     * Builds the four sort options with the hot option first and passed an extra true flag, then
     * resets the shared filter to that sort with no date limit.
     */
    private void initData() {
        filterSortEns = new ArrayList<>();
        filterSortEns.add(new ShowFilterSortEn(R.drawable.show_filter_hot, "近期热门", FILTER_SORT_HOT_VALUE, true));
        filterSortEns.add(new ShowFilterSortEn(R.drawable.show_filter_time, "折扣最优", FILTER_SORT_DISCOUNT_VALUE));
        filterSortEns.add(new ShowFilterSortEn(R.drawable.show_filter_time, "最近开场", FILTER_SORT_SHOWTIME_VALUE));
        filterSortEns.add(new ShowFilterSortEn(R.drawable.show_filter_time, "离我最近", FILTER_SORT_DISTANCE_VALUE));
        ShowHelper.showGlobalFilterEn.sorting = filterSortEns.get(0).sorting;
        ShowHelper.showGlobalFilterEn.yearMonthDays = null;
    }

    private void initView() {
        loadShowCategories();
    }

    public void currFragmentScrollTopOrRefresh() {
        if (pagerAdapter != null) {
            // Uses the fragment the pager last made primary; nothing happens before the adapter
            // exists or before any page became primary.
            ShowFragment showFragmant = pagerAdapter.currentFragment;
            if (showFragmant == null) return;
            showFragmant.showTopContentOrRefresh(true);
        }
    }

    public void currentFragmentScrollTop() {
        if (pagerAdapter != null) {
            ShowFragment showFragmant = pagerAdapter.currentFragment;
            if (showFragmant == null) return;
            showFragmant.scrollTop();
        }
    }

    @NonNull
    public CalendarEn getCalendarEn() {
        // Never returns null: the first call without a stored selection creates and keeps an empty
        // CalendarEn.
        return calendarEn == null ? (calendarEn = new CalendarEn()) : calendarEn;
    }

    public ArrayList<ShowFilterSortEn> getFilterSortData() {
        return filterSortEns;
    }

    /**
     * City id of the current site, for the category picker.
     */
    public String getSiteCityId() {
        return siteChangedHelper.getSiteId();
    }

    public String getGlobalFilterSort() {
        return ShowHelper.showGlobalFilterEn.sorting;
    }

    public void initShowAdapters(List<ShowCategoryEn> showCategories) {
        // Runs for each successful category response: replaces the list, pager adapter and site
        // name, and builds a fresh tag adapter with sub-category selection on.
        this.showCategories = showCategories;
        pagerAdapter = new ViewPagerAdapter(uiView.getActivityFragmentManager());
        uiView.setAdapter(pagerAdapter);
        uiView.setSiteName(siteChangedHelper.getSiteName());
        SubCategoryPagerAdapter categoryAdapter = new SubCategoryPagerAdapter(context, showCategories);
        categoryAdapter.setSubCategoryCouldSelect(true);
        categoryAdapter.setOnClickListener(new SubCategoryPagerAdapter.OnCategoryTagClickListener() {
            @Override
            public void onClick(String tag) {
                // The current fragment is read at click time, so a tag tap applies to whichever
                // page is showing then; with no primary page yet the tap is ignored.
                if (pagerAdapter != null) {
                    ShowFragment showFragmant = pagerAdapter.currentFragment;
                    if (showFragmant != null)
                        showFragmant.refresh(tag);
                }
            }
        });
        uiView.initShowCategoryAdapter(categoryAdapter);
    }


    public void loadingData() {
        // Selection flags are synced right away and do not depend on the category response.
        initView();
        refreshSortSelection();
    }

    @Override
    public void onPause() {
        siteChangedHelper.onPause();
    }

    @Override
    public void onResume() {
        siteChangedHelper.onResume();
    }

    public void onResumeLoadingView() {

    }

    /**
     * Stores the selection, converts its dates, refreshes the current page, then tracks the event
     * with the active sort's display label.
     */
    public void refreshFragmentByFilterCalendar(CalendarEn calendarEn, ViewPager viewPager) {
        if (calendarEn == null) return; //当在日历中没有选择
        this.calendarEn = calendarEn;
        List<YearMonthDay> yearMonthDays = YearMonthDayUtils.convertToYearMonthDayDates(calendarEn.getDates());
        refreshCurrentFragmentByDates(yearMonthDays, viewPager);
        // Starts from the raw key so tracking still gets a name when no option matches; otherwise
        // the last matching label wins.
        String sortName = getGlobalFilterSort();
        for (ShowFilterSortEn sortEn : filterSortEns) {
            if (sortEn.sorting.equals(getGlobalFilterSort())) sortName = sortEn.filterName;
        }
        ShowTrackHelper.trackFilterShow(sortName, yearMonthDays);
    }

    /**
     * filter 排序选项改变
     *
     * @param index
     */
    public void refreshFragmentByFilterTypeChanged(int index, ViewPager viewPager) throws Exception {
        // index must be 0 to 3, or this throws before any state changes; re-choosing the current
        // sort, ignoring case, only logs.
        ShowFilterSortEn filterSortEn = filterSortEns.get(index);
        if (!filterSortEn.sorting.equalsIgnoreCase(ShowHelper.showGlobalFilterEn.sorting)) {
            // Distance sort at index 3: without GPS permission the view is asked to request it and
            // nothing changes; with no coordinates a location request starts and the sort falls
            // back to index 0; otherwise the sort tip flag is saved and the sort applies.
            if (index == 3 && !MFPermission.INSTANCE.isPermissionGPSGranted(uiView.getContext())) {//离我最近，未授权GPS
                uiView.requestPermissionGPS();
                return;
            } else if (index == 3 && AMapHelper.getInstance().isLatitudeAndLongitudeEmpty()) {
                //没权限或者没打开定位
                AMapHelper.getInstance().startGpsLocation(null);
                // This call cannot recurse further, since only index 3 recurses; if hot is already
                // the current sort it just logs.
                refreshFragmentByFilterTypeChanged(0, viewPager);
                return;
            } else if (index == 3) {
                SpUtils.setFilterSortTips(MTLApplication.getInstance());
            }
            // The shared sort is set before refreshSortSelection so it flags the new option; the
            // change is tracked without dates and its label shown.
            ShowHelper.showGlobalFilterEn.sorting = filterSortEn.sorting;
            refreshShowFragment(uiView.getActivityFragmentManager(), viewPager.getCurrentItem());
            refreshSortSelection();
            ShowTrackHelper.trackFilterShow(filterSortEn.filterName, null);
            uiView.showFilterSortTextTv(filterSortEn.filterName);
        } else
            MTLogger.d(TAG, "condition equal,so abort");
    }

    /**
     * Same as the calendar variant but targets a fragment by show type, passes the tag to its
     * refresh, and tracks nothing.
     */
    public void refreshFragmentByNavigateRouter(CalendarEn calendarEn, int currType, String tagTitle) {
        if (calendarEn == null) return; //当在日历中没有选择
        this.calendarEn = calendarEn;
        List<YearMonthDay> yearDays = YearMonthDayUtils.convertToYearMonthDayDates(calendarEn.getDates());
        refreshFragmentByDatesAndType(yearDays, currType, tagTitle);
    }

    public void setCurrentShowType(int showType, String showTag) {
        if (ArrayUtils.isEmpty(showCategories)) return;
        // When the looked-up category is not in the list, indexOf gives -1 and the page stays, but
        // the tag is still saved in the model.
        int position = showCategories.indexOf(ShowTypeEnum.getShowCategoryEn(showCategories, showType));
        showCategoryModel.setSelectCategoryTagId(showType, showTag);
        if (position >= 0) uiView.setCurrentFragment(position, showTag);
    }

    /**
     * Only renames the site in the view; unlike ShowPresenter's listener it does not reload
     * categories.
     */
    private SiteChangedHelper.OnChangedListener siteChangedListener = new SiteChangedHelper.OnChangedListener() {
        @Override
        public void onChanged(SiteEn changedSite) {
            ((ShowHomeView) uiView).setSiteName(changedSite.getName());
        }
    };

    public void toSearch() {
        context.startActivity(new Intent(context, SearchActivity.class));
        ShowHomeTrackImpl.INSTANCE.clickSearchShowBox();
    }


    /**
     * Non-static, so every call reads the presenter's current showCategories list.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        ShowFragment currentFragment;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new filter for its category, marked as coming from home and seeded
            // from the shared filter at creation time.
            ShowFilterParam showFilterParam = new ShowFilterParam();
            showFilterParam.type = showCategories.get(position).getShowType();
            showFilterParam.mMarketingTagId = showCategories.get(position).getMarketingTagId();
            showFilterParam.caseFrom = ShowFilterParam.CASE_FROM_HOME;
            showFilterParam.refreshFilterByGlobleFilter(ShowHelper.showGlobalFilterEn);
            return ShowPresenter.newFragment(showFilterParam);
        }

        @Override
        public int getCount() {
            return ArrayUtils.isEmpty(showCategories) ? 0 : showCategories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return showCategories.get(position).getTitle();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof ShowFragment) {
                currentFragment = ((ShowFragment) object);
            }
        }
    }
}

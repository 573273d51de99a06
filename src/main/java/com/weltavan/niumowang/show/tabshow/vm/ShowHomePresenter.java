/*
 * Drives the show home screen: it loads show categories for the current site and shows them as
 * ShowFragment pages in a pager adapter that is built only once. It turns filter choices (sort,
 * calendar dates, price, venues, filter tags) into shared state and then refreshes the
 * ShowFragment whose show type matches the chosen pager position. Sort and dates go into the
 * static ShowHelper.showGlobalFilterEn, while tags, price and venues go into the
 * FilterSelectionCache singleton. Pages therefore read filters from shared state, not from their
 * arguments. Filter option lists are fetched once and kept in fields until a site change or a tab
 * switch clears them. A site change also reloads the categories.
 */
package com.weltavan.niumowang.show.tabshow.vm;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.ToastUtils;
import com.weltavan.module.manager.locationmap.MFMapHelper;
import com.weltavan.module.permission.MFPermission;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.entity.CalendarEn;
import com.weltavan.niumowang.app.entity.ShowCategoryEn;
import com.weltavan.niumowang.app.entity.api.FilterSiteEn;
import com.weltavan.niumowang.app.entity.api.FilterVenueEn;
import com.weltavan.niumowang.app.entity.api.ShowFilterPriceTagsEn;
import com.weltavan.niumowang.app.entity.api.ShowFilterType;
import com.weltavan.niumowang.app.entity.api.ShowFilterTypes;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.model.IShowCategoryModel;
import com.weltavan.niumowang.app.model.impl.ShowCategoryModel;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.app.site.SiteChangedHelper;
import com.weltavan.niumowang.app.util.SpUtils;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.common.helper.track.ShowHomeTrackImpl;
import com.weltavan.niumowang.show.entity.base.ShowTypeEnum;
import com.weltavan.niumowang.show.entity.internal.ShowFilterSortEn;
import com.weltavan.niumowang.show.helper.ShowHelper;
import com.weltavan.niumowang.show.search.SearchActivity;
import com.weltavan.niumowang.show.tabshow.ShowHomeFragment;
import com.weltavan.niumowang.show.tabshow.filter.FilterSelectionCache;
import com.weltavan.niumowang.show.tabshow.listener.OnFilterChangeListener;
import com.weltavan.niumowang.show.tabshowsingle.ShowFragment;
import com.weltavan.niumowang.show.tabshowsingle.filterparam.ShowFilterParam;
import com.weltavan.niumowang.show.tabshowsingle.vm.ShowPresenter;
import com.weltavan.niumowang.show.widget.calendar.YearMonthDayUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowHomePresenter extends NMWPresenter<ShowHomeView, IBaseModel> {

    /**
     * Sort keys stored in showGlobalFilterEn.sorting and matched by getSortingPosition. initData
     * orders them hot, discount, show time, distance, so distance is index 3, which
     * refreshFragmentByFilterTypeChanged tests for.
     */
    public static final String FILTER_SORT_DISTANCE_VALUE = "distance";
    public static final String FILTER_SORT_HOT_VALUE = "weight";
    public static final String FILTER_SORT_SHOWTIME_VALUE = "latestShowTime";
    public static final String FILTER_SORT_DISCOUNT_VALUE = "discount";
    public static final String TAG = "ShowHomePresenter";
    private final SiteChangedHelper siteHelper;
    private IShowCategoryModel dataSource;
    private Context appContext;
    /**
     * Holds -1 until setCurrentShowType is called. setupPagerAdapter uses it to pick the first
     * page shown when the adapter is built.
     */
    private int currentShowType = -1;
    private List<ShowCategoryEn> showCategories;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Set only by onResume and not cleared by onPause. Together with a loaded category list, it
     * gates creation of the adapter.
     */
    private boolean resumed = false;
    /**
     * siteCities, filterTypes and priceTags cache option lists fetched from the model. A null
     * value makes the matching show method fetch again.
     */
    private List<FilterSiteEn> siteCities;
    private List<ShowFilterTypes> filterTypes;
    private ShowFilterPriceTagsEn priceTags;
    private CalendarEn calendar;
    private ArrayList<ShowFilterSortEn> filterSorts = null;

    /**
     * On a site change, categories are reloaded for the new site id and the site-dependent filter
     * state is dropped. priceTags and calendar are kept.
     */
    private SiteChangedHelper.OnChangedListener siteChangedListener = new SiteChangedHelper.OnChangedListener() {
        @Override
        public void onChanged(SiteEn siteEn) {
            ShowHomePresenter.this.loadShowCategories();
            ShowHomePresenter.this.resetFilterState();
            uiView.setSiteName(siteEn.getName());
        }
    };

    /**
     * The fragment supplies both the model's context and appContext. initData resets the static
     * global sort and dates, so every new presenter starts pages from the default filter.
     */
    public ShowHomePresenter(ShowHomeFragment view) {
        super(view, null);
        this.dataSource = new ShowCategoryModel(view.getContext());
        this.appContext = view.getContext();
        this.siteHelper = new SiteChangedHelper(TAG);
        this.siteHelper.setOnChangedListener(this.siteChangedListener);
        this.initData();
    }

    /**
     * Updates each child item's selected state from FilterSelectionCache in place and returns the
     * same list. A null list passes through as null.
     */
    private List<ShowFilterTypes> syncFilterSelectState(List<ShowFilterTypes> showFilterTypeEns) {
        if (showFilterTypeEns == null) {
            return null;
        }

        for (ShowFilterTypes itemEntry : showFilterTypeEns) {
            List<ShowFilterType> childItems = itemEntry.getItems();
            FilterSelectionCache.getInstance().syncSelectState(childItems);
        }
        return showFilterTypeEns;
    }

    /**
     * The first entry is the only one built as selected, so the default global sort becomes the
     * "weight" key.
     */
    private void initData() {
        this.filterSorts = new ArrayList<>();
        this.filterSorts.add(new ShowFilterSortEn(R.drawable.show_filter_hot, "默认排序", FILTER_SORT_HOT_VALUE, true));
        this.filterSorts.add(new ShowFilterSortEn(R.drawable.show_filter_time, "折扣优先", FILTER_SORT_DISCOUNT_VALUE));
        this.filterSorts.add(new ShowFilterSortEn(R.drawable.show_filter_time, "开演时间优先", FILTER_SORT_SHOWTIME_VALUE));
        this.filterSorts.add(new ShowFilterSortEn(R.drawable.show_filter_time, "距离优先", FILTER_SORT_DISTANCE_VALUE));
        // Written to the static filter that ShowFragment pages share, which replaces any sort left
        // there by an earlier presenter.
        ShowHelper.showGlobalFilterEn.sorting = this.filterSorts.get(0).sorting;
        ShowHelper.showGlobalFilterEn.yearMonthDays = null;
    }

    private void initView() {
        this.loadShowCategories();
    }

    /**
     * Copies each group's room type onto each of its child items, so a child carries that value on
     * its own. Null groups and groups without items are skipped. The list is changed in place.
     */
    private List<ShowFilterTypes> bindFilterRoomTypes(List<ShowFilterTypes> data) {
        if (data == null) {
            return null;
        }
        for (ShowFilterTypes entry : data) {
            if (entry == null || entry.getItems() == null) continue;
            for (ShowFilterType item : entry.getItems()) {
                item.setRoomType(entry.getRoomType());
            }
        }
        return data;
    }

    private void clearFilterSelectTags() {
        FilterSelectionCache.getInstance().cleanSelectTags();
        notifyShowCategoryAdapterTag();
    }

    /**
     * Does what clearStateIfTabSwitch does and also drops siteCities, because the city list is
     * fetched per site id.
     */
    private void resetFilterState() {
        siteCities = null;
        filterTypes = null;
        uiView.onFilterVenueTagChange(null);
        uiView.onFilterPriceTagClear();
        clearFilterSelectTags();
    }

    /**
     * On success the fetched groups are cached with room types bound and selection synced. On
     * failure only a toast is shown and filterTypes stays null, so the next showFiltersType call
     * fetches again.
     */
    private void loadSearchConfig(int showType) {
        this.dataSource.getSearchConfig(showType, siteHelper.getSiteId(), new ResponseListener<List<ShowFilterTypes>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg, Throwable error) {
                ToastUtils.show(NMWAppHelper.getContext(), errorMsg);
            }

            @Override
            public void onSuccess(List<ShowFilterTypes> result, String msg) {
                filterTypes = bindFilterRoomTypes(result);
                uiView.setSearchConfig(syncFilterSelectState(filterTypes));
            }
        });
    }

    /**
     * The request takes no site id, and resetFilterState does not clear the result, so the fetched
     * price tags are reused across site changes.
     */
    private void loadSearchPrice() {
        this.dataSource.getSearchPriceTags(new ResponseListener<ShowFilterPriceTagsEn>() {
            @Override
            public void onFailure(int errorCode, @Nullable String errorMsg, @Nullable Throwable error) {
                ToastUtils.show(NMWAppHelper.getContext(), errorMsg);
            }

            @Override
            public void onSuccess(ShowFilterPriceTagsEn result, @Nullable String msg) {
                priceTags = result;
                uiView.setSearchPrice(result);
            }
        });
    }

    /**
     * Fetches cities for the current site id. On failure a toast is shown and the cache stays
     * null.
     */
    private void loadSiteCities() {
        this.dataSource.getSiteCity(siteHelper.getSiteId(), new ResponseListener<List<FilterSiteEn>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg, Throwable error) {
                ToastUtils.show(NMWAppHelper.getContext(), errorMsg);
            }

            @Override
            public void onSuccess(List<FilterSiteEn> result, String msg) {
                siteCities = result;
                uiView.setSiteCity(siteCities);
            }
        });
    }

    /**
     * Flags each entry whose key equals the global sort, using a case-sensitive comparison. All
     * entries are left unselected if the global filter is null.
     */
    private void syncSortSelectState() {
        for (ShowFilterSortEn sortEn : this.filterSorts) {
            sortEn.isSelect = ShowHelper.showGlobalFilterEn != null && sortEn.sorting.equals(ShowHelper.showGlobalFilterEn.sorting);
        }
    }

    /**
     * Both a loaded category list and a resumed presenter are required. The method is called from
     * initShowAdapters and from onResume, so whichever of the two happens last builds the adapter.
     */
    private void setupPagerAdapter() {
        if (this.showCategories == null || !this.resumed) {
            return;
        }
        // The adapter is built only once. A later category reload replaces showCategories,
        // which getCount and getItem read, and initShowAdapters notifies the adapter.
        if (this.pagerAdapter != null) return;

        this.pagerAdapter = new ViewPagerAdapter(uiView.getActivityFragmentManager());
        // The starting page follows the show type remembered by setCurrentShowType before the
        // categories arrived.
        int page = ShowTypeEnum.findShowCategoryEnIndex(showCategories, this.currentShowType);
        uiView.setAdapter(pagerAdapter, page);
        uiView.setSiteName(this.siteHelper.getSiteName());
    }

    /**
     * A failed load only shows a toast. Nothing retries until the next site change or loadingData
     * call.
     */
    private void loadShowCategories() {
        this.dataSource.getShowCategoryData(siteHelper.getSiteId(), new ResponseListener<List<ShowCategoryEn>>() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                ToastUtils.show(NMWAppHelper.getContext(), s);
            }

            @Override
            public void onSuccess(List<ShowCategoryEn> showCategories, String s) {
                ShowHomePresenter.this.initShowAdapters(showCategories);
            }
        });
    }

    /**
     * Dates go into the shared filter before the refresh, so the refreshed page reads them.
     */
    private void applyYearMonthDays(List<YearMonthDay> yearMonthDays, ViewPager viewPager) {
        ShowHelper.showGlobalFilterEn.yearMonthDays = yearMonthDays;
        this.refreshShowFragment(uiView.getActivityFragmentManager(),viewPager.getCurrentItem());
    }

    /**
     * Maps the pager position to its category's show type and refreshes only the first
     * ShowFragment of that type found in the fragment manager. For example, if position 2 holds a
     * category whose show type is 5, the fragment whose getShowType is 5 refreshes and all other
     * pages are left alone.
     */
    private void refreshShowFragment(FragmentManager fragmentManager, int currentShowTypePos) {
        if (ArrayUtils.isEmpty(showCategories)) return;
        // The position must be within showCategories, otherwise get throws.
        ShowCategoryEn categoryEn = showCategories.get(currentShowTypePos);
        int showType = categoryEn.getShowType();
        //filter others fragment
        List<Fragment> fragments = fragmentManager.getFragments();
        if(fragments == null) return;

        for(Fragment fragment : fragments){
            if(fragment instanceof ShowFragment){
                ShowFragment showFragment = (ShowFragment)fragment;
                if(showFragment.getShowType() == showType){
                    showFragment.refreshSelf();
                    return;
                }
            }
        }
    }

    /**
     * Unlike resetFilterState, it keeps siteCities because the site has not changed.
     */
    public void clearStateIfTabSwitch() {
        filterTypes = null;
        uiView.onFilterVenueTagChange(null);
        uiView.onFilterPriceTagClear();
        clearFilterSelectTags();
    }

    /**
     * currentFragment is null until the pager sets a primary item, so these calls do nothing
     * before the first page is shown.
     */
    public void currFragmentScrollTopOrRefresh() {
        if(pagerAdapter != null && pagerAdapter.currentFragment != null){
            pagerAdapter.currentFragment.showTopContentOrRefresh(false);
        }
    }

    public void currentFragmentScrollTop() {
        if (pagerAdapter != null && pagerAdapter.currentFragment != null)
            pagerAdapter.currentFragment.scrollTop();
    }

    @NonNull
    public CalendarEn getCalendarEn() {
        if (calendar == null) {
            calendar = new CalendarEn();
        }
        return calendar;
    }

    /**
     * Reads the show type from the visible page, not from currentShowType, and returns 0 when no
     * page is primary yet.
     */
    public int getCurrentShowType() {
        if (pagerAdapter != null && pagerAdapter.currentFragment != null){
            return pagerAdapter.currentFragment.getShowType();
        }
        return 0;
    }

    public ArrayList<ShowFilterSortEn> getFilterSortData() {
        return filterSorts;
    }

    public String getGlobalFilterSort() {
        return ShowHelper.showGlobalFilterEn.sorting;
    }

    public String getSiteCityId() {
        if (siteHelper == null) {
            return "3101";
        }
        return siteHelper.getSiteId();
    }

    /**
     * A linear, case-sensitive search. An unknown key returns 0, the default sort. For example,
     * "latestShowTime" returns 2.
     */
    public int getSortingPosition(String sorting) {
        for (int i = 0; i < this.filterSorts.size(); i++) {
            if(filterSorts.get(i).sorting.equals(sorting)){
                return i;
            }
        }
        return 0;
    }

    /**
     * isSite and visible are passed unchanged to the view. The show type used for the venue query
     * is the visible page's.
     */
    public void getVenueList(BaseFilterParams baseFilterData, String siteId, Boolean isSite, Boolean visible) {
        this.dataSource.getSiteVenue(baseFilterData, siteId, this.getCurrentShowType(), new ResponseListener<List<FilterVenueEn>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg, Throwable error) {
                ToastUtils.show(NMWAppHelper.getContext(), errorMsg);
            }

            @Override
            public void onSuccess(List<FilterVenueEn> result, String msg) {
                uiView.setCityVenue(result, isSite, visible);
            }
        });
    }

    /**
     * Replaces the list the adapter reads. Because getItemPosition returns POSITION_NONE, the
     * notify rebuilds every page from the new list, and setupPagerAdapter builds the adapter if it
     * does not exist yet.
     */
    public void initShowAdapters(List<ShowCategoryEn> data) {
        this.showCategories = data;
        if (this.pagerAdapter != null) this.pagerAdapter.notifyDataSetChanged();
        setupPagerAdapter();
    }

    /**
     * Starts the category load and aligns the sort flags with whatever global sort is already set.
     */
    public void loadingData() {
        this.initView();
        this.syncSortSelectState();
    }

    public void notifyShowCategoryAdapterTag() {
        if (pagerAdapter != null && pagerAdapter.currentFragment != null) {
            pagerAdapter.currentFragment.updateTopFastView();
        }
    }

    @Override
    public void onPause() {
        siteHelper.onPause();
    }

    public void onResumeLoadingView() {
    }

    /**
     * Marks the presenter resumed before trying to build the adapter, so a category list that
     * arrived earlier can now be shown.
     */
    @Override
    public void onResume() {
        siteHelper.onResume();
        resumed = true;
        setupPagerAdapter();
    }

    /**
     * The calendar is kept, so getCalendarEn returns the last applied selection. Tracking uses the
     * name of the sort that is currently active.
     */
    public void refreshFragmentByFilterCalendar(CalendarEn data, ViewPager viewPager) {
        if (data == null) return;
        this.calendar = data;
        List<YearMonthDay> yearMonthDays = YearMonthDayUtils.convertToYearMonthDayDates(calendar.getDates());
        applyYearMonthDays(yearMonthDays, viewPager);
        ShowTrackHelper.trackFilterShow(filterSorts.get(getSortingPosition(getGlobalFilterSort())).filterName, yearMonthDays);
    }

    public void refreshFragmentByFilterPrice(String price1, String price2, String tag, ViewPager viewPager) {
        FilterSelectionCache.getInstance().updatePrice(price1, price2, tag);
        refreshShowFragment(uiView.getActivityFragmentManager(),viewPager.getCurrentItem());
    }

    public void refreshFragmentByFilterType(ArrayList<ShowFilterType> showFilterTypeEns, ViewPager viewPager) {
        FilterSelectionCache.getInstance().cleanSelectTags();
        FilterSelectionCache.getInstance().addAllSelectTags(showFilterTypeEns);
        this.notifyShowCategoryAdapterTag();
        refreshShowFragment(uiView.getActivityFragmentManager(),viewPager.getCurrentItem());
    }

    /**
     * The position indexes filterSorts, so any value outside 0 to 3 throws. Choosing the active
     * sort again does nothing, and the key comparison here ignores case. Distance (3) without GPS
     * permission asks for it and keeps the current sort.
     */
    public void refreshFragmentByFilterTypeChanged(int position, ViewPager viewPager) throws Exception {
        ShowFilterSortEn sortEn = this.filterSorts.get(position);
        if (sortEn.sorting.equalsIgnoreCase(ShowHelper.showGlobalFilterEn.sorting)) {
            MTLogger.d(TAG, "condition equal,so abort");
            return;
        }
        if (position == 3 && !MFPermission.INSTANCE.isPermissionGPSGranted(uiView.getContext())) {
            uiView.requestPermissionGPS();
            return;
        }

        // With no known location, distance falls back to position 0. If "weight" is already
        // active, that recursive call stops at the equality check and nothing changes.
        if (position == 3 && MFMapHelper.Companion.getInstance().isLocationEmpty()) {
            refreshFragmentByFilterTypeChanged(0, viewPager);
            return;
        }
        // Choosing distance is recorded through SpUtils before the sort is applied.
        if (position == 3) SpUtils.setFilterSortTips(MTLApplication.getInstance());
        ShowHelper.showGlobalFilterEn.sorting = sortEn.sorting;
        refreshShowFragment(uiView.getActivityFragmentManager(),viewPager.getCurrentItem());

        // Runs after the global sort has changed, so the flags and the view's sort text show the
        // new choice.
        this.syncSortSelectState();
        ShowTrackHelper.trackFilterShow(sortEn.filterName, null);
        uiView.showFilterSortTextTv(sortEn.filterName, sortEn.sorting);
    }

    public void refreshFragmentByFilterVenue(List<FilterVenueEn> data, ViewPager viewPager) {
        FilterSelectionCache.getInstance().updateVenues(data);
        refreshShowFragment(uiView.getActivityFragmentManager(),viewPager.getCurrentItem());
    }

    /**
     * Stores the dates in the shared filter and hands the show type to the model with a null tag
     * id. It refreshes the page at that show type's index rather than the visible page. If the
     * type is not found (index below 0), it stops after storing the dates.
     */
    public void refreshFragmentByNavigateRouter(CalendarEn data, int showType) {
        if (data == null) return;
        this.calendar = data;
        dataSource.setSelectShowTypeAndTagId(showType, null);
        List<YearMonthDay> yearMonthDays = YearMonthDayUtils.convertToYearMonthDayDates(calendar.getDates());
        ShowHelper.showGlobalFilterEn.yearMonthDays = yearMonthDays;
        int position = ShowTypeEnum.findShowCategoryEnIndex(showCategories, showType);
        if (position < 0) return;
        refreshShowFragment(uiView.getActivityFragmentManager(),position);
    }

    public void refreshFragmentCurrent(ViewPager viewPager){
        refreshShowFragment(uiView.getActivityFragmentManager(), viewPager.getCurrentItem());
    }

    /**
     * Always remembers the type, so a call made before categories load still decides the first
     * page. Once categories exist, the pager switches only when the type is found.
     */
    public void setCurrentShowType(int showType,String tagId) {
        this.currentShowType = showType;
        if (ArrayUtils.isEmpty(showCategories)) return;

        int position = ShowTypeEnum.findShowCategoryEnIndex(showCategories, showType);
        if(position >= 0) {
            uiView.setCurrentFragment(position);
        }
    }

    /**
     * Reuses cached price tags when present, otherwise fetches them.
     */
    public void showFiltersPrice() {
        if (priceTags == null) {
            this.loadSearchPrice();
        } else {
            uiView.setSearchPrice(priceTags);
        }
    }

    /**
     * showType matters only on a fetch. A cached list is returned for any type until a tab switch
     * or site change clears it.
     */
    public void showFiltersType(int showType) {
        if (filterTypes == null) {
            this.loadSearchConfig(showType);
        } else {
            uiView.setSearchConfig(syncFilterSelectState(filterTypes));
        }
    }

    /**
     * An empty city list counts as missing and is fetched again, unlike filterTypes, where a
     * cached empty list is kept.
     */
    public void showFiltersVenues() {
        if (siteCities == null || siteCities.size() == 0) {
            this.loadSiteCities();
        } else {
            uiView.setSiteCity(siteCities);
        }
    }

    /**
     * Starts the search screen from the context taken in the constructor, then records the click.
     */
    public void toSearch() {
        appContext.startActivity(new Intent(appContext, SearchActivity.class));
        ShowHomeTrackImpl.INSTANCE.clickSearchShowBox();
    }

////////////////////////////////////////////////////////////////////////////////////////////////////////

    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The pager's primary page, kept by setPrimaryItem. The presenter's "current fragment"
         * methods act on this page.
         */
        ShowFragment currentFragment;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reads showCategories live, so replacing the list and notifying changes the page
            // count.
            return ArrayUtils.isEmpty(showCategories) ? 0 : showCategories.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its category's show type and tags. caseFrom is fixed at 0 for pages
            // built here.
            ShowFilterParam param = new ShowFilterParam();
            param.type = showCategories.get(position).getShowType();
            param.sourceFastTags = showCategories.get(position).getTags();
            param.caseFrom = 0;
            ShowFragment fragment = ShowPresenter.newFragment(param);
            // uiView must implement OnFilterChangeListener, or this cast throws.
            fragment.setOnFilterTypeListener((OnFilterChangeListener)uiView);
            return fragment;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Marks every existing page as gone on each notify, so a replaced category list never
            // leaves stale pages at old positions.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return showCategories.get(position).getTitle();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Only ShowFragment objects update the reference. Any other primary object leaves the
            // previous page in place.
            if( object instanceof ShowFragment){
                currentFragment = (ShowFragment)object;
            }
        }
    }
}

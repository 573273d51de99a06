/*
 * Runs the show home screen: a ViewPager of category pages with a tab strip, a city selector,
 * search and category entry points, and a filter bar with sort, start date, venue, price and type
 * panels. The fragment is the view of ShowHomePresenter. Click listeners wired in initView either
 * open a panel directly or ask the presenter for data. The presenter then fills a panel and opens
 * it through setSiteCity, setSearchPrice and setSearchConfig. Confirming a panel passes the choice
 * and the pager to a presenter refresh method, then closes the panel through filterTabTitleView.
 * The page adapter is built lazily and reused, and every tab switch clears state and refreshes the
 * newly current page.
 */
package com.weltavan.niumowang.show.tabshow;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chenenyu.router.Router;
import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.module.manager.locationmap.MFMapHelper;
import com.weltavan.module.permission.MFPermission;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.base.MTLPagerFragment;
import com.weltavan.niumowang.app.common.IScrollTopOrRefreshView;
import com.weltavan.niumowang.app.entity.CalendarEn;
import com.weltavan.niumowang.app.entity.ShowCategoryEn;
import com.weltavan.niumowang.app.entity.api.FilterSiteEn;
import com.weltavan.niumowang.app.entity.api.FilterVenueEn;
import com.weltavan.niumowang.app.entity.api.ShowFilterPriceTagsEn;
import com.weltavan.niumowang.app.entity.api.ShowFilterType;
import com.weltavan.niumowang.app.entity.api.ShowFilterTypes;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.app.util.SpUtils;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabLayout;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.common.helper.track.ShowHomeTrackImpl;
import com.weltavan.niumowang.show.view.ui.ShowCategoryActivity;
import com.weltavan.niumowang.show.tabshow.adapter.ShowHomePageAdapter;
import com.weltavan.niumowang.show.tabshow.filter.FilterSelectionCache;
import com.weltavan.niumowang.show.tabshow.vm.ShowHomePresenter;
import com.weltavan.niumowang.show.tabshow.vm.ShowHomeView;
import com.weltavan.niumowang.show.tabshow.widget.ShowFilterPriceView;
import com.weltavan.niumowang.show.tabshow.widget.ShowFilterTabTitleView;
import com.weltavan.niumowang.show.tabshow.widget.ShowFilterTypeView;
import com.weltavan.niumowang.show.tabshow.widget.ShowFilterVenueView;
import com.weltavan.niumowang.show.tabshow.widgetold.ShowFilterCalendarView;
import com.weltavan.niumowang.show.tabshow.widgetold.ShowFilterSortView;
import com.weltavan.niumowang.show.tabshowsingle.ShowFragment;

import java.util.ArrayList;

import kotlin.Unit;
import java.util.List;

/**
 * 演出首页的fragment及对应的相关接口实现
 */
public class ShowHomeFragment extends MTLPagerFragment<ShowHomePresenter> implements ShowHomeView, IScrollTopOrRefreshView {
    public static final String TAG = "ShowHomeFragment";

    /**
     * Returned by getNMWFragmentID as this fragment's id.
     */
    public final static int ID_FRAGMENT = 3002;

    public final static int LOWEST_DISTANCE_POSITION = 3;

    /**
     * Assigned in createPresenter, which also returns the same object to the base class; it stays
     * null until then.
     */
    ShowHomePresenter presenter;
    ViewPager viewPager;
    private TextView siteNameView;


    private final MTLogger logger = MTLogger.getLogger();

    /**
     * Built on first use by getPageAdapter and cached, so that path sets it on the pager only
     * once.
     */
    private ShowHomePageAdapter pageAdapter;

    private ShowFilterTabTitleView filterTabTitleView;
    // 展示地点city筛选
    private ShowFilterVenueView venueFilterView;
    // 展示价格筛选
    private ShowFilterPriceView priceFilterView;
    // 展示类型筛选（精确搜索）
    private ShowFilterTypeView typeFilterView;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment;
     * setCurrentFragment posts its delayed page switch through it.
     */
    Handler handler = new Handler();

    @Override
    protected void onResumeLoadingView() {
        // Returns early when the fragment is not attached, because getActivity is needed for the
        // status bar update below.
        if (!isAdded())
            return;
        logger.debug(TAG, "onResumeLoadingView");
        // Only the fragment shown on top restyles the status bar and asks the presenter to resume
        // loading; in any other case it only logs.
        if (isTopFragmentDisplay()) {
            logger.debug(TAG, "onResumeLoadingView start");
            NMWViewHelper.updateStatusBarStyleWithTopTransparent(getActivity(), 18, false);
            nmwPresenter.onResumeLoadingView();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.show_fragment_home_ui;
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        logger.debug(TAG, "initData");
        // The initial load is delegated to the presenter, so createPresenter must already have run
        // or this throws a NullPointerException.
        presenter.loadingData();
    }

    @Override
    public void initView() {
        siteNameView = findViewById(R.id.where);
        viewPager = findViewById(R.id.viewpager);

        filterTabTitleView = findViewById(R.id.filterTabTitleView);
        venueFilterView = findViewById(R.id.venueFilterContent);
        priceFilterView = findViewById(R.id.priceFilterContent);
        typeFilterView = findViewById(R.id.typeFilterContent);

        // Request code 100 here is the one onActivityResult checks, so the category chosen in that
        // screen comes back there; the presenter's current site city id is passed along.
        findViewById(R.id.showCategoryIv).setOnClickListener(v -> ShowCategoryActivity.toShowCategoryActivity(activity,100,presenter.getSiteCityId()));

        findViewById(R.id.searchLayout).setOnClickListener(v -> presenter.toSearch());

        // Opens the city chooser by route name and records the click for tracking.
        siteNameView.setOnClickListener(v -> {
            Router.build("city_chose").go(getContext());
            ShowHomeTrackImpl.INSTANCE.clickCityChange();
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The system status_bar_height dimension is looked up by name so the top padding
            // matches the real bar height on each device.
            int statusBarHeightId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = getContext().getResources().getDimensionPixelSize(statusBarHeightId);
            // 内容下移到状态栏以下
            View card_fixed_view = findViewById(R.id.main_content);
            // Only the top padding is replaced; left, right and bottom keep their current values,
            // so running this again sets the same padding instead of adding to it.
            card_fixed_view.setPadding(card_fixed_view.getPaddingLeft(), statusBarHeight, card_fixed_view.getPaddingRight(), card_fixed_view.getPaddingBottom());
        }

        // Both setup calls use the views found above, so they must come after the findViewById
        // lookups.
        initViewPager();

        bindFilterListeners();
    }

    private void bindFilterListeners() {
        // 排序相关
        ShowFilterSortView sortFilterView = (ShowFilterSortView) findViewById(R.id.sortFilterView);
        // A failing sort refresh is caught and printed, so the panel still closes; the listener
        // returns Unit.INSTANCE because it is a Kotlin function type that must return a value.
        sortFilterView.setOnFilterSortListener((sorting, sortType) -> {
            try {
                presenter.refreshFragmentByFilterTypeChanged(sortType, viewPager);
            } catch (Exception e) {
                e.printStackTrace();
            }
            filterTabTitleView.dismissCurrentView();
            return Unit.INSTANCE;
        });

        filterTabTitleView.setOnSortClickListener(v -> {
            // The panel is preselected with the presenter's global sort before it opens, and the
            // showHomeMainSortTips setting is written as false on every sort tab click.
            sortFilterView.setSelectSorting(presenter.getGlobalFilterSort());
            filterTabTitleView.setCurrentView(sortFilterView);
            SpUtils.setSettingBoolean(NMWAppHelper.getContext(), "showHomeMainSortTips", false);
            ShowTrackHelper.trackClickFilterBtn("按热度","sort");
        });

        // 开演时间筛选
        ShowFilterCalendarView calendarFilterView = (ShowFilterCalendarView) findViewById(R.id.calendarFilterView);
        calendarFilterView.setOnFilterDateListener(new ShowFilterCalendarView.OnFilterDateListener() {
            @Override
            public void onFilterDate(boolean hasDate) {
                // The hasDate flag is ignored; the calendar is read back from the view and passed
                // on, even when no date is chosen.
                refreshFragmentByFilterCalendar(calendarFilterView.getCalendarEn());
                filterTabTitleView.dismissCurrentView();
            }
        });

        filterTabTitleView.setOnDayClickListener(v -> {
            // Seeds the panel with the presenter's stored calendar before opening it.
            calendarFilterView.setCalendarData(presenter.getCalendarEn());
            filterTabTitleView.setCurrentView(calendarFilterView);
            ShowTrackHelper.trackClickFilterBtn("开演时间","time");
        });

        // 展示地点city筛选
        filterTabTitleView.setOnVenueClickListener(v -> {
            // 展示区域城市列表
            presenter.showFiltersVenues();
        });

        // 展示价格筛选
        filterTabTitleView.setOnPriceClickListener(v -> {
            // 展示价格为选择列表
            presenter.showFiltersPrice();
        });

        // 初始化ShowFilter显示与隐藏操作: the title view shows one filter view at a time over this
        // background and marks the tab of the open one.
        filterTabTitleView.initBgView(findViewById(R.id.showFilterPopBg));
    }

    private void initViewPager() {
        // Keeps up to five pages on each side of the current one alive, so switching among nearby
        // tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On every tab change the presenter clears its tab state first, then refreshes the
                // new current page, and only then is any open filter panel closed.
                presenter.clearStateIfTabSwitch();
                presenter.refreshFragmentCurrent(viewPager);
                filterTabTitleView.dismissCurrentView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected ShowHomePresenter createPresenter() {
        // The presenter receives this fragment as its view and is kept in the presenter field as
        // well as returned.
        presenter = new ShowHomePresenter(this);
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 that carries an intent switches pages; a
        // missing categoryIndex extra falls back to page 0.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            setCurrentFragment(data.getIntExtra("categoryIndex", 0));
        }
    }

    @Override
    public void setCurrentFragment(int position) {
        LLogUtils.INSTANCE.v("setCurrentFragment: " + position);
        final int temp = position;
        // The switch runs on the handler about 100 ms later, not inside this call, and without
        // scroll animation; each call posts its own switch, so with several quick calls the last
        // one to run decides the page.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(temp, false);
            }
        },100);
    }

    public void setCurrentShowType(int showType, String tagId) {
        LLogUtils.INSTANCE.v("setCurrentShowType:" + showType);
        presenter.setCurrentShowType(showType, tagId);
    }

    @Override
    public void setAdapter(PagerAdapter adapter, int page) {
        // The tab strip reads its pages from the pager, so the adapter goes first.
        viewPager.setAdapter(adapter);
        SmartTabLayout tabLayout = findViewById(R.id.tab);
        tabLayout.setViewPager(viewPager);
        // A negative page only binds the adapter and tab strip; for example page 2 jumps to the
        // third tab without animation, while -1 leaves the pager where the adapter starts.
        if (page >= 0) {
            viewPager.setCurrentItem(page, false);
        }
    }

    @Override
    public void initCategoryList(List<ShowCategoryEn> showTypes) {
        // The adapter is created and attached on first use, then refilled with the new categories;
        // the tab strip is bound again afterwards so its tabs match the new page list.
        ShowHomePageAdapter pageAdapter = getPageAdapter();
        if (pageAdapter != null) {
            pageAdapter.setNewInstance(showTypes, true, this);
            SmartTabLayout tabLayout = findViewById(R.id.tab);
            tabLayout.setViewPager(viewPager);
        }
    }

    /**
     * 返回当前显示的ShowFragment
     */
    @Nullable
    @Override
    public ShowFragment getCurrentFragment() {
        // Goes through getPageAdapter, so asking for the current fragment before any adapter
        // exists builds and attaches one as a side effect.
        ShowHomePageAdapter pageAdapter = getPageAdapter();
        if (null != pageAdapter) {
            return pageAdapter.getCurrentFragment();
        }
        return null;
    }

    private ShowHomePageAdapter getPageAdapter() {
        // The first call builds the adapter and sets it on the pager; later calls return the
        // cached instance without touching the pager.
        if (pageAdapter != null) {
            return pageAdapter;
        }
        pageAdapter = ShowHomePageAdapter.Companion.buildHomePageAdapter(this);
        viewPager.setAdapter(pageAdapter);
        return pageAdapter;
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SHOW_LIST;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Page-hide tracking is paired with the pause, and displayPage below is paired with the
        // resume.
        ShowHomeTrackImpl.INSTANCE.hidePage();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        ShowHomeTrackImpl.INSTANCE.displayPage();
    }

    /**
     * 展示更多类型筛选
     *
     * @param showType
     */
    @Override
    public void onFilterMoreTagShow(int showType) {
        // Asks the presenter for the type filters of this show type; setSearchConfig is where the
        // type panel gets filled and opened.
        presenter.showFiltersType(showType);
    }

    /**
     * 清除当前选中的价格
     */
    @Override
    public void onFilterPriceTagClear() {
        // Clears the price choice in all three places it is held (the shared cache, the tab title
        // and the panel), so none keeps the old price.
        FilterSelectionCache.getInstance().cleanSelectPrices();
        filterTabTitleView.clearPriceTag();
        priceFilterView.clearFilterState();
    }

    /**
     * 更新场馆 Tag 显示，venueId 为空时清除全部已选场馆
     *
     * @param venueId
     */
    @Override
    public void onFilterVenueTagChange(@Nullable String venueId) {
        if (TextUtils.isEmpty(venueId)) {
            FilterSelectionCache.getInstance().cleanSelectVenues();
            filterTabTitleView.updateVenueTag(false);
            venueFilterView.clearSelectVenues();
        } else {
            // With two venues selected, removing one leaves a size of 1 and the tag stays marked;
            // removing the last leaves 0 and the mark is cleared.
            venueFilterView.removeSelectVenue(venueId);
            filterTabTitleView.updateVenueTag(venueFilterView.getSelectVenueSize() > 0);
        }
    }

    /**
     * Hands the calendar and pager to the presenter to refresh, then marks or unmarks the day tab;
     * a null calendar is passed on unchanged.
     */
    public void refreshFragmentByFilterCalendar(CalendarEn calendarEn) {
        // found is true only for a non-null calendar with at least one date; it marks the day tab
        // as filtered.
        boolean found = calendarEn != null && calendarEn.getDates().size() > 0;
        presenter.refreshFragmentByFilterCalendar(calendarEn, viewPager);
        filterTabTitleView.setDayFilterTitle(found);
    }

    public void refreshFragmentByNavigateRouter(CalendarEn calendarEn, int showTypeCode, String sorting) {
        // The presenter turns the sorting string into a position. The sort is applied first, and a
        // failure there is only printed, so the route's calendar and show type are still applied.
        int realSortPosition = presenter.getSortingPosition(sorting);
        try {
            presenter.refreshFragmentByFilterTypeChanged(realSortPosition, viewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean found = calendarEn != null && calendarEn.getDates().size() > 0;
        presenter.refreshFragmentByNavigateRouter(calendarEn, showTypeCode);
        filterTabTitleView.setDayFilterTitle(found);
    }


    @Override
    public int getNMWFragmentID() {
        return ID_FRAGMENT;
    }

    @Override
    public void requestPermissionGPS() {
        // GPS starts only after the location permission is granted. A successful fix switches the
        // sort to position 3 and refreshes the pages, and a location failure does nothing.
        MFPermission.INSTANCE.requestLocation(getActivity(), isSuccess -> {
            if (isSuccess)
                MFMapHelper.Companion.getInstance().startGPSLocation(new MFMapHelper.OnLocationResultListener() {
                    @Override
                    public void onLocationSuccess(@Nullable String longitude, @Nullable String latitude) {
                        try {
                            presenter.refreshFragmentByFilterTypeChanged(3, viewPager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLocationFailure() {

                    }
                });
            // The permission callback hands null back to its caller as the lambda's return value.
            return null;
        });
    }

    @Override
    public void setSiteName(String siteName) {
        // Setting the site name also closes any open filter panel.
        siteNameView.setText(siteName);
        filterTabTitleView.dismissCurrentView();
    }

    @Override
    public void setCityVenue(List<FilterVenueEn> venueEn, Boolean isLoadMore, Boolean isInit) {
        // isLoadMore is unboxed here, so it must not be null; load-more results go to
        // loadMoreVenue, and all others go to updateVenue together with isInit.
        if (isLoadMore) {
            venueFilterView.loadMoreVenue(venueEn);
        } else {
            venueFilterView.updateVenue(venueEn, isInit);
        }
    }

    @Override
    public void scrollTop() {
        presenter.currentFragmentScrollTop();
    }

    @Override
    public void showFilterSortTextTv(String filterSortText, String sortType) {
        // The tab title is updated from sortType.
        filterTabTitleView.setSortFilter(sortType);
    }

    @Override
    public void setSearchConfig(List<ShowFilterTypes> showFilterTypes) {
        // Each call installs a fresh listener and then opens the type panel. Confirm refreshes the
        // pages with the chosen tags before closing; close only closes.
        typeFilterView.showFilter(showFilterTypes, new ShowFilterTypeView.TypeFilterListener() {

            @Override
            public void close() {
                filterTabTitleView.dismissCurrentView();
            }

            @Override
            public void confirmFilter(@NonNull ArrayList<ShowFilterType> selectTags) {
                presenter.refreshFragmentByFilterType(selectTags, viewPager);
                filterTabTitleView.dismissCurrentView();
            }
        });

        filterTabTitleView.setCurrentView(typeFilterView);
    }

    @Override
    public void setSearchPrice(ShowFilterPriceTagsEn showFilterPriceTagsEn) {
        priceFilterView.showFilter(showFilterPriceTagsEn, new ShowFilterPriceView.PriceFilterListener() {
            @Override
            public void confirmFilter(String minPrice, String maxPrice, String priceDesc) {
                // Both bounds empty counts as no price filter. For example min "" and max "500"
                // marks the tab and shows priceDesc, while "" and "" unmarks it with an empty
                // title; the presenter is refreshed in both cases.
                if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)) {
                    filterTabTitleView.setPriceFilterSelectStatus(false);
                    filterTabTitleView.setPriceFilterTitle("");
                } else {
                    filterTabTitleView.setPriceFilterSelectStatus(true);
                    filterTabTitleView.setPriceFilterTitle(priceDesc);
                }

                presenter.refreshFragmentByFilterPrice(minPrice, maxPrice, priceDesc, viewPager);
                filterTabTitleView.dismissCurrentView();
            }
        });

        filterTabTitleView.setCurrentView(priceFilterView);

    }

    @Override
    public void setSiteCity(List<FilterSiteEn> sites) {
        venueFilterView.initData(sites, new ShowFilterVenueView.VenueFilterListener() {

            @Override
            public void changeCite(@NonNull String cityId, boolean isInit) {
                // Changing city starts a fresh venue query with default BaseFilterParams, not a
                // load-more, and forwards isInit.
                BaseFilterParams baseFilterParams = new BaseFilterParams();
                nmwPresenter.getVenueList(baseFilterParams, cityId, false, isInit);
            }

            @Override
            public void confirmFilter(@NonNull List<FilterVenueEn> selectTags) {
                // The venue tab is marked only when at least one venue is confirmed; an empty list
                // unmarks it but still refreshes the pages.
                filterTabTitleView.setVenueFilterSelectStatus(selectTags.size() > 0);
                presenter.refreshFragmentByFilterVenue(selectTags, viewPager);
                filterTabTitleView.dismissCurrentView();
            }

            @Override
            public void loadMore(@Nullable BaseFilterParams baseFilterParams, @NonNull String cityId) {
                // Load more keeps the paging params the panel supplies and never marks the request
                // as initial.
                nmwPresenter.getVenueList(baseFilterParams, cityId, true, false);
            }
        });

        filterTabTitleView.setCurrentView(venueFilterView);
    }

    @Override
    public void showTopContentOrRefresh(boolean isScrollTopNow) {
        // Delegates to the presenter's scroll-top-or-refresh for the current page.
        nmwPresenter.currFragmentScrollTopOrRefresh();
    }

}

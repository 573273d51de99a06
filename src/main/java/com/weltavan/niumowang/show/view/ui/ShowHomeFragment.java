/*
 * Hosts the show home screen: a main ViewPager of show lists with a tab strip, a sub-category
 * pager kept in step with it, sort and date filter dialogs, a city picker entry and GPS location
 * start. The ShowHomePresenter made in createPresenter loads data and calls back through the
 * ShowHomeView methods to install adapters, the site name and filter labels, while user actions
 * here are forwarded to it together with the main pager. Two link listeners, one per pager, mirror
 * scrolling in both directions, and the sub-category side also refreshes the FilterPanel when it
 * settles. Page jumps are posted on a Handler with a 100 ms delay.
 */
package com.weltavan.niumowang.show.view.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chenenyu.router.Router;
import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.module.permission.MFPermission;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.adapter.ShowCategoryTagAdapter;
import com.weltavan.niumowang.app.base.MTLPagerFragment;
import com.weltavan.niumowang.app.common.IScrollTopOrRefreshView;
import com.weltavan.niumowang.app.entity.CalendarEn;
import com.weltavan.niumowang.app.helper.AMapHelper;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.app.util.SpUtils;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabLayout;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.common.helper.track.ShowHomeTrackImpl;
import com.weltavan.niumowang.show.presenter.ShowHomePresenter;
import com.weltavan.niumowang.show.presenter.adapter.SubCategoryPagerAdapter;
import com.weltavan.niumowang.show.view.ShowHomeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import kotlin.Unit;

public class ShowHomeFragment extends MTLPagerFragment<ShowHomePresenter> implements ShowHomeView, IScrollTopOrRefreshView {
    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SHOW_LIST;
    }

    /**
     * Same object createPresenter returns, kept in a typed field so listeners in this package can
     * reach it.
     */
    ShowHomePresenter presenter;
    public static final String TAG = "ShowHomeFragment";
    public static final int ID_FRAGMENT = 3002;

    ViewPager pager;
    SmartTabLayout tabLayout;
    View filterLayout;
    TextView siteNameText;
    TextView filterDayText;
    TextView filterSortText;
    View topLayout;
    final MTLogger logger = MTLogger.getLogger();
    public static final int LOWEST_DISTANCE_POSITION = 3;

    /**
     * Both dialogs are built on their first tap and then reused, so the sort fragment keeps the
     * sort data and the calendar dialog the CalendarEn read at that first tap.
     */
    private ShowSortFragment sortFragment;
    private ShowCalendarDialog calendarDialog;
    private View sortPoint;
    private FilterPanel filterPanel;
    private View subCategoryLayout;
    /**
     * Package-visible so CategoryPageSyncListener can check its adapter.
     */
    ViewPager subCategoryPager;


    @Override
    protected ShowHomePresenter createPresenter() {
        presenter = new ShowHomePresenter(this);
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.show_fragment_home_ui;
    }

    @Override
    public void initData() {
        logger.debug(TAG, "initData");
        presenter.loadingData();
    }

    @Override
    public void initView() {
        subCategoryLayout = findViewById(R.id.subCategoryFl);
        subCategoryPager = (ViewPager) findViewById(R.id.subCategoryVp);
        // FilterPanel works on the sub-category container found just above.
        filterPanel = new FilterPanel(subCategoryLayout);
        filterDayText = (TextView) findViewById(R.id.showFilterDayText);
        filterSortText = (TextView) findViewById(R.id.showFilterSortText);
        topLayout = findViewById(R.id.main_top_layout);
        siteNameText = (TextView) findViewById(R.id.where);
        pager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (SmartTabLayout) findViewById(R.id.tab);
        sortPoint = findViewById(R.id.showSortPoint);
        findViewById(R.id.showCategoryIv).setOnClickListener(v -> {
            ShowCategoryActivity.toShowCategoryActivity(activity, 100, presenter.getSiteCityId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The sort tip dot stays visible while the stored showHomeMainSortTips flag is true, which
        // is also its value when unset; tapping the sort button writes false, so it stays hidden
        // afterwards.
        if (SpUtils.getSettingBoolean(NMWAppHelper.getContext(), "showHomeMainSortTips", true)) {
            sortPoint.setVisibility(View.VISIBLE);
        }
        // The main pager moves the sub-category pager; the next line installs the reverse link, so
        // a drag on either one scrolls the other.
        pager.addOnPageChangeListener(new BaseLinkPageChangeListener(pager, subCategoryPager));
        subCategoryPager.addOnPageChangeListener(new CategoryPageSyncListener(this, subCategoryPager, pager));
        filterLayout = findViewById(R.id.filter_layout);
        findViewById(R.id.searchLayout).setOnClickListener(v -> {
            presenter.toSearch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        siteNameText.setOnClickListener(v -> {
            Router.build("city_chose").go(getContext());
            ShowHomeTrackImpl.INSTANCE.clickCityChange();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Pads the top of main_content by the platform status_bar_height dimension so the
            // content starts below the status bar.
            int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = getContext().getResources().getDimensionPixelSize(resourceId);
            View mTitleView = findViewById(R.id.main_content);
            mTitleView.setPadding(mTitleView.getPaddingLeft(), height, mTitleView.getPaddingRight(), mTitleView.getPaddingBottom());
        }
        findViewById(R.id.showFilterSort).setOnClickListener(view -> {
            SpUtils.setSettingBoolean(NMWAppHelper.getContext(), "showHomeMainSortTips", false);
            sortPoint.setVisibility(View.GONE);
            ShowTrackHelper.trackClickFilterBtn("按热度", "sort");
            if (sortFragment == null) {
                // Each sort choice arrives as a type code and refreshes the lists on the main
                // pager; exceptions are printed rather than passed on.
                sortFragment = ShowSortFragment.getInstance(presenter.getFilterSortData()).setOnFilterSortListener(type -> {
                    try {
                        presenter.refreshFragmentByFilterTypeChanged(type, pager);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
            }
            if (sortFragment.isAdded()) {
                getFragmentManager().beginTransaction().remove(sortFragment).commit();
            }
            if (!sortFragment.isAdded()) {
                sortFragment.show(getFragmentManager());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        findViewById(R.id.showFilterDay).setOnClickListener(v -> {
            if (calendarDialog == null) {
                // A picked date goes through refreshFragmentByFilterCalendar, so the day label
                // changes together with the lists.
                calendarDialog = ShowCalendarDialog.newInstance(presenter.getCalendarEn()).setOnFilterDateListener(calendarEn -> refreshFragmentByFilterCalendar(calendarEn));
            }
            // Nothing is shown or tracked while the fragment has no FragmentManager, yet the click
            // is still reported to SensorsData below.
            if (calendarDialog != null && getFragmentManager() != null) {
                if (calendarDialog.isAdded()) {
                    getFragmentManager().beginTransaction().remove(calendarDialog).commit();
                }
                if (!calendarDialog.isAdded()) {
                    calendarDialog.show(getFragmentManager());
                }
                ShowTrackHelper.trackClickFilterBtn("全部时间", "time");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // With GPS permission already granted, location starts with no listener; the
        // refresh-on-fix listener is registered only on the permission request path.
        if (MFPermission.INSTANCE.isPermissionGPSGranted(getContext())) {
            try {
                AMapHelper.getInstance().startGpsLocation(null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    public void refreshFragmentByFilterCalendar(CalendarEn calendarEn) {
        // Refreshes the lists on the main pager for the chosen date, then shows that date's filter
        // name on the day button.
        presenter.refreshFragmentByFilterCalendar(calendarEn, pager);
        filterDayText.setText(ShowCalendarDialog.getFilterName(calendarEn));
    }

    public void refreshFragmentByNavigateRouter(CalendarEn calendarEn, int showType, String subCategory) {
        // Date, show type and sub-category go to the presenter together; unlike the calendar path,
        // no pager is passed.
        presenter.refreshFragmentByNavigateRouter(calendarEn, showType, subCategory);
        filterDayText.setText(ShowCalendarDialog.getFilterName(calendarEn));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is used both by the category picker and by toSystemSettingActivity;
        // only RESULT_OK with data moves the pager, to categoryIndex, or to page 0 when that extra
        // is missing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            setCurrentFragment(data.getIntExtra("categoryIndex", 0));
        }
    }

    @Override
    public void onDestroy() {
        // Location is torn down before the base fragment runs its own destroy work.
        AMapHelper.getInstance().destroyLocation();
        super.onDestroy();
    }

    @Override
    protected void onResumeLoadingView() {
        // Returns early when detached, since the steps below need getContext and getActivity.
        if (!isAdded()) return;
        logger.debug(TAG, "onResumeLoadingView");
        // Runs only while this fragment is the top one displayed: status bar style first, another
        // location start if permitted, then the presenter's resume loading.
        if (isTopFragmentDisplay()) {
            logger.debug(TAG, "onResumeLoadingView start");
            NMWViewHelper.updateStatusBarStyleWithTopTransparent(getActivity(), 18, false);
            if (MFPermission.INSTANCE.isPermissionGPSGranted(getContext())) {
                try {
                    AMapHelper.getInstance().startGpsLocation(null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            nmwPresenter.onResumeLoadingView();
        }
    }

    /**
     * Registers LocationRefreshListener so a successful fix refreshes the lists; it returns null
     * for its Kotlin Unit type.
     */
    private Unit startGpsLocation2(Boolean isCallPermission) {
        try {
            AMapHelper.getInstance().startGpsLocation(new LocationRefreshListener(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void setCurrentFragment(int position) {
        if (logger.enableDebugged()) {
            LogUtils.d(TAG, "setCurrentFragment:" + position);
        }
        // The jump runs 100 ms later on the handler's thread, so getCurrentItem read right after
        // this call still reports the old page; being unanimated, it lets the idle branch of
        // onPageSelected bring the sub-category pager along.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pager.setCurrentItem(position, false);
            }
        }, 100);
    }


    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed it.
     */
    Handler handler = new Handler();


    public void setCurrentShowType(int showType, String subCategory) {
        // Logs only when debug logging is enabled, then leaves the page choice to the presenter.
        if (logger.enableDebugged()) {
            LogUtils.d(TAG, "setCurrentShowType:" + showType);
        }
        presenter.setCurrentShowType(showType, subCategory);
    }

    @Override
    public int getNMWFragmentID() {
        return ID_FRAGMENT;
    }

    /**
     * Keeps the second pager in step with the pager this listener is attached to.
     */
    public class BaseLinkPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Last state passed to onPageScrollStateChanged; the scroll and select callbacks and the
         * subclass read it to tell a moving pager from a settled one.
         */
        public int mScrollState = ViewPager.SCROLL_STATE_IDLE;
        /**
         * Shadows the fragment field of the same name: this is whichever pager gets moved, which
         * for the sub-category listener is the main pager.
         */
        private ViewPager subCategoryPager;
        private ViewPager mainPager;

        /**
         * First argument is the pager that is followed, second the pager that gets moved, whatever
         * the parameter names say.
         */
        public BaseLinkPageChangeListener(ViewPager mainPager, ViewPager mSubCategoryVp) {
            this.subCategoryPager = mSubCategoryVp;
            this.mainPager = mainPager;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;
            LogUtils.i(TAG, "onPageScrollStateChanged->state=" + state);
            // scrollTo in onPageScrolled shifts content without selecting a page, so once motion
            // stops the moved pager is snapped, unanimated, to the followed pager's index.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                subCategoryPager.setCurrentItem(mainPager.getCurrentItem(), false);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            boolean isCurPosition = pager.getCurrentItem() == position;
            LogUtils.i(TAG, "onPageScrolled->position=" + position + "->positionOffset=" + positionOffset +
                    "->positionOffsetPixels=" + positionOffsetPixels + "=>mScrollState=" + mScrollState +
                    "->isCurPosition=" + isCurPosition + "->mSubCategoryVp.getScrollX()=" + mainPager.getScrollX());
            // While settled, offsets come from programmatic page changes, which onPageSelected
            // already handles.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                return;
            }
            // During a drag or settle the moved pager copies the followed pager's horizontal
            // scroll position, so both travel together.
            subCategoryPager.scrollTo(mainPager.getScrollX(), 0);
        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.i(TAG, "onPageSelected->position=" + position);
            // An unanimated setCurrentItem selects a page without leaving the idle state, so this
            // branch mirrors programmatic jumps; the echo from the other listener stops because
            // the index already matches.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                subCategoryPager.setCurrentItem(mainPager.getCurrentItem(), false);
            }
        }
    }


    @Override
    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        // The tab strip is bound after the adapter is set, so it builds its tabs from that
        // adapter.
        tabLayout.setViewPager(pager);
    }

    @Override
    public void setFilterAdapter(BaseAdapter adapter) {
    }

    @Override
    public void setSiteName(String siteName) {
        siteNameText.setText(siteName);
    }

    @Override
    public void showTopContentOrRefresh(boolean isRefresh) {
        nmwPresenter.currFragmentScrollTopOrRefresh();
    }

    @Override
    public void scrollTop() {
        presenter.currentFragmentScrollTop();
    }

    @Override
    public void showFilterSortTextTv(String textValue) {
        filterSortText.setText(textValue);
    }

    @Override
    public void toSystemSettingActivity() {
        // Opens this app's system details page under request code 100, the same code
        // onActivityResult checks for the category picker.
        Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        startActivityForResult(intent, 100);
    }

    /**
     * Enables the filter panel only when the current sub-category page has a RecyclerView whose
     * adapter is a ShowCategoryTagAdapter with a real data count above 0; every other case reports
     * false. The pager adapter is cast and used without a null check, so callers must make sure it
     * is set.
     */
    void updateSubCategoryState() {
        PagerAdapter adapter = subCategoryPager.getAdapter();
        RecyclerView recyclerView = ((SubCategoryPagerAdapter) adapter).getCurRecyclerView(subCategoryPager.getCurrentItem());
        if (recyclerView == null) {
            filterPanel.onPageChange(false);
            return;
        }

        RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
        if (!(adapter2 instanceof ShowCategoryTagAdapter)) {
            filterPanel.onPageChange(false);
            return;
        }

        filterPanel.onPageChange(((ShowCategoryTagAdapter) adapter2).getRealDataCount() > 0);
    }

    @Override
    public void initShowCategoryAdapter(SubCategoryPagerAdapter adapter) {
        subCategoryPager.setAdapter(adapter);
        // The state update waits for FilterPanel to finish measuring, so onPageChange runs once
        // its height is known.
        filterPanel.measureHeight(new FilterPanel.MeasureCompleteListener() {
            @Override
            public void onMeasureComplete() {
                updateSubCategoryState();
            }
        });
    }

    @Override
    public void selectSubCategory(int position, String subCategory) {
        SubCategoryPagerAdapter adapter = (SubCategoryPagerAdapter) subCategoryPager.getAdapter();
        // No-op until initShowCategoryAdapter has installed the adapter.
        if (adapter == null) return;
        adapter.setSubCategorySelectTag(position, subCategory);
    }

    @Override
    public void setCurrentFragment(int position, String subCategory) {
        if (logger.enableDebugged()) {
            LogUtils.d(TAG, "setCurrentFragment:" + position);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pager.setCurrentItem(position, false);
            }
        }, 100);
        // Runs at once, before the delayed pager jump above takes effect.
        selectSubCategory(position, subCategory);
    }

    @Override
    public void requestPermissionGPS() {
        // The permission callback is routed into onLocationPermissionResult, which starts location
        // with the refresh listener.
        MFPermission.INSTANCE.requestLocation(getActivity(), granted -> onLocationPermissionResult(granted));
    }

    public Unit onLocationPermissionResult(Boolean granted) {
        startGpsLocation2(granted);
        return null;
    }

    @Override
    public void init() { }
}

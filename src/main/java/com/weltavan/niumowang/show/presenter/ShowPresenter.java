/*
 * Presents one list of shows with an optional banner row, driven by a ShowFilterParam that
 * newFragment or newVisibleFragment packs into fragment arguments and init reads back. loadingData
 * hands that filter to the model, and initHandleData builds the adapter from the first data. Both
 * refresh methods merge the static global filter, and optionally a marketing tag, into the filter
 * and reload from offset zero only when something changed. A site change tells the model and then
 * reloads.
 */
package com.weltavan.niumowang.show.presenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chenenyu.router.IRouter;
import com.chenenyu.router.Router;
import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.android.common.annotation.DoNotStrip;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.adapter.HomeMainViewHolder;
import com.weltavan.niumowang.app.adapter.HomeMultiHolderCreate;
import com.weltavan.niumowang.app.adapter.homeHolder.ShowBannerHolder;
import com.weltavan.niumowang.app.adapter.homeHolder.ShowHolder;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.base.NMWBothRefreshPresenter;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.site.SiteChangedHelper;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;
import com.weltavan.niumowang.home.helper.HomeTrackHelper;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.contract.ShowModel;
import com.weltavan.niumowang.app.entity.ShowTypeEnum;
import com.weltavan.niumowang.show.entity.internal.CommonShow;
import com.weltavan.niumowang.show.entity.internal.ShowFilterParam;
import com.weltavan.niumowang.show.helper.ShowBannerHelper;
import com.weltavan.niumowang.show.helper.ShowHelper;
import com.weltavan.niumowang.show.model.impl.ShowModelImpl;
import com.weltavan.niumowang.show.presenter.adapter.ShowAdapter;
import com.weltavan.niumowang.show.presenter.viewholder.NoShowResultViewHolder;
import com.weltavan.niumowang.show.view.ShowView;
import com.weltavan.niumowang.show.view.ui.ShowFragment;

import java.util.List;

@DoNotStrip
public class ShowPresenter extends NMWBothRefreshPresenter<ShowView, ShowModel, ShowEn> {

    public static final String TAG = "ShowPresenter";
    MTLogger logger = MTLogger.getLogger();
    /**
     * Starts as an empty filter so loading works without init; init replaces it when the arguments
     * carry one.
     */
    ShowFilterParam filterParam = new ShowFilterParam();
    SiteChangedHelper siteChangedHelper;
    private ShowAdapter showAdapter;
    /**
     * False until init reads the arguments, where a missing value defaults it to true.
     */
    private boolean showBanner;
    private int bannerPadding;
    private  int listPaddingTb;

    /**
     * The site listener tells the model about the change first, then calls the base reload.
     */
    public ShowPresenter(ShowView showView) {
        super(showView, new ShowModelImpl(showView.getContext()));
        siteChangedHelper = new SiteChangedHelper(TAG);
        siteChangedHelper.setOnChangedListener(new SiteChangedHelper.OnChangedListener() {
            @Override
            public void onChanged(SiteEn changedSite) {
                model.siteChanged();
                refreshLoadingData();
            }
        });
        // Dimensions are read once here; the int cast drops any fraction, so 12.5 pixels becomes
        // 12.
        bannerPadding = (int) NMWAppHelper.getContext().getResources().getDimension(R.dimen.MTLDiscoveryWindowPadding);
        listPaddingTb = (int) NMWAppHelper.getContext().getResources().getDimension(R.dimen.home_layout_helper_margin_tb);

    }

    /**
     * Falls back to the fixed list title when the filter has no common show; a common show with a
     * null title yields null, and an exception while reading is logged and the current title
     * returned.
     */
    private String getShowTitle() {
        String title = "演出列表";
        try {
            CommonShow commonShow = filterParam.commonShow;
            if (commonShow != null) {
                title = commonShow.title;
            }
        } catch (Exception e) {
            logger.error(TAG, "", e);
        }
        return title;
    }

    /**
     * Only the filter is stored, so init leaves showBanner at its true default and does not switch
     * the view to always visible.
     */
    public static ShowFragment newFragment(ShowFilterParam showFilterParam) {
        ShowFragment showFragment = new ShowFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_venue_value", showFilterParam);
        showFragment.setArguments(bundle);
        return showFragment;
    }

    /**
     * isVisibleAlways true makes init call visibleAlway on the view.
     */
    public static ShowFragment newVisibleFragment(ShowFilterParam showFilterParam, boolean showBanner) {
        ShowFragment showFragment = new ShowFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_venue_value", showFilterParam);
        bundle.putBoolean("isShowBanner", showBanner);
        bundle.putBoolean("isVisibleAlways", true);
        showFragment.setArguments(bundle);
        return showFragment;
    }

    @Override
    protected NoResultViewHolder createNoResultViewHolder() {
        return NoShowResultViewHolder.createViewHolder(uiView.getContext(), 256);
    }

    @Override
    public BaseBothEndRecyclerViewAdapter getBaseBothEndRecyclerViewAdapter() {
        return showAdapter;
    }

    @Override
    public BaseFilterParams getBaseFilterParams() {
        return filterParam;
    }

    /**
     * List data is read back from the model rather than kept here.
     */
    @Override
    public BaseListEn getBaseListEn() {
        return model.getShowListEn();
    }

    public int getShowType() {
        return filterParam.type;
    }

    public void init(Bundle bundle) {
        // Null arguments keep every default, including showBanner false.
        if (bundle == null) return;

        showBanner = bundle.getBoolean("isShowBanner", true);

        // A non-null value under the key becomes the filter; an absent key keeps the current one.
        if (bundle.getSerializable("key_venue_value") != null && (filterParam = (ShowFilterParam) bundle.getSerializable("key_venue_value")) == null) {
            filterParam = new ShowFilterParam();
        }
        if (bundle.getBoolean("isVisibleAlways")) {
            uiView.visibleAlway();
        }
    }


    /**
     * Runs with the first loaded data: clears the refreshing state and builds a new adapter whose
     * factory makes show rows for view type 29 and banner rows for 9; any other type yields null.
     */
    @Override
    protected void initHandleData(BaseListEn<ShowEn> datas) {
        updateRefreshingStatus(false);
        showAdapter = new ShowAdapter(uiView.getContext(), LayoutInflater.from(uiView.getContext()), new HomeMultiHolderCreate() {
            @Override
            public HomeMainViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
                HomeMainViewHolder viewHolder = null;
                switch (viewType) {
                    case 29:
                        viewHolder = new ShowHolder(layoutInflater, viewGroup).setOnItemClickListener(new ShowHolder.OnItemClickListener() {
                            @Override
                            public void onItemClick(ShowEn show) {
                                // The entrance is tracked with the common show title, or an empty
                                // string without one.
                                ShowTrackHelper.trackShowListShowEntrance(uiView.getContext(), filterParam.commonShow != null ? filterParam.commonShow.title : "");
                                ShowTrackHelper.trackClickMarketShow(uiView.getContext(), show, filterParam.commonShow);
                                IRouter showDetailRouterBuilder = Router.build("show_detail");
                                // Only exactly one selected date is passed on as userChoseDate;
                                // none or several pass nothing.
                                List<YearMonthDay> dateStrings = ShowHelper.showGlobalFilterEn.yearMonthDays;
                                if (dateStrings != null && dateStrings.size() == 1) {
                                    showDetailRouterBuilder.with("userChoseDate", ShowHelper.showGlobalFilterEn.yearMonthDays.get(0));
                                }
                                showDetailRouterBuilder.with("fromWebUrl", MTLScreenTrackEnum.SHOW_LIST.getScreenName());
                                showDetailRouterBuilder.with("showOID", show.getShowOID());
                                showDetailRouterBuilder.with("show:show", show);
                                showDetailRouterBuilder.go(getContext());
                            }
                        });
                        // Horizontal padding comes from the banner dimension, vertical from the
                        // list margin.
                        viewHolder.setPaddings(bannerPadding, listPaddingTb, bannerPadding, listPaddingTb);
                        break;
                    case 9:
                        viewHolder = new ShowBannerHolder(layoutInflater, viewGroup).setBannerCallback(new ShowBannerHolder.BannerCallback() {
                            @Override
                            public void onBannerClick(BannerEn bannerEn) {
                                // Click and display both set the source page on the banner before
                                // tracking it.
                                bannerEn.setFromPage(MTLScreenTrackEnum.SHOW_LIST.getScreenUrl());
                                ShowTrackHelper.registerShowEntranceProperties(NMWAppHelper.getContext(), getShowTitle(), bannerEn);
                                NMWAppTrackHelper.trackClickBanner(NMWAppHelper.getContext(), bannerEn);
                                ShowBannerHelper.open(uiView.getContext(), filterParam.commonShow, bannerEn);
                            }

                            @Override
                            public void onBannerShow(BannerEn bannerEn) {
                                bannerEn.setFromPage(MTLScreenTrackEnum.SHOW_LIST.getScreenUrl());
                                HomeTrackHelper.trackDisplayBanner(bannerEn);
                            }
                        });
                        break;
                }
                return viewHolder;
            }
        });

        // Banner data comes from the model for this list's show type; the showBanner flag from
        // init and the home flag go to the adapter with the rows.
        showAdapter.setData(showBanner, model.getShowBannerEn(getShowType()), datas.data, filterParam.isFromShowHome());
        setRecycleViewAdapter(showAdapter, true);
    }


    @Override
    public void loadingData() {
        // Passes the filter as it stands, offset included, so callers set the offset before
        // calling.
        model.loadingShows(filterParam, createResponseListener());
    }

    @Override
    public void onDestory() {
        // The site helper is torn down before the base presenter's cleanup.
        siteChangedHelper.onDestroy();
        super.onDestory();
    }

    @Override
    public void onPause() {
        // Pause and resume only forward to the site helper.
        siteChangedHelper.onPause();
    }

    @Override
    public void onResume() {
        siteChangedHelper.onResume();
    }

    /**
     * Reloads only if the global filter or the tag changed the params. Both are always applied,
     * so the tag is applied even when the global filter already changed something.
     */
    public void refresh(String filterTag) {
        if (filterParam == null) filterParam = new ShowFilterParam();
        if (filterParam.refreshFilterByGlobleFilter(ShowHelper.showGlobalFilterEn) | filterParam.refreshFilterByMarketTagId(filterTag)) {
            // Resetting the offset restarts paging; the refreshing state is shown only if the
            // offset reads zero afterwards, then the list reloads.
            filterParam.resetOffset();
            if (filterParam.offsetEqualsZero()) updateRefreshingStatus(true);
            loadingData();
        }
    }

    /**
     * Global filter only: the list reloads just when merging the shared filter changed the params.
     */
    public void refresh() {
        if (filterParam == null) filterParam = new ShowFilterParam();
        if (filterParam.refreshFilterByGlobleFilter(ShowHelper.showGlobalFilterEn)) {
            filterParam.resetOffset();
            if (filterParam.offsetEqualsZero()) updateRefreshingStatus(true);
            loadingData();
        }
    }
}

/*
 * Loads shows that match a filter and builds the list adapter for ShowFragment. The filter state
 * is split between this presenter's ShowFilterParam and the shared global filter in ShowHelper.
 * Refreshes copy the global filter into the params and reload only when something changed.
 * Removing a filter chip edits the global filter first, then re-syncs and reloads. A site change
 * reported through SiteChangedHelper resets the model and triggers a full reload. The helper
 * follows the pause, resume and destroy callbacks forwarded here. Every load goes through the
 * model with a response listener from the base presenter, and initHandleData() builds a fresh
 * adapter from the first page.
 */
package com.weltavan.niumowang.show.tabshow.vm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chenenyu.router.IRouter;
import com.chenenyu.router.Router;
import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.android.common.annotation.DoNotStrip;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.adapter.HomeMainViewHolder;
import com.weltavan.niumowang.app.adapter.HomeMultiHolderCreate;
import com.weltavan.niumowang.app.adapter.homeHolder.MainListShowHolder;
import com.weltavan.niumowang.app.adapter.homeHolder.ShowBannerHolder;
import com.weltavan.niumowang.app.adapter.homeHolder.ShowFilterResultHolder;
import com.weltavan.niumowang.app.adapter.homeHolder.ShowFooterHolder;
import com.weltavan.niumowang.app.adapter.homeHolder.ShowHolder;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.base.NMWBothRefreshPresenter;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.FilterVenueEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowFilterType;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.entity.internal.FilterSimpleInfoEn;
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterTagEn;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.site.SiteChangedHelper;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.app.track.NMWAppTrackHelper;
import com.weltavan.niumowang.home.helper.HomeTrackHelper;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.common.helper.track.ShowPageTracker;
import com.weltavan.niumowang.show.entity.base.ShowTypeEnum;
import com.weltavan.niumowang.show.entity.internal.ShowFilterParam;
import com.weltavan.niumowang.show.helper.ShowBannerHelper;
import com.weltavan.niumowang.show.contract.ShowModel;
import com.weltavan.niumowang.show.helper.ShowHelper;
import com.weltavan.niumowang.show.model.impl.ShowModelImpl;
import com.weltavan.niumowang.show.view.ShowView;
import com.weltavan.niumowang.show.presenter.adapter.ShowAdapter;
import com.weltavan.niumowang.show.presenter.viewholder.NoShowResultViewHolder;
import com.weltavan.niumowang.show.presenter.viewholder.ShowFilterEmptyResultHolder;
import com.weltavan.niumowang.show.tabshow.ShowFragment;
import com.weltavan.niumowang.show.view.event.FilterTagChangeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

@DoNotStrip
public class ShowPresenter extends NMWBothRefreshPresenter<ShowView, ShowModel, ShowEn> {

    MTLogger logger = MTLogger.getLogger();
    private ShowAdapter adapter;
    /**
     * Starts as an empty filter and is replaced by the serialized param from the arguments in
     * init().
     */
    private ShowFilterParam filterParams = new ShowFilterParam();
    private SiteChangedHelper siteChangedHelper = new SiteChangedHelper("ShowPresenter");
    /**
     * Stays false when init() receives no bundle, and is true by default when a bundle lacks the
     * key.
     */
    private boolean showBanner;
    private int verticalPadding;//上下间距
    private int horizontalPadding;//左右间距

    public ShowPresenter(ShowView uiView) {
        super(uiView, new ShowModelImpl(uiView.getContext()));
        // On a site change the model's site state is updated before the full reload, so the reload
        // queries the new site.
        siteChangedHelper.setOnChangedListener(new SiteChangedHelper.OnChangedListener() {
            @Override
            public void onChanged(SiteEn siteEn) {
                model.siteChanged();
                refreshLoadingData();
            }
        });
        // Both paddings read the same dimension, so the show holders get equal spacing on all four
        // sides.
        horizontalPadding = (int)NMWAppHelper.getContext().getResources().getDimension(R.dimen.activity_vertical_margin);
        verticalPadding = (int)NMWAppHelper.getContext().getResources().getDimension(R.dimen.activity_vertical_margin);
    }

    /**
     * Stores the filter param under the key that init() reads back. Without it the presenter keeps
     * an empty filter.
     */
    public static ShowFragment newFragment(ShowFilterParam filterParamEn) {
        ShowFragment fragment = new ShowFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_venue_value", filterParamEn);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ShowFilterType removeTag(String showTagID) {
        // Finds the first global tag with the given id, removes it and returns it, or returns null
        // when no tag matches. A price tag also clears the global price range.
        for (ShowFilterType tag : ShowHelper.showGlobalFilterEn.tags) {
            if (tag.getTagId().equals(showTagID)) {
                if (tag.isPrice()) {
                    ShowHelper.clearPrice();
                }
                // Returning right after the removal stops the loop before it advances over the
                // modified list, which would otherwise fail.
                ShowHelper.showGlobalFilterEn.tags.remove(tag);
                return tag;
            }
        }
        return null;
    }

    /**
     * Works like removeTag for the global venue list, and returns the removed venue or null.
     */
    private FilterVenueEn removeVenue(String venueId) {
        for (FilterVenueEn v : ShowHelper.showGlobalFilterEn.venues) {
            if (v.getVenueId().equals(venueId)) {
                ShowHelper.showGlobalFilterEn.venues.remove(v);
                return v;
            }
        }
        return null;
    }

    public int getShowType() {
        return filterParams.type;
    }

    @Override
    public BaseFilterParams getBaseFilterParams(){
        return filterParams;
    }

    public ShowFilterParam getShowFilterParams() {
        return filterParams;
    }

    @Override
    public BaseListEn getBaseListEn() {
        return model.getShowListEn();
    }

    /**
     * Uses the common show's title when one is set, and otherwise falls back to a fixed default.
     * Any exception is logged and the default returned.
     */
    private String getListTitle() {
        String title = "演出列表";
        try {
            if (filterParams.commonShow != null) {
                title = filterParams.commonShow.title;
            }
        } catch (Exception e) {
            logger.error("ShowPresenter", "", e);
        }
        return title;
    }

    /**
     * Clears every global filter part and copies the now-empty filter into the params. It then
     * posts a FilterTagChangeEvent with an empty id so listeners drop their selections. It does
     * not load anything by itself.
     */
    public void handleDeleteAll() {
        ShowHelper.clearTags();
        ShowHelper.clearVenues();
        ShowHelper.clearPrice();
        filterParams.refreshFilterByGlobleFilter(ShowHelper.showGlobalFilterEn);
        EventBus.getDefault().post(new FilterTagChangeEvent("", true, true));
    }

    public void init(Bundle bundle) {
        // Without a bundle, the default filter and showBanner=false remain.
        if (bundle == null) {
            return;
        }
        showBanner = bundle.getBoolean("isShowBanner", true);

        // Only a present serialized param replaces the default, so an absent key keeps the empty
        // filter.
        if (bundle.getSerializable("key_venue_value") != null) {
            filterParams = (ShowFilterParam) bundle.getSerializable("key_venue_value");
            if (filterParams == null) {
                filterParams = new ShowFilterParam();
            }
        }

        if(bundle.getBoolean("isVisibleAlways")) {
            uiView.visibleAlway();
        }
    }

    @Override
    public void onDestory() {
        // Releases the site listener before the base presenter tears down.
        siteChangedHelper.onDestroy();
        super.onDestory();
    }

    @Override
    public void onPause() {
        siteChangedHelper.onPause();
    }

    @Override
    public void onResume() {
        siteChangedHelper.onResume();
    }

    public void refresh(String filterText) {
        if (filterParams == null) {
            filterParams = new ShowFilterParam();
        }
        // Both checks always run, so the market tag is applied even when the global filter
        // changed. Nothing is loaded when neither check reports a change.
        if (filterParams.refreshFilterByGlobleFilter(ShowHelper.showGlobalFilterEn) | filterParams.refreshFilterByMarketTagId(filterText)) {
            // A changed filter restarts from the first page. The refreshing indicator is shown
            // only when the offset really is zero after the reset.
            filterParams.resetOffset();
            if (filterParams.offsetEqualsZero()) {
                updateRefreshingStatus(true);
            }
            loadingData();
        }
    }

    public void refresh() {
        if (filterParams == null) {
            filterParams = new ShowFilterParam();
        }
        // Reloads only when the global filter differs from the params. Otherwise the current list
        // stays untouched.
        if (filterParams.refreshFilterByGlobleFilter(ShowHelper.showGlobalFilterEn)) {
            filterParams.resetOffset();
            if (filterParams.offsetEqualsZero()) {
                updateRefreshingStatus(true);
            }
            loadingData();
        }
    }

    @Override
    protected NoResultViewHolder createNoResultViewHolder() {
        // The true argument is passed through to the global filter's summary of active venue and
        // type entries, which feeds the chips of the empty-result holder.
        FilterSimpleInfoEn simpleInfoEn = ShowHelper.showGlobalFilterEn.getVenueAndTypeFilterEnList(true);
        // The chip-based empty view is used only for lists opened from the show home and only when
        // some filter entry is active. Everything else gets the generic no-result holder.
        if (this.filterParams.isFromShowHome() && !simpleInfoEn.infoList.isEmpty()) {
            return ShowFilterEmptyResultHolder.Companion.createViewHolder(uiView.getContext(), simpleInfoEn, new ShowFilterResultHolder.FilterCallback() {
                @Override
                public void delAll() {
                    resetAndReload();
                }

                @Override
                public void delItem(@NonNull FilterTagEn filterTagEn) {
                    removeFilterItem(filterTagEn);
                }
            });
        } else {
            return NoShowResultViewHolder.createViewHolder(uiView.getContext(), 0x0100);
        }
    }

    @Override
    public BaseBothEndRecyclerViewAdapter getBaseBothEndRecyclerViewAdapter() {
        return adapter;
    }

    @Override
    protected void initHandleData(BaseListEn<ShowEn> data) {
        // Runs on the first page of data. It hides the refreshing indicator and replaces any
        // earlier adapter with a new one.
        updateRefreshingStatus(false);
        adapter = new ShowAdapter(uiView.getContext(), LayoutInflater.from(uiView.getContext()), new HomeMultiHolderCreate() {
            @Override
            public HomeMainViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
                HomeMainViewHolder holder = null;
                // Maps each view type to its holder. An unmatched type yields a null holder.
                switch (viewType) {
                    case 9:
                        holder = new ShowBannerHolder(inflater, parent).setBannerCallback(new ShowBannerHolder.BannerCallback() {
                            @Override
                            public void onBannerClick(BannerEn banner) {
                                banner.setFromPage(MTLScreenTrackEnum.SHOW_LIST.getScreenUrl());
                                ShowTrackHelper.registerShowEntranceProperties(NMWAppHelper.getContext(), getListTitle(), banner);
                                NMWAppTrackHelper.trackClickBanner(NMWAppHelper.getContext(), banner);
                                ShowBannerHelper.open(uiView.getContext(),filterParams.commonShow, banner);
                            }

                            @Override
                            public void onBannerShow(BannerEn banner) {
                                banner.setFromPage(MTLScreenTrackEnum.SHOW_LIST.getScreenUrl());
                                HomeTrackHelper.trackDisplayBanner(banner);
                            }
                        });
                        break;
                    case 39:
                        holder = new MainListShowHolder(inflater, parent, filterParams.type).setOnItemClickListener(new MainListShowHolder.OnItemClickListener() {
                            @Override
                            public void onItemClick(ShowEn showEn) {
                                ShowTrackHelper.trackShowListShowEntrance(uiView.getContext(), filterParams.commonShow, ShowTypeEnum.getShowTypeEnum(filterParams.type));
                                ShowTrackHelper.trackClickMarketShow(uiView.getContext(), showEn, filterParams.commonShow);
                                IRouter showRouter = Router.build("show_detail");
                                List<YearMonthDay> yearMonthDayList = ShowHelper.showGlobalFilterEn.yearMonthDays;
                                // A date is passed to the detail page only when exactly one date
                                // is selected in the global filter. With none or several dates,
                                // only the show id is sent.
                                if(yearMonthDayList!=null&&yearMonthDayList.size() == 1) {
                                    showRouter.with("userChoseDate", ShowHelper.showGlobalFilterEn.yearMonthDays.get(0));
                                }
                                showRouter.with("showOID", showEn.getShowOID());
                                showRouter.go(getContext());
                                // This item type also records the click with the page tracker,
                                // which the type 29 handler does not.
                                ShowPageTracker.INSTANCE.clickShow(showEn, filterParams);
                            }
                        });
                        holder.setPaddings(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                        break;
                    case 29:
                        holder = new ShowHolder(inflater, parent).setOnItemClickListener(new ShowHolder.OnItemClickListener() {
                            @Override
                            public void onItemClick(ShowEn item) {
						ShowTrackHelper.trackShowListShowEntrance(uiView.getContext(), filterParams.commonShow, ShowTypeEnum.getShowTypeEnum(filterParams.type));
						ShowTrackHelper.trackClickMarketShow(uiView.getContext(), item,filterParams.commonShow);
						IRouter showRouter =	Router.build("show_detail");
                                if (ShowHelper.showGlobalFilterEn.yearMonthDays!=null&&ShowHelper.showGlobalFilterEn.yearMonthDays.size() == 1) {
                                    showRouter.with("userChoseDate", ShowHelper.showGlobalFilterEn.yearMonthDays.get(0));
                                }
						showRouter.with("showOID", item.getShowOID());
						showRouter.go(getContext());
                            }
                        });
                        holder.setPaddings(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                        break;
                    // The active filter summary row. Its chips clear everything or remove one
                    // entry, in the same way as the empty-result holder.
                    case 49:
                        holder = new ShowFilterResultHolder(inflater, parent).setFilterCallback(new ShowFilterResultHolder.FilterCallback() {
                            @Override
                            public void delAll() {
                                resetAndReload();
                            }

                            @Override
                            public void delItem(@NonNull FilterTagEn filterTagEn) {
                                removeFilterItem(filterTagEn);
                            }
                        });
                        break;
                    case 59:
						holder = new ShowFooterHolder(inflater, parent);
                        break;
                }
                return holder;
            }
        });
        // Decides from the response whether load-more stays enabled.
        adapter.isCanMoreData = BaseApiHelper.canLoadMoreData(data);
        // The banner is added only when showBanner is true, and it is taken from the model for the
        // current show type.
        adapter.setData(showBanner, model.getShowBannerEn(getShowType()), data.data, filterParams.isFromShowHome());
        setRecycleViewAdapter(adapter, true);
    }

    /**
     * Clears all filters, restarts at the first page and reloads. handleDeleteAll() on its own
     * would not load.
     */
    private void resetAndReload() {
        handleDeleteAll();
        filterParams.resetOffset();
        loadingData();
    }

    private void removeFilterItem(@NonNull FilterTagEn filterTagEn) {
        // The venues and the tags are checked separately. Each removal that matches reloads from
        // offset zero, while the params are re-synced even when nothing matched.
        if (ShowHelper.showGlobalFilterEn.venues != null) {
            FilterVenueEn remove = removeVenue(filterTagEn.getId());
            filterParams.refreshFilterByGlobleFilter(ShowHelper.showGlobalFilterEn);
            if (remove != null) {
                filterParams.resetOffset();
                loadingData();
            }
        }

        if (ShowHelper.showGlobalFilterEn.tags != null) {
            ShowFilterType remove = removeTag(filterTagEn.getId());
            filterParams.refreshFilterByGlobleFilter(ShowHelper.showGlobalFilterEn);
            if (remove != null) {
                filterParams.resetOffset();
                loadingData();
            }
        }
        // The event is posted with the id whether or not anything was removed, so listeners always
        // drop that chip.
        EventBus.getDefault().post(new FilterTagChangeEvent(filterTagEn.getId(), false, false));
    }

    @Override
    public void loadingData() {
        // Results arrive through the base presenter's listener, which routes the first page to
        // initHandleData().
        model.loadingShows(filterParams, createResponseListener());
    }
}

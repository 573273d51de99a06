/*
 * Drives a single-type show list: it loads pages of shows through the model, feeds them to a
 * multi-item adapter, and turns list clicks into tracking events and navigation to show detail.
 * `newFragment` packs a `ShowFilterParam` into fragment arguments, and `init` later reads it back
 * and binds the click listeners. Each load writes its offset into the shared `filterParam`, and
 * the success callback passes the results to `handleShowList`, which sets the end-of-list state. A
 * site change, or a change of the global filter seen by `refresh`, restarts loading through
 * `refreshLoadingData`.
 */
package com.weltavan.niumowang.show.tabshowsingle.vm;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chenenyu.router.IRouter;
import com.chenenyu.router.Router;
import com.weltavan.android.common.annotation.DoNotStrip;
import com.weltavan.niumowang.app.base.NMWBothRefreshV2Presenter;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowFilterType;
import com.weltavan.niumowang.app.entity.api.SiteEn;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.app.site.SiteChangedHelper;
import com.weltavan.niumowang.show.common.helper.track.ShowPageTracker;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.entity.base.ShowTypeEnum;
import com.weltavan.niumowang.show.helper.ShowHelper;
import com.weltavan.niumowang.show.tabshow.filter.FilterSelectionCache;
import com.weltavan.niumowang.show.tabshowsingle.ShowFragment;
import com.weltavan.niumowang.show.tabshowsingle.adapter.OnShowItemClickListener;
import com.weltavan.niumowang.show.tabshowsingle.adapter.ShowV2Adapter;
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterSimpleInfoEn;
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterTagEn;
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.HomeShowMultiItemEn;
import com.weltavan.niumowang.show.tabshowsingle.filterparam.ShowFilterParam;

@DoNotStrip
public class ShowPresenter extends NMWBothRefreshV2Presenter<ShowView, ShowModel, HomeShowMultiItemEn> {
    /**
     * Bundle key shared by `newFragment`, which writes the filter parameters, and `init`, which
     * reads them back.
     */
    private static final String venueValueKey = "key_venue_value";
    private ShowV2Adapter adapter = new ShowV2Adapter();
    /**
     * One mutable query object for every request, so the latest offset and filters set on it are
     * what the next load sends.
     */
    private ShowFilterParam filterParam = new ShowFilterParam();
    private SiteChangedHelper siteChangedHelper = new SiteChangedHelper("ShowPresenter");

    public ShowPresenter(ShowView view) {
        super(view, new ShowModelImpl(view.getContext()));
        // Whenever the site changes, the list is reloaded from scratch with the current filter
        // parameters.
        siteChangedHelper.setOnChangedListener(new SiteChangedHelper.OnChangedListener() {
            @Override
            public void onChanged(SiteEn siteEn) {
                refreshLoadingData();
            }
        });
    }

    /**
     * Static factory whose arguments only take effect once `init` is given the fragment's bundle.
     */
    public static ShowFragment newFragment(ShowFilterParam filterParam) {
        ShowFragment venueFragment = new ShowFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(venueValueKey, filterParam);
        venueFragment.setArguments(bundle);
        return venueFragment;
    }

    @Nullable
    @Override
    public BaseQuickAdapter<HomeShowMultiItemEn, BaseViewHolder> getBaseBothEndRecyclerViewAdapter() {
        return adapter;
    }

    @Override
    public int getNowOffset() {
        return this.model.getShowListEnSize();
    }

    public ShowFilterParam getShowFilterParams() {
        return this.filterParam;
    }

    public int getShowType() {
        return filterParam.type;
    }

    /**
     * Does nothing on a null bundle; otherwise it replaces the default parameters only when the
     * bundle carries them, and it binds the adapter listeners last.
     */
    public void init(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (bundle.getSerializable(venueValueKey) != null) {
            this.filterParam = (ShowFilterParam) bundle.getSerializable(venueValueKey);
            if (this.filterParam == null) {
                this.filterParam = new ShowFilterParam();
            }
        }
        // The flag is read with `getBoolean`, so a bundle without it counts as false.
        if (bundle.getBoolean("isVisibleAlways")) {
            this.uiView.visibleAlway();
        }
        bindAdapterListeners();
    }

    @Override
    public void loadingData(final int offset) {
        // Stored on the shared parameters before the request, so the model and the tracker both
        // see the page being loaded.
        filterParam.offset = offset;
        model.loadingShows(filterParam, filterParam.isFromShowHome(), new ResponseListener<BaseListEn<ShowEn>>() {
            @Override
            public void onFailure(int httpCode, @Nullable String errCode, @Nullable Throwable error) {
                // Only the refreshing state is cleared on failure; the adapter keeps its current
                // rows.
                updateRefreshingStatus(false);
            }

            @Override
            public void onSuccess(BaseListEn<ShowEn> ens, @Nullable String t) {
                updateRefreshingStatus(false);
                handleShowList(ens, offset);
                // A null response or a null data list is tracked as zero results.
                int resultSize = 0;
                if(ens != null && ens.data != null){
                    resultSize = ens.data.size();
                }
                ShowPageTracker.INSTANCE.showListFilterResult(filterParam,resultSize);
            }
        });
    }

    @Override
    public void onDestory() {
        siteChangedHelper.onDestroy();
        super.onDestory();
    }

    @Override
    public void onPause() {
        // Pause and resume are passed only to the site helper, which controls when site changes
        // reach the listener.
        siteChangedHelper.onPause();
    }

    @Override
    public void onResume() {
        siteChangedHelper.onResume();
    }

    /**
     * Reloads only when `refreshFilterByGlobleFilter` returns true, so an unchanged global filter
     * costs no request.
     */
    public void refresh() {
        if (this.filterParam == null){
            this.filterParam = new ShowFilterParam();
        }
        if (this.filterParam.refreshFilterByGlobleFilter(ShowHelper.showGlobalFilterEn)) {
            refreshLoadingData();
        }
    }

    private void handleShowList(BaseListEn<ShowEn> ens, int offset){
        adapter.setFromMainShow(filterParam.isFromShowHome());
        int size = 0;
        if (ens != null && ens.data != null) {
            size = ens.data.size();
        }
        // A short page marks the end of the list: with `length` 20, a page of 12 gives noMore
        // true, while a page of 20 keeps load-more enabled.
        boolean noMore = filterParam.length > size;
        // The shared filter summary is flagged empty when this page has no shows, and it is handed
        // to the adapter together with the rows.
        FilterSimpleInfoEn menuEn = FilterSelectionCache.getInstance().getFilterAllTagEn();
        menuEn.setFilterShowEmpty(size == 0);
        adapter.refreshShowList(ens == null ? null : ens.data, menuEn, noMore);
        loadMoreFinish(noMore);
    }

    /**
     * Both show-click paths send the same two tracking events and open `show_detail` with the
     * show's ID; only the main-list path also reports to `ShowPageTracker`.
     */
    private void bindAdapterListeners() {
        adapter.setOnItemClickListener(new OnShowItemClickListener() {
            @Override
            public void onDefaultShowEnItemClick(@Nullable ShowEn showEn) {
                ShowTrackHelper.trackShowListShowEntrance(uiView.getContext(), filterParam.commonShow, ShowTypeEnum.getShowTypeEnum(filterParam.type));

                ShowTrackHelper.trackClickMarketShow(uiView.getContext(), showEn, filterParam.commonShow);

                IRouter builder = Router.build("show_detail");
                // A date is passed to detail only when the global filter holds exactly one day;
                // with zero or several days none is sent.
                if (ShowHelper.showGlobalFilterEn.yearMonthDays != null &&  ShowHelper.showGlobalFilterEn.yearMonthDays.size() == 1) {
                    builder.with("userChoseDate", ShowHelper.showGlobalFilterEn.yearMonthDays.get(0));
                }
                builder.with("showOID", showEn.getShowOID());
                builder.go(getContext());
            }

            @Override
            public void onFilterDelAll() {
                uiView.onFilterDelAll(true);
            }

            @Override
            public void onFilterDelItem(@Nullable FilterTagEn item) {
                uiView.onFilterDelItem(item);
            }

            @Override
            public void onMainShowEnItemClick(@Nullable ShowEn item) {
                if (item == null) {
                    return;
                }
                //点击演出列表item
                ShowTrackHelper.trackShowListShowEntrance(uiView.getContext(), filterParam.commonShow, ShowTypeEnum.getShowTypeEnum(filterParam.type));
                //点击演出list->show detail
                ShowTrackHelper.trackClickMarketShow(uiView.getContext(), item, filterParam.commonShow);

                IRouter builder = Router.build("show_detail");
                if (ShowHelper.showGlobalFilterEn.yearMonthDays != null &&  ShowHelper.showGlobalFilterEn.yearMonthDays.size() == 1) {
                    builder.with("userChoseDate", ShowHelper.showGlobalFilterEn.yearMonthDays.get(0));
                }
                builder.with("showOID", item.getShowOID());
                builder.go(getContext());

                ShowPageTracker.INSTANCE.clickShow(item,filterParam);
            }

            @Override
            public void onMainShowEnItemTagClick(@NonNull ShowFilterType showFilterType) {
               // Tag clicks are handed to the view to refresh by top type; the presenter itself
               // starts no load here.
               uiView.refreshFragmentByTopType(showFilterType,true);

            }
        });
    }

}

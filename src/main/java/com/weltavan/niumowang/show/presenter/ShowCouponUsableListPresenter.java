/*
 * Drives a pull-to-refresh list of shows that a given coupon applies to. init stores the coupon id
 * from the Intent, initViews wires the sort and day filter controls, and loadingData asks
 * ShowModel for pages using filterParams plus that id. Each filter change first writes the static
 * ShowHelper.showGlobalFilterEn, then copies it into filterParams and reloads, so the shared
 * filter and this presenter's request stay in step. The constructor resets that shared filter to
 * the first sort option and no days, which also changes what any other reader of it sees.
 * initHandleData builds the show adapter from the first page, and item taps open the show detail
 * route.
 */
package com.weltavan.niumowang.show.presenter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.Router;
import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;
import com.jaltebex.android.baseapp.presenter.adapter.ICreateViewHolder;
import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.android.libview.calendar.YearMonthDay;
import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.base.ICreateListViewHolder;
import com.weltavan.niumowang.app.base.IDataBindingView;
import com.weltavan.niumowang.app.base.NMWBothRefreshPresenter;
import com.weltavan.niumowang.app.base.adapter.MTLCommonBaseAdapter;
import com.weltavan.niumowang.app.base.viewholder.IAdvRecyclerViewHolder;
import com.weltavan.niumowang.app.base.viewholder.IBaseViewHolder;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper;
import com.weltavan.niumowang.show.databinding.ShowActivityCouponUsableListBinding;
import com.weltavan.niumowang.show.entity.internal.ShowFilterSortEn;
import com.weltavan.niumowang.show.helper.ShowHelper;
import com.weltavan.niumowang.show.model.ShowModel;
import com.weltavan.niumowang.show.model.impl.ShowModelImpl;
import com.weltavan.niumowang.show.presenter.adapter.NMWBannerShowAdapter;
import com.weltavan.niumowang.show.presenter.viewholder.FilterSortViewHolder;
import com.weltavan.niumowang.show.presenter.viewholder.NoShowResultViewHolder;
import com.weltavan.niumowang.show.presenter.viewholder.ShowViewHolder;
import com.weltavan.niumowang.show.tabshowsingle.filterparam.ShowFilterParam;
import com.weltavan.niumowang.show.view.ui.ShowHomeFragmentFilterHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the base refresh presenter to a data-binding view of the coupon list layout, with
 * ShowModel as the model and ShowEn as the list item type.
 */
public class ShowCouponUsableListPresenter extends NMWBothRefreshPresenter<IDataBindingView<ShowActivityCouponUsableListBinding>, ShowModel, ShowEn> {
    /**
     * Sorting values held by the three sort options; the chosen one is copied into
     * ShowHelper.showGlobalFilterEn.sorting and from there into filterParams.
     */
    public static final String FILTER_SORT_HOT_VALUE = "weight";
    public static final String FILTER_SORT_SHOWTIME_VALUE = "latestShowTime";
    public static final String FILTER_SORT_DISCOUNT_VALUE = "discount";
    /**
     * Read from the launching Intent by init and null until then; passed unchanged to every
     * loadingShows call.
     */
    String couponOid;
    /**
     * The one params object for every page request; getBaseFilterParams exposes it and filter
     * changes refresh it in place rather than replacing it.
     */
    FilterParams filterParams = new ShowCouponUsableListPresenter.FilterParams();
    NMWBannerShowAdapter<ShowEn> showAdapter;
    LayoutInflater layoutInflater;
    ShowHomeFragmentFilterHelper filterHelper;
    MTLCommonBaseAdapter<ShowFilterSortEn> filterSortAdapter;
    /**
     * Three options in fixed order; the position the filter helper reports indexes straight into
     * this list.
     */
    List<ShowFilterSortEn> filterSortList = null;

    public ShowCouponUsableListPresenter(IDataBindingView<ShowActivityCouponUsableListBinding> iCommonView) {
        super(iCommonView, new ShowModelImpl(iCommonView.getActivity()));
        filterSortList = new ArrayList<>();
        // Option 0 starts selected and its sorting is written into the shared filter just below,
        // so the list and the shared filter agree before the first load.
        filterSortList.add(new ShowFilterSortEn(R.drawable.show_filter_hot, "默认排序", FILTER_SORT_HOT_VALUE, true));
        filterSortList.add(new ShowFilterSortEn(R.drawable.show_filter_time, "开演时间最近", FILTER_SORT_SHOWTIME_VALUE));
        filterSortList.add(new ShowFilterSortEn(R.drawable.show_filter_time, "折扣最优", FILTER_SORT_DISCOUNT_VALUE));
        ShowHelper.showGlobalFilterEn.sorting = filterSortList.get(0).sorting;
        // Clearing days here means a newly built presenter starts without a date restriction,
        // whatever an earlier screen left in the shared filter.
        ShowHelper.showGlobalFilterEn.yearMonthDays = null;
    }

    public void init(Intent intent) {
        // Expects the extra under the key couponOID; if it is missing, couponOid stays null.
        couponOid = intent.getStringExtra("couponOID");
    }

    public void initViews() {
        final ShowActivityCouponUsableListBinding dataBinding = uiView.getDataBinding();
        initRefreshView(dataBinding.pullrefreshLayout, dataBinding.recycler);

        //初始化筛选
        dataBinding.tabDirctorLineView.setTabCount(2);
        // filterHelper has to exist before updateFilterSortView runs at the end of this method,
        // because that call hands the sort adapter to it.
        filterHelper = new ShowHomeFragmentFilterHelper(uiView.getActivity(), dataBinding.mainContent);
        filterHelper.setOnFilterSelectedListener(new ShowHomeFragmentFilterHelper.OnFilterSelectedListener() {
            @Override
            public void filterDay(List<YearMonthDay> yearMonthDays, String filterDayText) {
                // Reloads through the shared filter first, then shows the label text the helper
                // supplied for the chosen days.
                refreshFragmentByFilterDayChanged(yearMonthDays);
                uiView.getDataBinding().showFilterDayText.setText(filterDayText);
            }

            @Override
            public void filterSort(int sortTypePosition) {
                // The returned label is shown even when the choice matched the current sort and no
                // reload happened.
                String filterName = refreshFragmentByFilterTypeChanged(sortTypePosition);
                uiView.getDataBinding().showFilterSortText.setText(filterName);
            }
        });
        filterHelper.setOnFilterLayoutVisableListener(new ShowHomeFragmentFilterHelper.OnFilterLayoutVisableListener() {
            @Override
            public void filterVisiable(boolean filterSortVisiable, boolean filterDayVisiable) {
                // Each arrow points up while its panel is open and down otherwise.
                uiView.getDataBinding().showFilterDayText.setCompoundDrawablesWithIntrinsicBounds(0, 0, filterDayVisiable ? R.drawable.show_icon_expand_up : R.drawable.show_icon_expand_down, 0);
                uiView.getDataBinding().showFilterSortText.setCompoundDrawablesWithIntrinsicBounds(0, 0, filterSortVisiable ? R.drawable.show_icon_expand_up : R.drawable.show_icon_expand_down, 0);
                // Sort wins when both report visible: tab 0 marks sort, 1 marks day, and -1 clears
                // the indicator when both panels are closed.
                if (filterSortVisiable) {
                    uiView.getDataBinding().tabDirctorLineView.setSelectTabPosition(0);
                } else {
                    if (filterDayVisiable) {
                        uiView.getDataBinding().tabDirctorLineView.setSelectTabPosition(1);
                    } else {
                        uiView.getDataBinding().tabDirctorLineView.setSelectTabPosition(-1);
                    }
                }
            }
        });
        dataBinding.showFilterSort.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                filterHelper.openFilterSortLayout();
                // The first call records the filter click with its own label and key; the SDK call
                // then reports the raw view click.
                ShowTrackHelper.trackClickFilterBtn(uiView.getActivity(), "按热度", "sort");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dataBinding.showFilterDay.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                filterHelper.openFilterDayLayout();
                ShowTrackHelper.trackClickFilterBtn(uiView.getActivity(), "开演时间", "time");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Marks the selected option from the shared filter and creates and attaches the sort
        // adapter on this first call.
        updateFilterSortView();
    }


    /**
     * Recomputes isSelect for every option, then either creates the adapter and hands it to
     * filterHelper, which happens once, or only notifies the existing adapter; later calls
     * therefore need no filterHelper access.
     */
    private void updateFilterSortView() {
        for (ShowFilterSortEn showFilterSortEn : filterSortList) {
            // Exact, case-sensitive match against the shared sorting; a null shared filter leaves
            // every option unselected.
            showFilterSortEn.isSelect = ShowHelper.showGlobalFilterEn != null && showFilterSortEn.sorting.equals(ShowHelper.showGlobalFilterEn.sorting);
        }
        if(filterSortAdapter==null){
          filterSortAdapter = new MTLCommonBaseAdapter<>(getContext(), filterSortList, new ICreateListViewHolder<IBaseViewHolder<ShowFilterSortEn>>() {
                @Override
                public IBaseViewHolder<ShowFilterSortEn> createViewHolder(ViewGroup viewGroup, LayoutInflater inflater) {
                  return new FilterSortViewHolder(inflater);
                }
            });
            filterHelper.setFilterListViewAdatper(filterSortAdapter);
        }else {
            filterSortAdapter.notifyDataSetChanged();
        }

    }
    /**
     * Returns the same filterParams instance on every call.
     */
    @Override
    public BaseFilterParams getBaseFilterParams() {
        return filterParams;
    }

    @Override
    protected void initHandleData(BaseListEn<ShowEn> showSimpleBaseListEn) {
        // The adapter is built from the first loaded page; each new item view holder gets the tap
        // handler and the entrance label, and the adapter is then installed on the recycler
        // through the base presenter.
        showAdapter = new NMWBannerShowAdapter<ShowEn>(uiView.getActivity(), null, showSimpleBaseListEn.data, new ICreateViewHolder<IAdvRecyclerViewHolder<ShowEn>>() {
            @Override
            public IAdvRecyclerViewHolder<ShowEn> createViewHolder() {
                ShowViewHolder showViewHolder = new ShowViewHolder(uiView.getActivity());
                showViewHolder.setOnViewHolderClickListener(onItemClickListener);
                showViewHolder.setShowEntrance(getShowEntranceName());
                return showViewHolder;
            }
        }) {
            @Override
            protected RecyclerView.ViewHolder createBottomLogoViewHolder() {
                return super.createBottomLogoViewHolder();
            }
        };
        showAdapter.setShowEntrance(getShowEntranceName());
        setRecycleViewAdapter(showAdapter, true);
    }

    private OnViewHolderClickListener<ShowEn> onItemClickListener = new OnViewHolderClickListener<ShowEn>() {
        @Override
        public void onViewHolderClick(View view, ShowEn showEn) {
            // A null item is logged and ignored; otherwise the router opens show_detail with that
            // item's showOID.
            if (showEn == null) {
                LogUtils.e("BothRefreshPresenter", "showEn is error");
                return;
            }
            Router.build("show_detail").with("showOID", showEn.getShowOID()).go(getContext());
        }
    };


    @Override
    protected NoResultViewHolder createNoResultViewHolder() {
        // Uses the show-specific empty-result holder, built from the activity and the fixed value
        // 0x102.
        return NoShowResultViewHolder.createViewHolder(uiView.getActivity(), 0x102);
    }


    @Override
    public BaseListEn getBaseListEn() {
        // Reads the current list from the model instead of keeping a copy here.
        return model.getShowBaseListEn();
    }

    @Override
    public BaseBothEndRecyclerViewAdapter getBaseBothEndRecyclerViewAdapter() {
        return showAdapter;
    }

    @Override
    public void loadingData() {
        // The refreshing indicator is shown only for a first-page request, when offset is 0, so
        // loading further pages does not trigger it.
        if (filterParams.offsetEqualsZero()) {
            updateRefreshingStatus(true);
        }
        // The request combines the current filters with couponOid, and the base presenter's
        // listener handles the response.
        model.loadingShows(filterParams, couponOid, createResponseListener());
    }



    public void refreshFragmentByFilterDayChanged(List<YearMonthDay> yearMonthDays) {
        // Aborts when the new day list is the same object as the stored one, which includes both
        // being null, or is equal to it; e.g. picking the same days twice does nothing the second
        // time.
        if (yearMonthDays == ShowHelper.showGlobalFilterEn.yearMonthDays
                || (yearMonthDays != null && yearMonthDays.equals(ShowHelper.showGlobalFilterEn.yearMonthDays))) {
            MTLogger.d("BothRefreshPresenter", "condition equal,so abort");
            return;
        }
        ShowHelper.showGlobalFilterEn.yearMonthDays = yearMonthDays;
        // The shared filter is updated before filterParams is rebuilt from it, so the reload below
        // uses the new days.
        filterParams.refreshFilterByGlobleFilter(ShowHelper.showGlobalFilterEn);
        loadingData();
        // Tracking runs only for a non-empty selection and reports it with the sort label
        // currently on screen.
        if (!ArrayUtils.isEmpty(yearMonthDays)) {
            String filterName = uiView.getDataBinding().showFilterSortText.getText().toString();
            ShowTrackHelper.trackFilterShow(uiView.getActivity(), filterName, yearMonthDays);
        }
    }


    /**
     * @param filterPosition
     * @return filterName
     */
    public String refreshFragmentByFilterTypeChanged(int filterPosition) {
        // filterPosition must be 0 to 2; any other value makes ArrayList.get throw
        // IndexOutOfBoundsException.
        ShowFilterSortEn showFilterSortEn = filterSortList.get(filterPosition);
        // Compares ignoring case, so a value that differs only in case counts as unchanged; e.g.
        // position 0 while the shared sorting is weight returns the label without loading.
        if (showFilterSortEn.sorting.equalsIgnoreCase(ShowHelper.showGlobalFilterEn.sorting)) {
            MTLogger.d("BothRefreshPresenter", "condition equal,so abort");
            return showFilterSortEn.filterName;
        }
        ShowHelper.showGlobalFilterEn.sorting = showFilterSortEn.sorting;
        filterParams.refreshFilterByGlobleFilter(ShowHelper.showGlobalFilterEn);
        loadingData();
        // Runs after the shared sorting changes, so the selected mark moves to the new option.
        updateFilterSortView();
        // Passing null days reports a sort-only change to tracking.
        ShowTrackHelper.trackFilterShow(uiView.getActivity(), showFilterSortEn.filterName, null);
        return showFilterSortEn.filterName;
    }

    private String getShowEntranceName() {
        return "优惠券相关演出列表";
    }

    /**
     * Appends a fixed clientOID and the inherited paging offset and length to the parent query;
     * e.g. offset 20 and length 10 end the string with &clientOID=000&offset=20&length=10.
     */
    class FilterParams extends ShowFilterParam {
        @Override
        public String getParams() {
            return new StringBuilder(super.getParams())
                    .append("&clientOID=" + "000")
                    .append("&offset=" + offset)
                    .append("&length=" + length).toString();
        }
    }
}

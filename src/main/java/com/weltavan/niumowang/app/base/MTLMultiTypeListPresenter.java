/*
 * Drives a paged, pull-to-refresh list screen by wiring a SwipeRefreshLayout and a RecyclerView.
 * It swaps the list's adapter between a loading placeholder, the real multi-type adapter, and
 * empty, no-network or server-error placeholders according to each load result. Subclasses supply
 * the filter params, the current list entity, the data adapter, the empty-result view and
 * loadingData, and they feed request results through the listener from createResponseListener. An
 * init method must run before loading, because the refresh helper and recyclerView fields it sets
 * are used by the result handlers. Paging advances the shared filter offset by the last page
 * length and reloads.
 */
package com.weltavan.niumowang.app.base;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.adapter.LoadingRecyclerAdapter;
import com.weltavan.niumowang.app.base.adapter.NoResultRecyclerAdapter;
import com.weltavan.niumowang.app.base.viewholder.LoadingViewHolder;
import com.weltavan.niumowang.app.base.viewholder.NoNetworkResultViewHolder;
import com.weltavan.niumowang.app.base.viewholder.ServiceErrorResultViewHolder;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.helper.ResourceHelper;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseFilterParams;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.BaseTypeData;
import com.weltavan.niumowang.app.widgets.multiTypeRecycleView.MultiTypeBaseAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class MTLMultiTypeListPresenter<V extends ICommonView, M extends IBaseModel> extends NMWPresenter<V, M> {

    public static final String TAG = "RefreshPresenter";
    /**
     * Resting offset of the refresh spinner in dp, converted to pixels with the screen density in
     * initSwipeRefreshLayout.
     */
    private static final int DEFAULT_CIRCLE_TARGET = 64;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    RecyclerViewRefreshHelper recyclerViewRefreshHelper;
    NoResultRecyclerAdapter noNetworkRecyclerAdapter;
    NoResultRecyclerAdapter noResultRecyclerAdapter;
    NoResultRecyclerAdapter serviceErrorRecyclerAdapter;
    LoadingRecyclerAdapter uiLoadingRecyclerAdapter;

    SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    MTLogger logger = MTLogger.getLogger();

    /**
     * Set only after a non-empty load. While null, network and server errors replace the list with
     * a placeholder; once set, those errors leave the loaded rows visible.
     */
    private MultiTypeBaseAdapter multiTypeBaseAdapter;
    NMWDividerItemDecoration dividerItemDecoration;
    /**
     * Theme attribute for the row divider; it stays -1, meaning no divider, unless passed through
     * the three-argument init methods.
     */
    int dividerItemAttr = -1;


    public MTLMultiTypeListPresenter(V uiView, M model) {
        super(uiView, model);
    }

    public static LinearLayoutManager getLinearLayoutManager(Context context) {
        return new LinearLayoutManager(context) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                // Lays out 300 extra pixels beyond the visible area, so rows just off screen are
                // prepared before they scroll in.
                return 300;
            }
        };
    }

    protected NoResultViewHolder createNoNetworkViewHolder() {
        // Returns null when there is no view or context, and in that case the lazy getter builds
        // no no-network adapter.
        if (uiView == null || uiView.getContext() == null) {
            return null;
        }
        NoNetworkResultViewHolder holder = NoNetworkResultViewHolder.createViewHolder(uiView.getContext());
        holder.setOnRetryListener(new NoNetworkResultViewHolder.OnRetryListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Retry clears paging, shows the spinner and reloads from the first page.
                getBaseFilterParams().resetOffset();
                updateRefreshingStatus(true);
                loadingData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return holder;
    }

    public abstract BaseFilterParams getBaseFilterParams();

    public abstract BaseListEn<BaseTypeData> getBaseListEn();

    /**
     * Subclasses hand this listener to their request so results reach the success and failure
     * handlers; overriding it can change that routing.
     */
    protected MTLMultiTypeListPresenter<V, M>.RefreshResponseListener createResponseListener() {
        return new RefreshResponseListener();
    }

    protected NoResultViewHolder createServiceErrorViewHolder() {
        if (uiView == null || uiView.getContext() == null) {
            return null;
        }
        return ServiceErrorResultViewHolder.createViewHolder(uiView.getContext());
    }

    protected LoadingViewHolder createUILoadingViewHolder() {
        if (uiView == null || uiView.getContext() == null) {
            return null;
        }
        return new LoadingViewHolder(uiView.getContext());
    }


    protected abstract NoResultViewHolder createNoResultViewHolder();

    protected NoResultRecyclerAdapter getNoNetworkRecyclerAdapter() {
        // Built lazily once and then reused; while the holder factory returns null it stays null
        // and is retried on the next call.
        if (noNetworkRecyclerAdapter == null) {
            NoResultViewHolder holder = createNoNetworkViewHolder();
            if (holder != null) {
                noNetworkRecyclerAdapter = new NoResultRecyclerAdapter(holder);
            }
        }
        return noNetworkRecyclerAdapter;
    }

    protected NoResultRecyclerAdapter getNoResultRecyclerAdapter() {
        if (noResultRecyclerAdapter == null) {
            NoResultViewHolder holder = createNoResultViewHolder();
            if (holder != null) {
                noResultRecyclerAdapter = new NoResultRecyclerAdapter(holder);
            }
        }
        return noResultRecyclerAdapter;
    }

    protected NoResultRecyclerAdapter getServiceErrorRecyclerAdapter() {
        if (serviceErrorRecyclerAdapter == null) {
            NoResultViewHolder holder = createServiceErrorViewHolder();
            if (holder != null) {
                serviceErrorRecyclerAdapter = new NoResultRecyclerAdapter(holder);
            }
        }
        return serviceErrorRecyclerAdapter;
    }


    protected LoadingRecyclerAdapter getUiLoadingRecyclerAdapter() {
        if (uiLoadingRecyclerAdapter == null) {
            LoadingViewHolder holder = createUILoadingViewHolder();
            if (holder != null) {
                uiLoadingRecyclerAdapter = new LoadingRecyclerAdapter(holder);
            }
        }
        return uiLoadingRecyclerAdapter;
    }

    /**
     * Chooses a placeholder by status code. A 510 at offset zero shows the empty view. A -1 shows
     * the no-network view and other 5xx codes show the error view, but these two only when no data
     * adapter exists yet, so a 503 after page one loaded keeps the list. A 510 at a later offset
     * falls into the 5xx branch. Other codes, such as the 0 used for a null body, change no
     * adapter. The spinner stops in every case.
     */
    protected void handleLoadingDataWhenFailure(int statusCode, String message) {
        BaseFilterParams baseFilterParams = getBaseFilterParams();
        // 510: empty result on the first page; -1: no network
        if (baseFilterParams != null && baseFilterParams.offsetEqualsZero() && statusCode == 510) {
            setRecycleViewAdapter(getNoResultRecyclerAdapter());
        } else if (statusCode == -1) {
            if (multiTypeBaseAdapter == null) {
                setRecycleViewAdapter(getNoNetworkRecyclerAdapter());
            }
        } else if (statusCode >= 500 && statusCode < 600) {
            if (multiTypeBaseAdapter == null) {
                setRecycleViewAdapter(getServiceErrorRecyclerAdapter());
            }
        }
        updateRefreshingStatus(false);
    }


    public abstract MultiTypeBaseAdapter createMultiTypeBaseAdapter();

    protected void handleLoadingDataWhenSuccess(BaseListEn<BaseTypeData> data) {
        // The spinner stops before the context check, so it also stops when the view is gone and
        // nothing else runs.
        updateRefreshingStatus(false);
        if (uiView.getContext() == null) {
            return;
        }
        if (data == null) {
            handleLoadingDataWhenFailure(0, "解析错误");
        } else {
            // A first page always gets a fresh data adapter that replaces the old one. An empty
            // first page is routed as 510, which shows the empty view.
            if (BaseApiHelper.isFirstPage(data)) {
                if (!ArrayUtils.isEmpty(data.data)) {
                    multiTypeBaseAdapter = createMultiTypeBaseAdapter();
                    multiTypeBaseAdapter.setMultiTypeDatas(data.data);
                    setRecycleViewAdapter(multiTypeBaseAdapter);
                } else {
                    handleLoadingDataWhenFailure(510, "");
                }
            } else {
                // On later pages the existing adapter is only told to redraw; this page's items
                // are not passed to it here.
                if (multiTypeBaseAdapter != null) {
                    multiTypeBaseAdapter.notifyDataSetChanged();
                } else if (!ArrayUtils.isEmpty(data.data)) {
                    multiTypeBaseAdapter = createMultiTypeBaseAdapter();
                    multiTypeBaseAdapter.setMultiTypeDatas(data.data);
                    setRecycleViewAdapter(multiTypeBaseAdapter);
                } else {
                    handleLoadingDataWhenFailure(510, "");
                }
            }
            // Runs for every non-null body, including the empty-first-page case where
            // multiTypeBaseAdapter can be null; in that case no footer controller is set.
            refreshDataComplete(canLoadMoreData(data));
        }
    }

    protected boolean canLoadMoreData(BaseListEn data) {
        return BaseApiHelper.canLoadMoreData(data);
    }

    public void initRecyclerView(RecyclerView recyclerView, int dividerItemAttr) {
        initRecyclerView(recyclerView);
        // Stored after the base init, so the divider appears only from the next data adapter that
        // is set.
        this.dividerItemAttr = dividerItemAttr;
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        recyclerViewRefreshHelper = new RecyclerViewRefreshHelper(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Keeps a layout manager the caller already set; otherwise it installs the one with extra
        // layout space.
        if (layoutManager == null) {
            layoutManager = getLinearLayoutManager(recyclerView.getContext());
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerViewRefreshHelper.setOnRefreshListener(new RecyclerViewRefreshHelper.OnRefreshListener() {
            @Override
            public void noMore() {
                noMoreData();
            }

            @Override
            public void onRefreshMore() {
                loadingMoreData();
            }
        });
        // When a loading placeholder can be built, it fills the list and the swipe spinner is
        // hidden, so one loading indicator shows at a time; otherwise the spinner is shown.
        LoadingRecyclerAdapter loadingRecyclerAdapter = getUiLoadingRecyclerAdapter();
        if (loadingRecyclerAdapter != null) {
            setRefreshing(false);
            recyclerView.setAdapter(loadingRecyclerAdapter);
        } else {
            setRefreshing(true);
        }
    }

    public void initRefreshView(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        initSwipeRefreshLayout(swipeRefreshLayout);
        initRecyclerView(recyclerView);
    }


    public void initRefreshView(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, int dividerItemAttr) {
        initSwipeRefreshLayout(swipeRefreshLayout);
        initRecyclerView(recyclerView, dividerItemAttr);
    }

    public void initSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        ResourceHelper.setSwipeRefreshLayoutColors(swipeRefreshLayout);
        this.onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from the first page without calling
                // updateRefreshingStatus, because the layout already shows its spinner during a
                // pull.
                getBaseFilterParams().resetOffset();
                loadingData();
            }
        };
        DisplayMetrics metrics = swipeRefreshLayout.getContext().getResources().getDisplayMetrics();
        // Sets the spinner's resting position, for example 64 dp at density 3.0 gives 192 px.
        swipeRefreshLayout.setProgressViewOffset(true, 0, (int) (DEFAULT_CIRCLE_TARGET * metrics.density));
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

    /**
     * Does nothing until a list entity with pagination exists. Otherwise the offset grows by the
     * last page length, for example offset 0 with length 20 becomes 20, and then the data is
     * reloaded.
     */
    protected void loadingMoreData() {
        if (getBaseListEn() != null && getBaseListEn().pagination != null) {
            getBaseFilterParams().offset += getBaseListEn().pagination.length;
            loadingData();
        }
    }

    protected void noMoreData() {
        // Called by the refresh helper when no further page exists, and hides the adapter's
        // loading-more footer.
        multiTypeBaseAdapter.undispLayLoadingMoreView();
    }

    public void notifyDataSetChanged() {
        if (multiTypeBaseAdapter != null) {
            multiTypeBaseAdapter.notifyDataSetChanged();
        }
    }

    public abstract void loadingData();

    protected void refreshDataComplete(boolean canLoadMore) {
        // The data adapter is registered as footer controller for the refresh helper before the
        // helper learns whether more pages can load.
        setOnFooterViewController(multiTypeBaseAdapter);
        recyclerViewRefreshHelper.refreshComplete(canLoadMore);
        updateRefreshingStatus(false);
    }

    protected void refreshDataFailure() {
        updateRefreshingStatus(false);
    }

    public void refreshLoadingData() {
        // Full reload from the first page with the spinner shown; a null filter params object is
        // skipped here rather than reset.
        BaseFilterParams baseFilterParams = getBaseFilterParams();
        if (baseFilterParams != null) {
            baseFilterParams.resetOffset();

        }
        updateRefreshingStatus(true);
        loadingData();
    }

    public void setOnFooterViewController(RecyclerViewRefreshHelper.OnFooterViewController onFooterViewController) {
        if (onFooterViewController != null && recyclerViewRefreshHelper != null) {
            recyclerViewRefreshHelper.setOnFooterViewController(onFooterViewController);
        }
    }

    public void updateRefreshingStatus(final boolean refreshing) {
        // Before initRecyclerView has run, this only logs and returns.
        if (recyclerView == null) {
            logger.debug(TAG, "recyclerView is null");
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Showing the spinner is refused while the loading placeholder fills the list; hiding is
        // always allowed.
        if (adapter != null && adapter instanceof LoadingRecyclerAdapter && refreshing) {
            logger.debug(TAG, "adapter is loadingRecyclerAdapter ,so don't refresh");
            return;
        }
        setRefreshing(refreshing);
    }

    private void setRefreshing(final boolean refreshing) {
        if (swipeRefreshLayout != null) {
            // The change is posted to the layout's message queue, so it runs on the thread that
            // owns the view; without a swipe layout this does nothing.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(refreshing);
                }
            });
        }
    }


    private void setRecycleViewAdapter(final RecyclerView.Adapter adapter) {
        setRecycleViewAdapter(adapter, false);
    }

    private void setRecycleViewAdapter(final RecyclerView.Adapter adapter, boolean noDrawTopItemDivider) {
        // A null adapter comes from a lazy getter that could not build a holder, and it leaves the
        // current list unchanged.
        if (adapter == null) {
            LogUtils.e(TAG, "adapter is null,so abort");
            return;
        }
        // Placeholders remove the divider and null the field, so returning to data recreates it. A
        // data adapter adds the divider once, and only if dividerItemAttr is positive.
        if (adapter instanceof NoResultRecyclerAdapter) {
            if (dividerItemDecoration != null) {
                recyclerView.removeItemDecoration(dividerItemDecoration);
                dividerItemDecoration = null;
            }
        } else if (dividerItemDecoration == null && dividerItemAttr > 0) {
            Context context = recyclerView.getContext();
            dividerItemDecoration = new NMWDividerItemDecoration(context, dividerItemAttr, LinearLayoutManager.VERTICAL);
            dividerItemDecoration.setNoDrawTopItemDivider(noDrawTopItemDivider);
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            afterSetDataAdapter();
        }
    }

    /**
     * Hook run after each adapter swap; the default does nothing.
     */
    protected void afterSetDataAdapter() {
    }


    /**
     * Routes request results into the presenter's handlers; on failure the response content is
     * passed as the message.
     */
    private class RefreshResponseListener implements ResponseListener<BaseListEn<BaseTypeData>> {
        @Override
        public void onSuccess(BaseListEn<BaseTypeData> data, String message) {
            handleLoadingDataWhenSuccess(data);
        }

        @Override
        public void onFailure(int requestStatusCode, String content, Throwable error) {
            handleLoadingDataWhenFailure(requestStatusCode, content);
        }
    }

    /**
     * Scales every scroll distance by speedRatio. Until setSpeedRatio is called the ratio is 0.0,
     * so each scroll is scaled to zero.
     */
    static class CustomSpeedLinearLayoutManager extends LinearLayoutManager {
        public CustomSpeedLinearLayoutManager(Context context) {
            super(context);
        }

        private double speedRatio;

        @Override
        public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
            // When the scaled scroll is fully consumed, the raw dx is reported, so RecyclerView
            // does not treat it as reaching an edge. For example, a ratio of 0.5 with dx 40
            // scrolls 20 and reports 40. A partial scroll returns the consumed scaled amount.
            int value = super.scrollHorizontallyBy((int) (dx * speedRatio), recycler, state);
            if (value == (int) (dx * speedRatio)) {
                return dx;
            } else {
                return value;
            }
        }

        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            int value = super.scrollVerticallyBy((int) (dy * speedRatio), recycler, state);
            if (value == (int) (dy * speedRatio)) {
                return dy;
            } else {
                return value;
            }
        }

        public void setSpeedRatio(double speedRatio) {
            this.speedRatio = speedRatio;
        }
    }
}

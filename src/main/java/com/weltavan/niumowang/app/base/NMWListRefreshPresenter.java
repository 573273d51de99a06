/*
 * Base presenter that wires a SwipeRefreshLayout and RecyclerView for pull-to-refresh and
 * load-more paging. initRefreshView or initRecyclerView must run before any loading, because they
 * set the recyclerView and refresh helper that later methods dereference. Refresh paths reset the
 * filter offset and call the subclass's loadingData. Load-more advances the offset from
 * getBaseListEn first. Every adapter swap goes through setRecycleViewAdapter, which keeps a
 * divider decoration on list adapters and removes it for placeholder adapters. The service-error,
 * no-network and loading adapters are built once and cached; the no-result adapter is rebuilt on
 * each request.
 */
package com.weltavan.niumowang.app.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltebex.android.baseapp.model.IBaseModel;
import com.weltavan.android.baseapp.presenter.viewholder.NoResultViewHolder;
import com.weltavan.android.baseapp.view.ICommonView;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.base.adapter.LoadingRecyclerAdapter;
import com.weltavan.niumowang.app.base.adapter.NoResultRecyclerAdapter;
import com.weltavan.niumowang.app.base.viewholder.LoadingViewHolder;
import com.weltavan.niumowang.app.base.viewholder.NoNetworkResultViewHolder;
import com.weltavan.niumowang.app.base.viewholder.ServiceErrorResultViewHolder;
import com.weltavan.niumowang.app.entity.api.BaseListEn;
import com.weltavan.niumowang.app.helper.ResourceHelper;
import com.weltavan.niumowang.app.network.BaseFilterParams;

/**
 * Presenter抽象类 ，支持recyclerview下啦刷新，滚动上拉加载更多
 */
public abstract class NMWListRefreshPresenter<V extends ICommonView, M extends IBaseModel> extends NMWPresenter<V, M> {
    public static final String TAG = "RefreshPresenter";
    /**
     * Distance in dp, converted to pixels in initSwipeRefreshLayout.
     */
    private static final int DEFAULT_CIRCLE_TARGET = 64;
    RecyclerViewRefreshHelper recyclerViewRefreshHelper;
    SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    NoResultRecyclerAdapter noResultRecyclerAdapter;
    NoResultRecyclerAdapter serviceErrorRecyclerAdapter;
    NoResultRecyclerAdapter noNetworkRecyclerAdapter;
    LoadingRecyclerAdapter uiLoadingRecyclerAdapter;

    public static LinearLayoutManager getLinearLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    protected abstract NoResultViewHolder createNoResultViewHolder();

    /**
     * Returns null while there is no view or context, so the caching getter stores nothing and
     * tries again on its next call. Retry resets the offset, shows the spinner and reloads from
     * the first page.
     */
    protected NoResultViewHolder createNoNetworkViewHolder() {
        if (uiView == null || uiView.getContext() == null) return null;
        NoNetworkResultViewHolder viewHolder = NoNetworkResultViewHolder.createViewHolder(uiView.getContext());
        viewHolder.setOnRetryListener(new NoNetworkResultViewHolder.OnRetryListener() {
            @Override
            public void onClick(View view) {
                getBaseFilterParams().resetOffset();
                updateRefreshingStatus(true);
                loadingData();
            }
        });
        return viewHolder;
    }
    protected NoResultViewHolder createServiceErrorViewHolder() {
        if (uiView == null || uiView.getContext() == null) return null;
        return ServiceErrorResultViewHolder.createViewHolder(uiView.getContext());
    }
    protected LoadingViewHolder createUILoadingViewHolder() {
        if (uiView == null || uiView.getContext() == null) return null;
        return new LoadingViewHolder(uiView.getContext());
    }

    public NMWListRefreshPresenter(V iCommonView, M iBaseModel) {
        super(iCommonView, iBaseModel);
    }

    public abstract BaseFilterParams getBaseFilterParams();

    public abstract BaseListEn getBaseListEn();

    /**
     * 加载数据
     */
    public abstract void loadingData();

    RecyclerView recyclerView;
    NMWDividerItemDecoration dividerItemDecoration;
    /**
     * -1 means no custom divider attribute; only values above zero are used when the decoration is
     * built.
     */
    int dividerItemAttr = -1;

    /**
     * Not cached: each call builds a fresh view holder and replaces the earlier adapter. If the
     * holder is null, the previous adapter, possibly null, is returned.
     */
    protected NoResultRecyclerAdapter getNoResultRecyclerAdapter() {
        NoResultViewHolder viewHolder = createNoResultViewHolder();
        if (viewHolder != null)
            noResultRecyclerAdapter = new NoResultRecyclerAdapter(viewHolder);
        return noResultRecyclerAdapter;
    }

    protected NoResultRecyclerAdapter getServiceErrorRecyclerAdapter() {
        if (serviceErrorRecyclerAdapter == null) {
            NoResultViewHolder viewHolder = createServiceErrorViewHolder();
            if (viewHolder != null)
                serviceErrorRecyclerAdapter = new NoResultRecyclerAdapter(viewHolder);
        }
        return serviceErrorRecyclerAdapter;
    }
    protected NoResultRecyclerAdapter getNoNetworkRecyclerAdapter() {
        if (noNetworkRecyclerAdapter == null) {
            NoResultViewHolder viewHolder = createNoNetworkViewHolder();
            if (viewHolder != null)
                noNetworkRecyclerAdapter = new NoResultRecyclerAdapter(viewHolder);
        }
        return noNetworkRecyclerAdapter;
    }
    protected LoadingRecyclerAdapter getUiLoadingRecyclerAdapter() {
        if (uiLoadingRecyclerAdapter == null) {
            LoadingViewHolder viewHolder = createUILoadingViewHolder();
            if (viewHolder != null)
                uiLoadingRecyclerAdapter = new LoadingRecyclerAdapter(viewHolder);
        }
        return uiLoadingRecyclerAdapter;
    }
    public abstract BaseBothEndRecyclerViewAdapter getBaseBothEndRecyclerViewAdapter();

    /**
     * Storing the attribute after initRecyclerView still takes effect, because the decoration is
     * created later, on the first list adapter set.
     */
    public void initRecyclerView(RecyclerView recyclerView, int dividerItemAttr) {
        initRecyclerView(recyclerView);
        this.dividerItemAttr = dividerItemAttr;
    }

    public void initRecyclerView(RecyclerView recyclerView) {
        // A new helper is made on every call, and the listener below ties its load-more and
        // no-more events back to this presenter.
        recyclerViewRefreshHelper = new RecyclerViewRefreshHelper(recyclerView);
        this.recyclerView = recyclerView;
        if (recyclerView.getLayoutManager() == null)
            recyclerView.setLayoutManager(getLinearLayoutManager(recyclerView.getContext()));
        recyclerViewRefreshHelper.setOnRefreshListener(new RecyclerViewRefreshHelper.OnRefreshListener() {
            @Override
            public void onRefreshMore() {
                loadingMoreData();
            }

            @Override
            public void noMore() {
                noMoreData();
            }
        });
        // If a loading placeholder can be built it becomes the first content and the swipe spinner
        // stays off; otherwise the spinner is shown. setRefreshing does nothing until
        // initSwipeRefreshLayout has run, which is why initRefreshView calls that first.
        LoadingRecyclerAdapter adapter = getUiLoadingRecyclerAdapter();
        if (adapter != null) {
            setRefreshing(false);
            recyclerView.setAdapter(adapter);
        } else {
            setRefreshing(true);
        }
    }

    public void initRefreshView(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, int dividerItemAttr) {
        initSwipeRefreshLayout(swipeRefreshLayout);
        initRecyclerView(recyclerView, dividerItemAttr);
    }

    public void initRefreshView(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        initSwipeRefreshLayout(swipeRefreshLayout);
        initRecyclerView(recyclerView);
    }

    SwipeRefreshLayout swipeRefreshLayout;

    public void initSwipeRefreshLayout(final SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        ResourceHelper.setSwipeRefreshLayoutColors(swipeRefreshLayout);
        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBaseFilterParams().resetOffset();
                loadingData();
            }
        };
        // For example, at density 2.0 the spinner's end position is 64 × 2 = 128 px.
        int top = (int) (DEFAULT_CIRCLE_TARGET * swipeRefreshLayout.getContext().getResources().getDisplayMetrics().density);
        swipeRefreshLayout.setProgressViewOffset(true, 0, top);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
    }

    protected void setRecycleViewAdapter(RecyclerView.Adapter adapter) {
        setRecycleViewAdapter(adapter, false);
    }

    /**
     * A null adapter is logged and ignored, leaving the current adapter in place.
     */
    protected void setRecycleViewAdapter(RecyclerView.Adapter adapter, boolean noDrawTopItemDivider) {
        if (adapter == null) {
            LogUtils.e(TAG, "adapter is null,so abort");
            return;
        }
        // One decoration is created for list adapters and reused until a placeholder is shown.
        // noDrawTopItemDivider is applied only when the decoration is created, so later calls with
        // a different flag do not change it.
        if (adapter instanceof NoResultRecyclerAdapter) {
            if (dividerItemDecoration != null) {
                recyclerView.removeItemDecoration(dividerItemDecoration);
                dividerItemDecoration = null;
            }
        } else {
            if (dividerItemDecoration == null) {
                Context context = recyclerView.getContext();
                if (dividerItemAttr > 0)
                    dividerItemDecoration = new NMWDividerItemDecoration(context, dividerItemAttr, DividerItemDecoration.VERTICAL);
                else
                    dividerItemDecoration = new NMWDividerItemDecoration(context, DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setNoDrawTopItemDivider(noDrawTopItemDivider);
                recyclerView.addItemDecoration(dividerItemDecoration);
            }
        }
        if (recyclerView != null)
            recyclerView.setAdapter(adapter);
    }

    /**
     * 上啦加载更多
     */
    public void loadMoreData() {
        // The helper answers through the listener set in initRecyclerView, with onRefreshMore
        // leading to loadingMoreData or noMore leading to noMoreData.
        recyclerViewRefreshHelper.refresLoadinghMore();
    }

    /**
     * 加载更多数据
     */
    protected void loadingMoreData() {
        // The offset is advanced from the last response before the request, so loadingData fetches
        // the next page.
        getBaseFilterParams().cacluateOffset(getBaseListEn());
        loadingData();
    }

    protected void noMoreData() {
        getBaseBothEndRecyclerViewAdapter().undispLayLoadingMoreView();
    }

    /**
     * 加载数据成功
     */
    protected void refreshDataComplete(boolean canLoadMoreData) {
        // Re-registered on each completion, because the list adapter may have been replaced since
        // the last page.
        setOnFooterViewController(getBaseBothEndRecyclerViewAdapter());
        recyclerViewRefreshHelper.refreshComplete(canLoadMoreData);
        updateRefreshingStatus(false);
    }

    public void setOnFooterViewController(RecyclerViewRefreshHelper.OnFooterViewController onFooterViewController) {
        if (onFooterViewController != null && recyclerViewRefreshHelper != null)
            recyclerViewRefreshHelper.setOnFooterViewController(onFooterViewController);
    }

    /**
     * 加载数据失败
     */
    protected void refreshDataFailure() {
        updateRefreshingStatus(false);
    }

    /**
     * 设置下跑刷新状态
     *
     * @param isActive 是否需要显示下拉刷新
     */
    public void setRefreshing(final boolean isActive) {
        // Posted to the layout's message queue so the change runs on the UI thread after pending
        // work. It is a no-op before initSwipeRefreshLayout.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(isActive);
                }
            });
    }

    /**
     * 加载数据
     */
    public void refreshLoadingData() {
        // Unlike the swipe and retry handlers, this path tolerates null filter parameters and
        // skips the reset.
        BaseFilterParams baseFilterParams = getBaseFilterParams();
        if (baseFilterParams != null)
            baseFilterParams.resetOffset();
        updateRefreshingStatus(true);
        loadingData();
    }

    /**
     * 刷新列表 开关
     */
    public void updateRefreshingStatus(boolean isRefreshing) {
        if (recyclerView == null) return;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // While the loading placeholder is shown, requests to turn the spinner on are dropped;
        // turning it off always passes through.
        if (adapter != null && adapter instanceof LoadingRecyclerAdapter && isRefreshing) return;//正在显示加载页，就不显示刷新了
        setRefreshing(isRefreshing);
    }

    /**
     * 滚动到顶部
     */
    public void scrollToTop() {
        if (recyclerView == null) return;
        // No scrolling while the loading placeholder is shown. Only LinearLayoutManager and its
        // subclasses, such as GridLayoutManager, are moved to position 0 with no offset.
        if (recyclerView.getAdapter() instanceof LoadingRecyclerAdapter) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
        }
    }
}

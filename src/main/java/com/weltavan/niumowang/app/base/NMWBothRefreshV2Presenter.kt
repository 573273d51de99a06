/*
 * Links pull-to-refresh and adapter load-more to a subclass's loadingData. A refresh asks for
 * offset 0, and load-more asks for getNowOffset. The subclass supplies the adapter once, and it is
 * cached. initRefreshView must run first; until then updateRefreshingStatus has no layout to
 * change.
 */
package com.weltavan.niumowang.app.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaltebex.android.baseapp.model.IBaseModel
import com.weltavan.android.baseapp.view.ICommonView
import com.weltavan.module.ktx.dp2px
import com.weltavan.niumowang.app.helper.ResourceHelper

abstract class NMWBothRefreshV2Presenter<V : ICommonView, M : IBaseModel, T>(
    iCommonView: V?,
    iBaseModel: M?
) : NMWPresenter<V, M>(iCommonView, iBaseModel) {
    private var refreshLayout: SwipeRefreshLayout? = null
    /**
     * Created lazily by getRecyclerViewAdapter and reused so the list and the load-more listener
     * share one instance.
     */
    private var recyclerAdapter: BaseQuickAdapter<T, BaseViewHolder>? = null;

    fun initRefreshView(refreshLayout: SwipeRefreshLayout?, recyclerView: RecyclerView?) {
        this.refreshLayout = refreshLayout
        // Sets the refresh spinner's end position to 64dp from the top.
        refreshLayout?.setProgressViewOffset(false, 0, 64.dp2px);
        refreshLayout?.let { ResourceHelper.setSwipeRefreshLayoutColors(it) };
        refreshLayout?.setOnRefreshListener { loadingData(0) };
        recyclerView?.layoutManager = LinearLayoutManager(recyclerView.context);
        recyclerView?.adapter = getRecyclerViewAdapter();
        getRecyclerViewAdapter()?.loadMoreModule?.setOnLoadMoreListener { loadingData(getNowOffset()) };
    }

    /**
     * Asks the subclass again on every call for as long as it keeps returning null.
     */
    private fun getRecyclerViewAdapter(): BaseQuickAdapter<T, BaseViewHolder>? {
        if (recyclerAdapter == null) {
            recyclerAdapter = getBaseBothEndRecyclerViewAdapter();
        }
        return recyclerAdapter;
    }


    fun loadMoreFinish(cannotLoadMore: Boolean) {
        // True ends paging for this list. False marks the current page done so scrolling can
        // request the next one.
        if (cannotLoadMore) getRecyclerViewAdapter()?.loadMoreModule?.loadMoreEnd(true) else getRecyclerViewAdapter()?.loadMoreModule?.loadMoreComplete();
    }

    /**
     * Shows the spinner in code, since no swipe triggered it, then reloads from offset 0.
     */
    fun refreshLoadingData() {
        updateRefreshingStatus(true)
        loadingData(0)
    }

    fun updateRefreshingStatus(refreshing: Boolean) {
        refreshLayout?.isRefreshing = refreshing
    }

    abstract fun loadingData(offset: Int);

    abstract fun getNowOffset(): Int;

    abstract fun getBaseBothEndRecyclerViewAdapter(): BaseQuickAdapter<T, BaseViewHolder>?
}

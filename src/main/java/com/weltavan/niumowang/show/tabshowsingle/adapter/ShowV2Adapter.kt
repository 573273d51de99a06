/*
 * Drives the two-column show list, where each item's viewItemType picks one of the registered
 * providers to draw it. At construction every provider gets one forwarding listener, which passes
 * each callback to whatever listener is set later, so the listener can be swapped or cleared
 * without touching the providers. Lists arrive either as ready multi-type items or as ShowEn
 * lists. ShowEn lists are converted to rows, and each row's source ShowEn is kept so taps can be
 * reported with it. Load more is set to start five items before the end.
 */
package com.weltavan.niumowang.show.tabshowsingle.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.third.recyclerview.OnAdapterViewRecycled
import com.weltavan.module.utils.lux.res2String
import com.weltavan.module.view.lux.LuxCommonAdapterEmptyView
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.app.entity.api.ShowFilterType
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.helper.ShowEnConverter
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterSimpleInfoEn
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.FilterTagEn
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.HomeShowMultiItemEn
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.TabShowFooterEn
import com.weltavan.niumowang.show.tabshowsingle.adapter.provider.MainListShowProvider
import com.weltavan.niumowang.show.tabshowsingle.adapter.provider.SearchResultEndProvider
import com.weltavan.niumowang.show.tabshowsingle.adapter.provider.SearchResultRecommendItemProvider
import com.weltavan.niumowang.show.tabshowsingle.adapter.provider.SearchResultRecommendTitleProvider
import com.weltavan.niumowang.show.tabshowsingle.adapter.provider.SearchResultRecommendWordProvider
import com.weltavan.niumowang.show.tabshowsingle.adapter.provider.ShowFilterResultProvider
import com.weltavan.niumowang.show.tabshowsingle.adapter.provider.ShowFooterProvider

class ShowV2Adapter : BaseProviderMultiAdapter<HomeShowMultiItemEn>(), LoadMoreModule {

    companion object {
        /**
         * Two columns, vertical; setFullSpan relies on this staggered grid when deciding whether a
         * row spans both columns.
         */
        fun buildLayoutManager(): RecyclerView.LayoutManager {
            return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }
    }

    private var itemClickListener: OnShowV2MultiClickListener? = null

    /**
     * Each method forwards to itemClickListener as it stands at call time, so while no listener is
     * set the event is dropped.
     */
    private val multiClickListener: OnShowV2MultiClickListener =
        object : OnShowV2MultiClickListener {
            override fun doSearch(keyword: String?) {
                itemClickListener?.doSearch(keyword)
            }

            override fun onMainShowEnItemClick(showEn: ShowV2En?) {
                itemClickListener?.onMainShowEnItemClick(showEn)
            }

            override fun onMainShowEnItemTagClick(filterTag: ShowFilterType) {
                itemClickListener?.onMainShowEnItemTagClick(filterTag)
            }

            override fun onFilterDelItem(item: FilterTagEn?) {
                itemClickListener?.onFilterDelItem(item)
            }

            override fun onFilterDelAll() {
                itemClickListener?.onFilterDelAll()
            }
        }

    init {
        loadMoreModule.preLoadNumber = 5
        addItemProvider(MainListShowProvider(multiClickListener))
        addItemProvider(ShowFilterResultProvider(multiClickListener))
        addItemProvider(ShowFooterProvider(multiClickListener))
        addItemProvider(SearchResultRecommendWordProvider(multiClickListener))
        addItemProvider(SearchResultEndProvider())
        addItemProvider(SearchResultRecommendTitleProvider())
        addItemProvider(SearchResultRecommendItemProvider(multiClickListener))

    }

    fun setOnItemClickListener(listener: OnShowV2MultiClickListener?) {
        itemClickListener = listener
    }

    override fun getItemType(data: List<HomeShowMultiItemEn>, position: Int): Int {
        // An out-of-range position falls back to type 0.
        return data.getOrNull(position)?.viewItemType
            ?: 0
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Only providers that implement OnAdapterViewRecycled hear about recycled holders, and
        // only after the base recycling has run.
        getItemProvider(holder.itemViewType)?.let {
            if (it is OnAdapterViewRecycled) {
                it.onViewRecycled(holder)
            }
        }
    }

    fun refreshShowList(showListEn: List<HomeShowMultiItemEn>?) {
        // The empty view is made once and then reused, so an empty or null list shows it; the
        // input is copied into a new list, so later changes to the caller's list do not alter the
        // adapter's data.
        setEmptyCase()
        val newList = mutableListOf<HomeShowMultiItemEn>()
        newList.addAll(showListEn ?: mutableListOf())
        setNewInstance(newList)
    }

    fun appendShowList(showListEn: List<HomeShowMultiItemEn>?) {
        val newList = mutableListOf<HomeShowMultiItemEn>()
        newList.addAll(showListEn ?: mutableListOf())
        // Appending adds rows after the current ones and never sets up the empty view.
        addData(newList)
    }

    private fun setEmptyCase() {
        if (hasEmptyView()) return
        // newInstance may return null, in which case no empty view is set and the next refresh
        // tries again.
        LuxCommonAdapterEmptyView.newInstance(
            context,
            res2String(R.string.show_result_no_result_show),
            res2String(R.string.show_list_result_no_result_desc)
        )?.let {
            it.setIcon(com.weltavan.niumowang.app.R.mipmap.app_result_show_no_data)
            setEmptyView(it)
        }
    }

    //<editor-fold desc="old tab pages: ShowEn lists">
    /** True for lists of a show home page; taps then go to onMainShowEnItemClick. */
    private var fromMainShow = false

    /** The ShowEn each shown row was made from, for the old tab pages' click listener. */
    private val sourceShows = java.util.IdentityHashMap<ShowV2En, ShowEn>()

    fun setFromMainShow(fromMainShow: Boolean) {
        this.fromMainShow = fromMainShow
    }

    /**
     * Shows a whole ShowEn list (the old tab pages): one row per show and, once noMore, the filter
     * summary when it has tags, else the footer under the shows.
     */
    fun refreshShowList(shows: List<ShowEn>?, filterInfo: FilterSimpleInfoEn?, noMore: Boolean) {
        // The map is rebuilt on each refresh, so only rows from the latest ShowEn list can be
        // traced back; it is keyed by identity, so two converted rows that compare equal still map
        // to their own ShowEn.
        sourceShows.clear()
        val items = mutableListOf<HomeShowMultiItemEn>()
        shows?.forEach { show ->
            val showV2En = ShowEnConverter.toShowV2En(show)
            sourceShows[showV2En] = show
            items.add(HomeShowMultiItemEn(HomeShowMultiItemEn.SHOW_MAIN_LIST_SHOW, 2).apply { showEn = showV2En })
        }
        // Example: three shows, noMore true and a filterInfo with no tags give four rows, the
        // three shows and the footer. With tags, the filter row replaces the footer; with noMore
        // false, only the shows are listed; with no shows and no tags the list is empty.
        if (noMore) {
            if (!filterInfo?.infoList.isNullOrEmpty()) {
                items.add(HomeShowMultiItemEn(HomeShowMultiItemEn.SHOW_MAIN_LIST_FILTER, 2).apply { this.filterInfo = filterInfo })
            } else if (items.isNotEmpty()) {
                items.add(HomeShowMultiItemEn(HomeShowMultiItemEn.SHOW_MAIN_LIST_FOOTER, 2).apply {
                    tabShowFooterEn = TabShowFooterEn("更多演出可通过标签筛选或搜索查看")
                })
            }
        }
        refreshShowList(items)
    }

    fun setOnItemClickListener(listener: OnShowItemClickListener?) {
        // A null listener is cleared through the other overload, which the cast selects, since a
        // bare null would match both overloads.
        listener ?: return setOnItemClickListener(null as OnShowV2MultiClickListener?)
        // Wraps the old-style listener: search requests are dropped, show taps are turned back
        // into their ShowEn, and the other callbacks pass straight through.
        setOnItemClickListener(object : OnShowV2MultiClickListener {
            override fun doSearch(keyword: String?) {
            }

            override fun onMainShowEnItemClick(showEn: ShowV2En?) {
                // The lookup is by object identity, so a ShowV2En not produced by the ShowEn
                // refresh, such as one from ready items, reaches the listener as null.
                val show = showEn?.let { sourceShows[it] }
                // fromMainShow is read at tap time, so setFromMainShow may be called before or
                // after this listener is set.
                if (fromMainShow) {
                    listener.onMainShowEnItemClick(show)
                } else {
                    listener.onDefaultShowEnItemClick(show)
                }
            }

            override fun onMainShowEnItemTagClick(filterTag: ShowFilterType) {
                listener.onMainShowEnItemTagClick(filterTag)
            }

            override fun onFilterDelItem(item: FilterTagEn?) {
                listener.onFilterDelItem(item)
            }

            override fun onFilterDelAll() {
                listener.onFilterDelAll()
            }
        })
    }

    //</editor-fold>

    fun getShowEnSize(): Int {
        // Counts only rows that carry a showEn, so rows of other types without one are left out of
        // the total.
        return data.count { it.showEn != null }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // view type 21 takes a single grid column, every other type spans the full width
        return super.onCreateViewHolder(parent, viewType).apply {
            setFullSpan(this, viewType != 21)
        }
    }

    /**
     * Holders whose params are already staggered just get the flag. Others get new match-parent,
     * wrap-content staggered params only when they must span, and single-column holders are left
     * as they are.
     */
    private fun setFullSpan(holder: BaseViewHolder, fullSpan: Boolean) {
        if (holder.itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val params = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            params.isFullSpan = fullSpan
        } else if (fullSpan) {
            val params = StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.isFullSpan = true
            holder.itemView.layoutParams = params
        }
    }

}

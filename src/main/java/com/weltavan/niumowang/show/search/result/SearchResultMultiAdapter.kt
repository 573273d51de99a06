/*
 * Shows search result rows in a two-column staggered grid with load-more support, using one item
 * provider per row type. getItemType reads each row's viewItemType, and onCreateViewHolder then
 * decides from that type whether the row spans both columns. When a holder is recycled, the
 * adapter passes it on to its provider if that provider implements OnAdapterViewRecycled.
 */
package com.weltavan.niumowang.show.search.result

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.third.recyclerview.OnAdapterViewRecycled
import com.weltavan.niumowang.show.search.listener.OnSearchResultMultiClickListener

class SearchResultMultiAdapter : BaseProviderMultiAdapter<SearchResultItemInfo>(),
    LoadMoreModule {
    var multiItemClickListener: OnSearchResultMultiClickListener? = null
    private val resultClickListener =
        object : OnSearchResultMultiClickListener {
            override fun doSearch(keyword: String?, from: String?) {
                multiItemClickListener?.doSearch(keyword, from)
            }

            override fun doJump2Show(showOID: String?) {
                multiItemClickListener?.doJump2Show(showOID)
            }
        }

    companion object {
        fun buildLayoutManager(): RecyclerView.LayoutManager {
            // The screen must use this manager, because setFullSpan only has an effect through
            // StaggeredGridLayoutManager params.
            return StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        // 判断如果是瀑布流占用两列
        val isFullSpan = viewType != SearchResultItemInfo.SEARCH_TYPE_RECOMMEND_ITEM
        setFullSpan(baseViewHolder, isFullSpan)
        return baseViewHolder
    }

    private fun setFullSpan(holder: BaseViewHolder, fullSpan: Boolean) {
        // If the holder already has staggered params, only the flag changes and its other layout
        // values are kept.
        if (holder.itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val params: StaggeredGridLayoutManager.LayoutParams =
                holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            params.isFullSpan = fullSpan
        } else if (fullSpan) {
            // If the holder has no staggered params and the row must span, new match-parent width,
            // wrap-content height params replace the old ones; a single-column row is left
            // unchanged here.
            val params = StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.isFullSpan = true
            holder.itemView.layoutParams = params
        }
    }

    override fun getItemType(data: List<SearchResultItemInfo>, position: Int): Int {
        // A position outside the data, such as data.size, falls back to SEARCH_TYPE_SHOW instead
        // of throwing.
        return if (position in 0 until data.size) {
            data[position].viewItemType
        } else {
            SearchResultItemInfo.SEARCH_TYPE_SHOW
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // This may be null if no provider is registered for the holder's view type.
        val provider: BaseItemProvider<SearchResultItemInfo>? = getItemProvider(holder.itemViewType)
        // Only providers that implement OnAdapterViewRecycled are told about the recycle.
        if (provider is OnAdapterViewRecycled) {
            provider.onViewRecycled(holder)
        }
    }
}

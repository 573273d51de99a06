/*
 * Shows a city picker as a multi-type list on a four-column staggered grid, where each row's
 * viewItemType is returned as its view type. Three of the four item providers share one callback
 * object that owns the selection. A tap replaces the cached selected cities, redraws every row and
 * hands the cache to the outside listener. Outside code can also replace or clear the cache
 * directly. Hot-city items take one column each, and every other row spans the full width.
 */
package com.weltavan.niumowang.show.tabshow.widget.cityadapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.CommonCityEn
import com.weltavan.niumowang.show.tabshow.widget.cityadapter.provider.ShowFilterCityHotItemProvider
import com.weltavan.niumowang.show.tabshow.widget.cityadapter.provider.ShowFilterCityNormalItemProvider
import com.weltavan.niumowang.show.tabshow.widget.cityadapter.provider.ShowFilterCityNormalTitleProvider
import com.weltavan.niumowang.show.tabshow.widget.cityadapter.provider.ShowFilterCityTopProvider

class ShowFilterCityAdapter : BaseProviderMultiAdapter<ShowFilterCityInfo>() {

    /**
     * The listener gets the live cache list, not a copy, so later taps or clears change the list
     * it already holds.
     */
    private var onFilterClickListener: ((List<CommonCityEn>) -> Unit)? = null

    // 当前缓存选中的城市列表
    private val currentCacheList = ArrayList<CommonCityEn>()

    private val filterClickListener: OnShowFilterClickListener = object : OnShowFilterClickListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun onCityClick(cityList: List<CommonCityEn>?) {
            // A null group is ignored, and the current selection stays as it is.
            if (cityList == null) return
            currentCacheList.clear()
            currentCacheList.addAll(cityList)
            // A full refresh is needed because a new selection can unmark rows anywhere in the
            // list.
            notifyDataSetChanged()
            onFilterClickListener?.invoke(currentCacheList)
        }

        override fun isCitySelected(cityList: List<CommonCityEn>?, position: Int): Boolean {
            if (cityList.isNullOrEmpty()) return false
            // The selection must have the same size as the asked group; for example, a cached
            // single city never marks a two-city group.
            if (cityList.size != currentCacheList.size) return false
            // For two or more cities, an equal size alone counts as selected, and the ids are not
            // compared.
            if (cityList.size > 1) {
                return true
            }
            return currentCacheList.getOrNull(0)?.cityId == cityList.getOrNull(0)?.cityId
        }
    }

    init {
        addItemProvider(ShowFilterCityTopProvider(filterClickListener))
        addItemProvider(ShowFilterCityHotItemProvider(filterClickListener))
        addItemProvider(ShowFilterCityNormalTitleProvider())
        addItemProvider(ShowFilterCityNormalItemProvider(filterClickListener))
    }

    override fun getItemType(data: List<ShowFilterCityInfo>, position: Int): Int {
        // A position outside the data gets type 0, the top-row type, instead of throwing.
        return if (position in data.indices) {
            data[position].viewItemType
        } else {
            0
        }
    }

    fun setOnFilterClickListener(listener: ((List<CommonCityEn>) -> Unit)?) {
        this.onFilterClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentCacheList(dataList: List<CommonCityEn>?) {
        currentCacheList.clear()
        // A null list leaves the selection empty.
        dataList?.let { currentCacheList.addAll(it) }
        notifyDataSetChanged()
    }

    fun getCurrentCacheList(): List<CommonCityEn> {
        // Returns the live cache, so callers see later changes to it.
        return currentCacheList
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelect() {
        currentCacheList.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val rootView = super.onCreateViewHolder(parent, viewType)
        // 只有热门城市条目(viewType = 1)不占满整行
        setFullSpan(rootView, viewType != 1)
        return rootView
    }

    private fun setFullSpan(holder: BaseViewHolder, isFullSpan: Boolean) {
        val itemView = holder.itemView
        // Staggered params already exist, so only the flag is updated.
        if (itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val params: StaggeredGridLayoutManager.LayoutParams = itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            params.isFullSpan = isFullSpan
        } else if (isFullSpan) {
            val params: StaggeredGridLayoutManager.LayoutParams =
                StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.isFullSpan = true
            itemView.layoutParams = params
        }
    }

    companion object {

        /**
         * Column count of the grid, which matches the spanSize of 4 given to the top row.
         */
        const val SPAN_COUNT = 4

        fun buildLayoutManager(): RecyclerView.LayoutManager {
            return StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL)
        }

    }

}

/*
 * Shows visitor home items in a multi-type list with one recommendation provider, and turns each
 * room-item click from that provider into a call to the adapter's own click callback. Each row's
 * provider is chosen from the item's view type, and recycled rows are passed back to their
 * provider when it implements the recycle hook.
 */
package com.weltavan.niumowang.mainvisitor.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.third.recyclerview.OnAdapterViewRecycled
import com.weltavan.niumowang.home.common.data.entity.HomeRoomEn
import com.weltavan.niumowang.home.common.data.entity.HomeRoomItemEn
import com.weltavan.niumowang.home.tabmain.adapter.HomeItemInfo
import com.weltavan.niumowang.home.tabmain.adapter.OnHomeMultiClickListener
import com.weltavan.niumowang.home.tabmain.adapter.provider.HomeRecommendItemProvider

class MainVisitorAdapter : BaseProviderMultiAdapter<HomeItemInfo>() {
    init {
        val onMultiClickListener = object : OnHomeMultiClickListener {
            override fun onRoomItemClicked(homeItemInfo: HomeItemInfo?, roomItemIndex: Int?, roomItem: HomeRoomItemEn?) {
                // Only room-item clicks reach the callback, and nothing happens while it is null;
                // the refresh and room callbacks below do nothing.
                onItemClickListener?.invoke()
            }

            override fun doRefreshDynamic() {
            }

            override fun onRoomClicked(homeItemInfo: HomeItemInfo?, item: HomeRoomEn?) {
            }
        }
        addItemProvider(HomeRecommendItemProvider(onMultiClickListener))
    }

    /**
     * Positions outside the list fall back to type 20 instead of indexing out of range.
     */
    override fun getItemType(data: List<HomeItemInfo>, position: Int): Int {
        return if (position in data.indices) {
            data[position].viewItemType
        } else {
            20
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // The lookup may find no provider for the row's type; the recycle hook runs only when the
        // provider implements OnAdapterViewRecycled.
        when (val itemProvider = getItemProvider(holder.itemViewType)) {
            is OnAdapterViewRecycled -> {
                itemProvider.onViewRecycled(holder)
            }
        }
    }

    /**
     * Set by the owning screen to react to any recommendation item click.
     */
    var onItemClickListener: (() -> Unit)? = null
}

/*
 * Multi-type adapter for recommended shows. It registers one ShowRecommendItemProvider, takes each
 * row's view type from its item, and passes recycle events on to any provider that implements
 * OnAdapterViewRecycled.
 */
package com.weltavan.niumowang.show.showdetail.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.third.recyclerview.OnAdapterViewRecycled
import com.weltavan.niumowang.show.showdetail.adapter.provider.ShowRecommendItemProvider

class RecommendBriefAdapter : BaseProviderMultiAdapter<ShowRecommendItemInfo>() {
    init {
        addItemProvider(ShowRecommendItemProvider())
    }

    override fun getItemType(data: List<ShowRecommendItemInfo>, position: Int): Int {
        // A position out of range falls back to type 0, which equals SHOW_TYPE_MAIN.
        return if (position in data.indices) data[position].viewItemType else 0
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val provider = getItemProvider(holder.itemViewType)
        (provider as? OnAdapterViewRecycled)?.onViewRecycled(holder)
    }
}

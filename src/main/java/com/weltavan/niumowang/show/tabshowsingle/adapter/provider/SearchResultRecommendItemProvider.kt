/*
 * Binds a recommended show under search results, using CommonRecommendItemProvider for layout and
 * content and registering under SEARCH_TYPE_RECOMMEND_ITEM.
 */
package com.weltavan.niumowang.show.tabshowsingle.adapter.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.commonui.multitype.provider.CommonRecommendItemProvider
import com.weltavan.niumowang.show.tabshowsingle.adapter.OnShowV2MultiClickListener
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.HomeShowMultiItemEn

class SearchResultRecommendItemProvider(private val listener: OnShowV2MultiClickListener?) : CommonRecommendItemProvider<HomeShowMultiItemEn>(HomeShowMultiItemEn.SEARCH_TYPE_RECOMMEND_ITEM) {
    override fun convert(helper: BaseViewHolder, item: HomeShowMultiItemEn) {
        doConvert(helper, item.recommendShowEn)
        // A tap sends recommendShowEn to the same onMainShowEnItemClick used by main-list rows, so
        // both kinds of row share one click path.
        helper.itemView.setOnClickListener {
            listener?.onMainShowEnItemClick(item.recommendShowEn)
        }
    }
}

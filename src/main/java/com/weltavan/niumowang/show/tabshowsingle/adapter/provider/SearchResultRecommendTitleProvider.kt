/*
 * Provides the fixed heading row above recommended shows; the layout holds all its content, so
 * convert reads nothing from the item.
 */
package com.weltavan.niumowang.show.tabshowsingle.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.HomeShowMultiItemEn

class SearchResultRecommendTitleProvider : BaseItemProvider<HomeShowMultiItemEn>() {
    override val itemViewType: Int = HomeShowMultiItemEn.SEARCH_TYPE_RECOMMEND_TITLE
    override val layoutId: Int = R.layout.show_search_result_recommend_title

    /**
     * An item of this type needs none of its fields set.
     */
    override fun convert(helper: BaseViewHolder, item: HomeShowMultiItemEn) {
    }
}

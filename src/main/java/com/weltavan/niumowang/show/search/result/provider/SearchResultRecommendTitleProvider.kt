/*
 * Supplies the static heading row placed above recommended shows, registered for view type 10; it
 * only inflates its title layout and binds no data from the item.
 */
package com.weltavan.niumowang.show.search.result.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.search.result.SearchResultItemInfo

internal class SearchResultRecommendTitleProvider : BaseItemProvider<SearchResultItemInfo>() {
    override val itemViewType = 10
    override val layoutId = R.layout.show_search_result_recommend_title
    override fun convert(helper: BaseViewHolder, item: SearchResultItemInfo) {
    }

}

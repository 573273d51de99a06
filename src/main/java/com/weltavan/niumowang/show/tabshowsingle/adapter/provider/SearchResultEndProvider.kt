/*
 * Binds the closing row of search results by copying the item's showEndText into the resultEndText
 * view; the row has no click handling.
 */
package com.weltavan.niumowang.show.tabshowsingle.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowSearchResultEndBinding
import com.weltavan.niumowang.show.tabshowsingle.adapter.entity.HomeShowMultiItemEn

class SearchResultEndProvider : BaseItemProvider<HomeShowMultiItemEn>() {
    override val itemViewType: Int = HomeShowMultiItemEn.SEARCH_TYPE_END
    override val layoutId: Int = R.layout.show_search_result_end

    override fun convert(helper: BaseViewHolder, item: HomeShowMultiItemEn) {
        val binding = ShowSearchResultEndBinding.bind(helper.itemView)
        // Setting null shows an empty text, so an item without showEndText gives a blank row
        // rather than an error.
        binding.resultEndText.text = item.showEndText
    }
}

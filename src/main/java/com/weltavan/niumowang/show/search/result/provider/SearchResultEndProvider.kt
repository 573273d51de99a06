/*
 * Renders the end-of-results row of the search result list, registered for view type 2, by binding
 * the row's layout and copying the item's showEndText into its text view.
 */
package com.weltavan.niumowang.show.search.result.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowSearchResultEndBinding
import com.weltavan.niumowang.show.search.result.SearchResultItemInfo

internal class SearchResultEndProvider : BaseItemProvider<SearchResultItemInfo>() {
    override val itemViewType = 2
    override val layoutId = R.layout.show_search_result_end

    override fun convert(helper: BaseViewHolder, item: SearchResultItemInfo) {
        // The binding is rebuilt from the recycled item view on each bind.
        val binding = ShowSearchResultEndBinding.bind(helper.itemView)
        binding.resultEndText.text = item.showEndText
    }
}

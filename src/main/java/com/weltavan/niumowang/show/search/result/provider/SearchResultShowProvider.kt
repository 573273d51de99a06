/*
 * Draws an ordinary search hit, registered for view type 0, by handing the item's showEn to
 * MainListShowItemHelper together with the main show list layout. It wires two listener callbacks:
 * tapping a tag searches for that tag's tagName, and tapping the row opens the show.
 */
package com.weltavan.niumowang.show.search.result.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.ui.MainListShowItemHelper
import com.weltavan.niumowang.show.databinding.MainShowListItemBinding
import com.weltavan.niumowang.show.search.listener.OnSearchResultMultiClickListener
import com.weltavan.niumowang.show.search.result.SearchResultItemInfo

class SearchResultShowProvider(private val listener: OnSearchResultMultiClickListener?) : BaseItemProvider<SearchResultItemInfo>() {
    override var itemViewType = 0
    override val layoutId = R.layout.main_show_list_item
    override fun convert(helper: BaseViewHolder, item: SearchResultItemInfo) {
        MainListShowItemHelper.convert(MainShowListItemBinding.bind(helper.itemView), item.showEn) {
            // Passes "showTag" as the source, where the suggested-word strip passes
            // "recommendWord".
            listener?.doSearch(it.tagName, "showTag")
        }
        helper.itemView.setOnClickListener {
            listener?.doJump2Show(item.showEn?.showId)
        }
    }
}

/*
 * Shows a recommended show row by passing item.recommendShowEn to the shared recommendation
 * provider for drawing, then making the whole row open that show through the listener.
 */
package com.weltavan.niumowang.show.search.result.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.commonui.multitype.provider.CommonRecommendItemProvider
import com.weltavan.niumowang.show.search.listener.OnSearchResultMultiClickListener
import com.weltavan.niumowang.show.search.result.SearchResultItemInfo

internal class SearchResultRecommendItemProvider(private val listener: OnSearchResultMultiClickListener?) : CommonRecommendItemProvider<SearchResultItemInfo>(11) {

    override fun convert(helper: BaseViewHolder, item: SearchResultItemInfo) {
        super.doConvert(helper, item.recommendShowEn)
        // If the listener is null the tap does nothing; if recommendShowEn is null, doJump2Show
        // receives a null id.
        helper.itemView.setOnClickListener {
            listener?.doJump2Show(item.recommendShowEn?.showId)
        }
    }

}

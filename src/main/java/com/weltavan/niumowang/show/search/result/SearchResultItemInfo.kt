/*
 * Holds one row of the search result list, where the type given to the base class picks the row
 * layout and only the fields that type needs are filled, leaving the rest null.
 */
package com.weltavan.niumowang.show.search.result

import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.commonui.multitype.BaseMultiItemInfo

class SearchResultItemInfo(type: Int, spanSize: Int) :
    BaseMultiItemInfo(type, spanSize) {
    var showEn: ShowV2En? = null
    var recommendShowEn: ShowV2En? = null
    var showEndText: String? = null
    var recommendWord: SearchResultRecommendWord? = null

    companion object {
        const val SEARCH_TYPE_SHOW: Int = 0
        const val SEARCH_TYPE_RECOMMEND_WORD: Int = 1
        const val SEARCH_TYPE_END: Int = 2
        const val SEARCH_TYPE_RECOMMEND_TITLE: Int = 10
        /**
         * The adapter makes every type except this one span both grid columns.
         */
        const val SEARCH_TYPE_RECOMMEND_ITEM: Int = 11
    }
}

/*
 * List item holding a view type, a span size and an optional show. Type 0 marks the main show row.
 */
package com.weltavan.niumowang.show.showdetail.adapter

import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.commonui.multitype.BaseMultiItemInfo

class ShowRecommendItemInfo(viewItemType: Int, spanSize: Int) :
    BaseMultiItemInfo(viewItemType, spanSize) {

    var showEn: ShowV2En? = null

    companion object {
        const val SHOW_TYPE_MAIN = 0
    }
}

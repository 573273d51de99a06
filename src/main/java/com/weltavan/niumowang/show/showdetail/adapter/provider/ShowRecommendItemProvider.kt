/*
 * Provider for SHOW_TYPE_MAIN rows that passes each item's show, which may be null, to doConvert
 * from CommonRecommendItemProvider.
 */
package com.weltavan.niumowang.show.showdetail.adapter.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.commonui.multitype.provider.CommonRecommendItemProvider
import com.weltavan.niumowang.show.showdetail.adapter.ShowRecommendItemInfo

class ShowRecommendItemProvider:
    CommonRecommendItemProvider<ShowRecommendItemInfo>(ShowRecommendItemInfo.SHOW_TYPE_MAIN) {
    override fun convert(helper: BaseViewHolder, item: ShowRecommendItemInfo) {
        doConvert(helper, item.showEn)
    }
}

/*
 * Binds the recommendation row by passing the item's recommendShowEn to the base provider's
 * doConvert, which is constructed with 20, and makes the whole row report a room click.
 */
package com.weltavan.niumowang.home.tabmain.adapter.provider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.commonui.multitype.provider.CommonRecommendItemProvider
import com.weltavan.niumowang.home.tabmain.adapter.HomeItemInfo
import com.weltavan.niumowang.home.tabmain.adapter.OnHomeMultiClickListener

class HomeRecommendItemProvider(private val clickListener: OnHomeMultiClickListener?) : CommonRecommendItemProvider<HomeItemInfo>(20) {

    override fun convert(helper: BaseViewHolder, homeItemInfo: HomeItemInfo) {
        doConvert(helper, homeItemInfo.recommendShowEn)
        // A tap anywhere on the row reports index 0 and a null room item, so the listener must
        // work from homeItemInfo alone.
        helper.itemView.setOnClickListener {
            clickListener?.onRoomItemClicked(homeItemInfo, 0, null, )
        }
    }
}

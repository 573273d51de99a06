/*
 * Binds the home-list row of view type 14, which shows only the first room item of the floor's
 * selected room in a HomeOrderItemView. It forwards that view's callbacks to the shared click
 * listener: a tap reports the item, and a countdown end asks the listener to refresh dynamic data.
 */
package com.weltavan.niumowang.home.tabmain.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.home.R
import com.weltavan.niumowang.home.common.data.entity.HomeRoomItemEn
import com.weltavan.niumowang.home.tabmain.adapter.HomeItemInfo
import com.weltavan.niumowang.home.tabmain.adapter.OnHomeMultiClickListener
import com.weltavan.niumowang.home.tabmain.view.HomeOrderItemView

internal class HomeOrderSingleProvider(private val clickListener: OnHomeMultiClickListener?) : BaseItemProvider<HomeItemInfo>() {
    override val layoutId = R.layout.home_provider_order_single
    override val itemViewType = 14


    override fun convert(helper: BaseViewHolder, homeItemInfo: HomeItemInfo) {
        // Rows with no floor, no selected room, a null item list or an empty list return before
        // any view is bound.
        val items = homeItemInfo.homeFloorEn?.selectRoom?.items ?: return
        if (items.isEmpty()) return

        val orderSingleView = helper.getViewOrNull(R.id.orderSingle) as HomeOrderItemView? ?: return
        orderSingleView.bindData(items[0])
        orderSingleView.setOnOrderItemListener(object : HomeOrderItemView.OnOrderItemListener {
            override fun onItemClicked(itemEn: HomeRoomItemEn?) {
                // Index 0 is reported because only items[0] is displayed.
                clickListener?.onRoomItemClicked(homeItemInfo, 0, itemEn)
            }

            override fun onCountdownEnd() {
                clickListener?.doRefreshDynamic()
            }
        })
    }
}

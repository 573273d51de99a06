/*
 * Binds home list rows of view type 131 from their floor data and wires the service-guarantee
 * container to report the floor's selected room through the click listener.
 */
package com.weltavan.niumowang.home.tabmain.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.home.R
import com.weltavan.niumowang.home.databinding.HomeProviderBannerImageBinding
import com.weltavan.niumowang.home.tabmain.adapter.HomeItemInfo
import com.weltavan.niumowang.home.tabmain.adapter.OnHomeMultiClickListener

/**
 * 首页 banner 条图
 */
class HomeBannerImageProvider(private val clickListener: OnHomeMultiClickListener?) :
    BaseItemProvider<HomeItemInfo>() {
    override val itemViewType: Int = 131
    override val layoutId: Int = R.layout.home_provider_banner_image

    override fun convert(helper: BaseViewHolder, item: HomeItemInfo) {
        // Rows without floor data skip binding entirely.
        val floor = item.homeFloorEn ?: return
        // The room is captured at bind time, so a click reports the room selected when the row was
        // last bound, not any later selection.
        val selectRoom = floor.selectRoom
        val binding = HomeProviderBannerImageBinding.bind(helper.itemView)
        binding.homeServiceGuaranteeContainer.setOnClickListener {
            clickListener?.onRoomClicked(item, selectRoom)
        }
    }
}

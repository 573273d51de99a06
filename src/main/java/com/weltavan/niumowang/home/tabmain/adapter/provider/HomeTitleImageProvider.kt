/*
 * Binds a floor title row of view type 2 through view binding. It sets the floor title, a bold
 * subtitle shown only when present, an image loaded from subImage, and a next control. The next
 * control appears only when the selected room has a navigateUrlV2, and a tap passes that room to
 * onRoomClicked. Rows without homeFloorEn are left unbound.
 */
package com.weltavan.niumowang.home.tabmain.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.iconfont.DinFontUtil
import com.weltavan.niumowang.home.databinding.HomeProviderTitleImageBinding
import com.weltavan.niumowang.home.R
import com.weltavan.niumowang.home.tabmain.adapter.HomeItemInfo
import com.weltavan.niumowang.home.tabmain.adapter.OnHomeMultiClickListener

//    在首页中的标题布局
internal class HomeTitleImageProvider(private val clickListener: OnHomeMultiClickListener?) : BaseItemProvider<HomeItemInfo>() {
    override val layoutId: Int = R.layout.home_provider_title_image
    override val itemViewType = 2


    override fun convert(helper: BaseViewHolder, item: HomeItemInfo) {
        val homeFloorEn = item.homeFloorEn ?: return
        // bind wraps the existing item view without inflating, so calling it on every convert is
        // cheap.
        val binding = HomeProviderTitleImageBinding.bind(helper.itemView)
//        标题设置
        binding.imageTitle.text = homeFloorEn.title
//        副标题设置
        DinFontUtil.setBoldFont(binding.titleSubText)
        binding.titleSubText.visibleOrGone(!homeFloorEn.subTitle.isNullOrEmpty())
        binding.titleSubText.text = homeFloorEn.subTitle
        val url = homeFloorEn.subImage
//        副标题界面设置
        binding.titleSubImage.load(url)
        // For example, a null selectRoom or an empty URL hides titleNext, yet the click listener
        // below is still set.
        binding.titleNext.visibleOrGone(!homeFloorEn.selectRoom?.navigateUrlV2.isNullOrEmpty())
        binding.titleNext.setOnClickListener {
            // selectRoom is read when the tap happens and may be null at that point.
            val roomEn = homeFloorEn.selectRoom
            clickListener?.onRoomClicked(item, roomEn)
        }
    }

}

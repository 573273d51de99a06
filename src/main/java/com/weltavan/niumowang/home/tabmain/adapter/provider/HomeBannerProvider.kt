/*
 * Renders the home feed's banner floor. It collects each room item's image URL into a list and
 * hands that list to a Banner with a GlideImageLoader, then starts the banner. On every bind a
 * page-selection listener reports the shown item through HomeTrackImpl, and taps go to the
 * optional click listener together with the item at that position. Page margin and delay are set
 * once per holder, and onViewRecycled detaches the listener and releases the banner.
 */
package com.weltavan.niumowang.home.tabmain.adapter.provider

import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.third.banner.Banner
import com.weltavan.niumowang.app.loader.GlideImageLoader
import com.weltavan.module.third.recyclerview.OnAdapterViewRecycled
import com.weltavan.niumowang.home.R
import com.weltavan.niumowang.home.common.data.entity.HomeRoomItemEn
import com.weltavan.niumowang.home.common.helper.HomeTrackImpl
import com.weltavan.niumowang.home.tabmain.adapter.HomeItemInfo
import com.weltavan.niumowang.home.tabmain.adapter.OnHomeMultiClickListener

class HomeBannerProvider(private val clickListener: OnHomeMultiClickListener?) :
    BaseItemProvider<HomeItemInfo>(), OnAdapterViewRecycled {

    /**
     * The multi-type adapter picks a provider by this type, so 13 must not be shared with another
     * provider registered alongside it.
     */
    override val itemViewType = 13

    override val layoutId = R.layout.home_provider_banner


    /**
     * This runs once per created holder, so the 32 dp margin (converted to px) and the 4000 ms
     * delay are not reapplied on every bind.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<Banner>(R.id.homeBanner)?.apply {
            setPageMargin(32.dp2px)
            setDelayTime(4000)
        }
    }

    override fun convert(helper: BaseViewHolder, item: HomeItemInfo) {
        val homeRoomItemList = item.homeFloorEn?.selectRoom?.items
        // It returns before touching the banner, so in that case the banner keeps whatever state
        // it already had.
        if (homeRoomItemList.isNullOrEmpty()) return
        val dataList = homeRoomItemList
        var list = mutableListOf<String>()
        dataList.forEach {
            // A missing URL becomes an empty string rather than being skipped, so image indexes
            // stay aligned with dataList, which both listeners index by position.
            list.add(it.imgUrl ?: "")
        }
        helper.getViewOrNull<Banner>(R.id.homeBanner)?.apply {
            // The listener is replaced on each bind so that tracking uses this item's dataList.
            setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    HomeTrackImpl.displayBanner(dataList, position)
                }
            })
            setImages(list)?.setImageLoader(GlideImageLoader())?.setOnBannerListener { position ->
                var selectItem: HomeRoomItemEn? = null
                // If the position is outside dataList, for example 3 with three items, selectItem
                // stays null, and the listener is still called with that position.
                if (position in 0 until dataList.size) {
                    selectItem = dataList[position]
                }
                clickListener?.onRoomItemClicked(item, position, selectItem)
            }?.start()
        }
    }

    /**
     * The page listener is cleared before releasing, so the recycled view no longer references the
     * previous bind's dataList.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        holder.getViewOrNull<Banner>(R.id.homeBanner)?.apply {
            setOnPageChangeListener(null)
            releaseBanner()
        }
    }
}

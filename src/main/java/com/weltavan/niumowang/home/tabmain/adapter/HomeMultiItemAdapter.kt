/*
 * Drives the home feed, which mixes floor types in a two-column staggered grid. Each row's
 * viewItemType picks one of the providers registered in init. All providers share one click
 * listener, which navigates, records tracking and forwards refresh requests to
 * onRefreshDynamicListener. Every row type except recommend items is set to span the full width
 * when its holder is created. Row attach and detach are reported for floor exposure only while the
 * list is on screen, and recycling is passed on only to providers that implement
 * OnAdapterViewRecycled.
 */
package com.weltavan.niumowang.home.tabmain.adapter

import android.graphics.Rect
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chenenyu.router.Router
import com.weltavan.module.route.MFRouteUtil
import com.weltavan.module.third.recyclerview.OnAdapterViewRecycled
import com.weltavan.niumowang.home.common.data.entity.HomeRoomEn
import com.weltavan.niumowang.home.common.data.entity.HomeRoomItemEn
import com.weltavan.niumowang.home.common.helper.HomeFloorExposeImpl
import com.weltavan.niumowang.home.common.helper.HomeTrackImpl
import com.weltavan.niumowang.home.tabmain.adapter.provider.HomeBannerProvider
import com.weltavan.niumowang.home.tabmain.adapter.provider.HomeCategoryProvider
import com.weltavan.niumowang.home.tabmain.adapter.provider.HomeDiscountProvider
import com.weltavan.niumowang.home.tabmain.adapter.provider.HomeHotShowProvider
import com.weltavan.niumowang.home.tabmain.adapter.provider.HomeOrderMuchProvider
import com.weltavan.niumowang.home.tabmain.adapter.provider.HomeOrderSingleProvider
import com.weltavan.niumowang.home.tabmain.adapter.provider.HomeRecommendItemProvider
import com.weltavan.niumowang.home.tabmain.adapter.provider.HomeRecommendTitleProvider
import com.weltavan.niumowang.home.tabmain.adapter.provider.HomeTitleImageProvider
import com.weltavan.niumowang.home.tabmain.adapter.provider.HomeTitleOneProvider

class HomeMultiItemAdapter : BaseProviderMultiAdapter<HomeItemInfo>(), LoadMoreModule {

    /**
     * This is invoked whenever a provider calls doRefreshDynamic. If it is null, the request is
     * dropped.
     */
    var onRefreshDynamicListener: (() -> Unit)? = null
    companion object {
        /**
         * The span handling in setFullSpan relies on staggered-grid layout params. The two columns
         * let recommend items sit in pairs.
         */
        fun buildLayoutManager() : RecyclerView.LayoutManager {
            return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }
    }
    private val multiClickListener = object : OnHomeMultiClickListener {
        override fun onRoomClicked(homeItemInfo: HomeItemInfo?, item: HomeRoomEn?) {
            MFRouteUtil.navigation(context, item?.navigateUrlV2)

            HomeTrackImpl.clickHomeRoom(homeItemInfo?.itemIndex, homeItemInfo?.homeFloorEn, item)
        }

        override fun onRoomItemClicked(
            homeItemInfo: HomeItemInfo?,
            roomItemIndex: Int?,
            roomItem: HomeRoomItemEn?
        ) {
            // Floor data is checked first, so a row that has both floor data and a show is treated
            // as a floor item click. A row that has neither does nothing.
            if (homeItemInfo?.homeFloorEn != null) {
                MFRouteUtil.navigation(context, roomItem?.navigateUrlV2)

                HomeTrackImpl.clickHomeItem(homeItemInfo.itemIndex, homeItemInfo.homeFloorEn, roomItemIndex, roomItem)
            } else if(homeItemInfo?.recommendShowEn != null) {
                // The show's id is sent as "showOID" even when it is null.
                Router.build("show_detail")
                    .with("showOID", homeItemInfo.recommendShowEn?.showId)
                    .go(context)

                HomeTrackImpl.clickMarketingShow(homeItemInfo.itemIndex, homeItemInfo.recommendShowEn)
            }
        }

        override fun doRefreshDynamic() {
            onRefreshDynamicListener?.invoke()
        }

    }

    init {

        // Every provider gets the same multiClickListener, so click routing and tracking for all
        // floors stay in this adapter.
        addItemProvider(HomeTitleOneProvider(multiClickListener))

        addItemProvider(HomeTitleImageProvider(multiClickListener))

        addItemProvider(HomeCategoryProvider(multiClickListener))

        addItemProvider(HomeOrderSingleProvider(multiClickListener))

        addItemProvider(HomeOrderMuchProvider(multiClickListener))

        addItemProvider(HomeHotShowProvider(multiClickListener))

        addItemProvider(HomeBannerProvider(multiClickListener))

        addItemProvider(HomeDiscountProvider(multiClickListener))

        addItemProvider(HomeRecommendTitleProvider(multiClickListener))

        addItemProvider(HomeRecommendItemProvider(multiClickListener))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        // Only recommend items share the two columns; every other floor spans the full width.
        setFullSpan(baseViewHolder, viewType != HomeItemInfo.HOME_TYPE_RECOMMEND_ITEM)
        return baseViewHolder
    }
    /**
     * If the params are already staggered, only the flag changes. Otherwise only full-span rows
     * get new match-width, wrap-height params, and other rows keep theirs.
     */
    private fun setFullSpan(holder: RecyclerView.ViewHolder, fullSpan: Boolean) {
        if (holder.itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            val p: StaggeredGridLayoutManager.LayoutParams = holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams
            p.isFullSpan = fullSpan
        } else if (fullSpan){
            val slp = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            slp.isFullSpan = true
            holder.itemView.layoutParams = slp
        }
    }
    override fun getItemType(data: List<HomeItemInfo>, position: Int): Int {
        // A position outside the data, such as -1, returns 0 rather than throwing.
        return if(position in 0 until data.size) {
            data[position].viewItemType
        } else {
            0
        }
    }
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The visibility check skips exposure records while the list is not on screen, for example
        // when it is hidden behind another view.
        val recyclerView = recyclerViewOrNull ?: return
        if (!recyclerView.getGlobalVisibleRect(Rect())) {
            return
        }
        val absoluteAdapterPosition = holder.absoluteAdapterPosition
        // The position can be -1 when the holder is not bound to an item, in which case a null
        // item is recorded.
        val item = getItemOrNull(absoluteAdapterPosition)
        HomeFloorExposeImpl.recordFloorAttach(item)
    }
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // The same on-screen check as on attach keeps attach and detach records paired.
        val recyclerView = recyclerViewOrNull ?: return
        if (!recyclerView.getGlobalVisibleRect(Rect())) {
            return
        }
        val absoluteAdapterPosition = holder.absoluteAdapterPosition
        val item = getItemOrNull(absoluteAdapterPosition)
        HomeFloorExposeImpl.recordFloorDetached(item)
    }
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // The provider is looked up by the holder's view type, and only providers that implement
        // OnAdapterViewRecycled hear about recycling.
        val itemProvider = getItemProvider(holder.itemViewType)
        if (itemProvider is OnAdapterViewRecycled) {
            itemProvider.onViewRecycled(holder)
        }
    }
}

/*
 * Binds a home-list row that pages through order rooms in a ViewPager2, with a load-more footer as
 * an extra last page. The provider registers a page-change callback that watches drags past the
 * last room. It opens the "order_list" route when such a drag is long and still growing as the
 * pager starts settling. needJump, lastAverageOffsetPx, lastJumpTime and the current callback are
 * fields of the provider, so all rows of this type share them. Item clicks and countdown ends go
 * to the OnHomeMultiClickListener.
 */
package com.weltavan.niumowang.home.tabmain.adapter.provider

import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chenenyu.router.Router
import com.weltavan.module.ktx.dp2px
import com.weltavan.niumowang.home.R
import com.weltavan.niumowang.home.common.data.entity.HomeRoomItemEn
import com.weltavan.niumowang.home.tabmain.adapter.HomeItemInfo
import com.weltavan.niumowang.home.tabmain.adapter.OnHomeMultiClickListener
import com.weltavan.niumowang.home.tabmain.view.HomeOrderHFootView
import com.weltavan.niumowang.home.tabmain.view.HomeOrderItemView

class HomeOrderMuchProvider(private val clickListener: OnHomeMultiClickListener?) :
    BaseItemProvider<HomeItemInfo>() {
    override val itemViewType: Int = 15
    override val layoutId: Int = R.layout.home_provider_order_much
    /**
     * Pages get a 7 dp gap, and up to 3 pages on each side stay laid out, so neighbouring cards
     * are ready while swiping.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<ViewPager2>(R.id.orderMuchVp2)?.apply {
            setPageTransformer(CompositePageTransformer().apply {
                addTransformer(MarginPageTransformer(7.dp2px))
            })
            offscreenPageLimit = 3
        }
    }

    /**
     * A new adapter is created on every bind, and the drag callback is swapped to match the new
     * item count.
     */
    override fun convert(helper: BaseViewHolder, homeItemInfo: HomeItemInfo) {
        val orderMuchAdapter = OrderMuchAdapter(homeItemInfo, clickListener)
        orderMuchAdapter.setList(homeItemInfo.homeFloorEn?.selectRoom?.items)
        val vp2 = helper.getViewOrNull<ViewPager2>(R.id.orderMuchVp2)
        vp2?.adapter = orderMuchAdapter
        // The footer is enabled but never loads anything: auto-load is off and the listener is
        // empty. It only gives the user a page to drag toward past the last room.
        orderMuchAdapter.loadMoreModule.loadMoreView = HomeOrderHFootView()
        orderMuchAdapter.loadMoreModule.isAutoLoadMore = false
        orderMuchAdapter.loadMoreModule.isEnableLoadMore = true
        orderMuchAdapter.loadMoreModule.setOnLoadMoreListener { }
        // When the room list is null the size falls back to Int.MAX_VALUE, so no real position
        // matches the last-room or footer checks.
        handlePageScrollMore(vp2, homeItemInfo.homeFloorEn?.selectRoom?.items?.size ?: Int.MAX_VALUE)
    }

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Resets the shared drag state before building a callback that captures dataSize and the
     * pager.
     */
    private fun handlePageScrollMore(viewPager2: ViewPager2?, dataSize: Int) {
        needJump = false
        lastAverageOffsetPx = 0
        (object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (position == dataSize - 1) {// last one offset
                    // Running average: from 0, offset 150 gives false and average 75. Offset 260
                    // gives true and average 167. Offset 180 gives false again.
                    needJump =
                        positionOffsetPixels > 200 && positionOffsetPixels > lastAverageOffsetPx
                    // The halving average follows the recent drag, so a finger moving back toward
                    // the room clears needJump.
                    lastAverageOffsetPx = (lastAverageOffsetPx + positionOffsetPixels) / 2
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The jump fires only once the user lets go and the pager starts to settle, and
                // only if the last drag sample armed it.
                if (state == ViewPager2.SCROLL_STATE_SETTLING && needJump) {
                    needJump = false
                    doJumping()
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // the load-more footer page is never left selected
                if (position == dataSize) viewPager2?.setCurrentItem(position - 1)
            }
        }).let {
            // Only one callback is kept, so rebinding the same pager does not stack callbacks that
            // each open the route.
            pageChangeCallback?.let { old -> viewPager2?.unregisterOnPageChangeCallback(old) }
            pageChangeCallback = it
            viewPager2?.registerOnPageChangeCallback(it)
        }
    }

    /**
     * Starts at -1, so the first jump is never held back by the 500 ms check.
     */
    private var lastJumpTime: Long = -1L
    private var needJump = false
    private var lastAverageOffsetPx: Int = 0
    private fun doJumping() {
        // Jumps less than 500 ms apart are dropped, so one fling cannot open the order list twice.
        if ((System.currentTimeMillis() - lastJumpTime) < 500L) return
        lastJumpTime = System.currentTimeMillis()
        Router.build("order_list").go(context)
    }

    private class OrderMuchAdapter(
        private val homeItemInfo: HomeItemInfo?,
        private val clickListener: OnHomeMultiClickListener?
    ) : BaseQuickAdapter<HomeRoomItemEn, BaseViewHolder>(R.layout.home_provider_order_much_item, null), LoadMoreModule {
        /**
         * Binding and callbacks are handled inside HomeOrderItemView; the adapter only forwards
         * its events.
         */
        override fun convert(holder: BaseViewHolder, item: HomeRoomItemEn) {
            holder.getViewOrNull<HomeOrderItemView>(R.id.orderMuchItem)?.apply {
                bindData(item)
                setOnOrderItemListener(object : HomeOrderItemView.OnOrderItemListener {
                    override fun onCountdownEnd() {
                        // When a card's countdown ends, the listener is asked to refresh.
                        clickListener?.doRefreshDynamic()
                    }

                    override fun onItemClicked(itemEn: HomeRoomItemEn?) {
                        // The room reported here is the one the view passes back, not the item
                        // captured at bind time.
                        clickListener?.onRoomItemClicked(homeItemInfo, holder.absoluteAdapterPosition, itemEn)
                    }
                })
            }
        }
    }
}

/*
 * Binds a home-list row that shows a horizontal strip of rooms, hiding any room whose showStatus
 * is "COMPLETED". Each room card shows an image, a title and, when the room has roll tags, a
 * ViewSwitcher that slides tag texts upward. With several tags, an Rx interval on the main thread
 * advances the switcher. The subscription is kept on the card's state layout, so it must be
 * disposed before a new one starts and again when the card is recycled. Clicks go to the shared
 * OnHomeMultiClickListener along with the row's HomeItemInfo.
 */
package com.weltavan.niumowang.home.tabmain.adapter.provider

import android.annotation.SuppressLint
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.third.glide.MFImageView
import com.weltavan.module.third.rxjava.DisposableLinearLayout
import com.weltavan.module.third.rxjava.SimpleSubscriber
import com.weltavan.niumowang.home.R
import com.weltavan.niumowang.home.common.data.entity.HomeRoomItemEn
import com.weltavan.niumowang.home.common.data.entity.HomeRoomItemTagInfo
import com.weltavan.niumowang.home.databinding.HomeProviderHotShowItemBinding
import com.weltavan.niumowang.home.tabmain.adapter.HomeItemInfo
import com.weltavan.niumowang.home.tabmain.adapter.OnHomeMultiClickListener
import com.weltavan.niumowang.home.tabmain.adapter.view.HomeHotShowUpDownView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable

import java.util.concurrent.TimeUnit

class HomeHotShowProvider(private val clickListener: OnHomeMultiClickListener?) :
    BaseItemProvider<HomeItemInfo>() {
    override val itemViewType: Int = 12
    override val layoutId: Int = R.layout.home_provider_hot_show
    /**
     * The horizontal layout manager is set once per view holder, so convert only has to swap the
     * adapter.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<RecyclerView>(R.id.hphsRecycler)?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    /**
     * A new inner adapter is built on every bind, so no room list carries over from the row's
     * previous data.
     */
    override fun convert(helper: BaseViewHolder, homeItemInfo: HomeItemInfo) {
        val hotShowAdapter = HotShowAdapter(homeItemInfo, clickListener)
        helper.getViewOrNull<RecyclerView>(R.id.hphsRecycler)?.adapter = hotShowAdapter
        // Only rooms whose showStatus is not exactly "COMPLETED" are listed; a null room list is
        // passed through unchanged.
        hotShowAdapter.setList(homeItemInfo.homeFloorEn?.selectRoom?.items?.filter { it.showStatus != "COMPLETED" })
    }

    /**
     * Holds the row's HomeItemInfo only so click callbacks can report which row the room came
     * from.
     */
    private class HotShowAdapter(
        private val homeItemInfo: HomeItemInfo?,
        private val clickListener: OnHomeMultiClickListener?
    ) : BaseQuickAdapter<HomeRoomItemEn, BaseViewHolder>(R.layout.home_provider_hot_show_item, null) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: HomeRoomItemEn) {
            val itemBinding = HomeProviderHotShowItemBinding.bind(holder.itemView)
            holder.getViewOrNull<MFImageView>(R.id.hphsiImage)?.load(item.imgUrl)
            // A missing part becomes an empty string, so title "A" with a null subTitle shows "A",
            // and both null shows nothing.
            holder.getViewOrNull<TextView>(R.id.hphsiTitle)?.text = (item.title ?: "") + (item.subTitle ?: "")
            if (!item.rollTagList.isNullOrEmpty()) {
                itemBinding.hotShowStateLayout.visibleOrGone(true)
                // The switcher is rebuilt before the roll starts, because stopAndStartAnim writes
                // into the views the factory creates.
                resetSwitcherView(itemBinding.hotShowViewSwitcher)
                stopAndStartAnim(itemBinding, item.rollTagList)
            } else {
                itemBinding.hotShowStateLayout.visibleOrGone(false)
            }

            // The position is read when the click happens, not when the card is bound, so it stays
            // correct after the list shifts.
            holder.itemView.setOnClickListener {
                clickListener?.onRoomItemClicked(homeItemInfo, holder.absoluteAdapterPosition, item)
            }
        }

        /**
         * Only called with a non-empty list. The layout's previous subscription is disposed first,
         * so a reused card never runs two rolls at once.
         */
        private fun stopAndStartAnim(
            roomBinding: HomeProviderHotShowItemBinding,
            tagInfoList: List<HomeRoomItemTagInfo>
        ) {
            roomBinding.hotShowStateLayout.dispose()
            var rollAtIndex = 0
            // With two or more tags the first tick comes after 10 ms and later ticks every 2800
            // ms, each sliding in the next tag.
            if (tagInfoList.size > 1) {
                // roll through the tags, one every 2.8s
                roomBinding.hotShowStateLayout.setDisposable(
                    Flowable.interval(10, 2800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : SimpleSubscriber<Long>() {
                            // Nothing changes on a tick unless success is true.
                            override fun onResult(success: Boolean, t: Long?) {
                                if (success) {
                                    val tagInfo = tagInfoList.getOrNull(rollAtIndex)
                                    // Text goes into the hidden view before showNext, so the view
                                    // that slides in already shows the new tag.
                                    val nextView = roomBinding.hotShowViewSwitcher.nextView as HomeHotShowUpDownView
                                    nextView.setTextValue(tagInfo?.rollTagStatusName, tagInfo?.rollTagCityName)
                                    roomBinding.hotShowViewSwitcher.showNext()
                                    // The index wraps around the list. With 3 tags, the ticks show
                                    // tags 0, 1, 2, 0 and so on.
                                    rollAtIndex = (rollAtIndex + 1) % tagInfoList.size
                                }
                            }
                        })
                )
            } else {
                // Here exactly one tag exists. It is written into the visible view with no
                // animation, and no timer runs.
                val tagInfo = tagInfoList.getOrNull(rollAtIndex)
                (roomBinding.hotShowViewSwitcher.currentView as? HomeHotShowUpDownView)?.setTextValue(
                    tagInfo?.rollTagStatusName,
                    tagInfo?.rollTagCityName
                )
            }
        }

        /**
         * Sets the card's switcher back to two fresh HomeHotShowUpDownView children with upward
         * slide animations.
         */
        private fun resetSwitcherView(viewSwitcher: ViewSwitcher?) {
            // Must come before setFactory, because a ViewSwitcher holds at most two children and
            // the factory adds two more.
            viewSwitcher?.removeAllViews()
            // The incoming view starts two of its own heights below its place and slides up to
            // rest over 800 ms.
            val inAnim = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 2f,
                Animation.RELATIVE_TO_SELF, 0f
            )
            inAnim.duration = 800
            viewSwitcher?.inAnimation = inAnim

            // The outgoing view slides from rest to two of its own heights above over the same 800
            // ms, so both move together.
            val outAnim = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -2f
            )
            outAnim.duration = 800
            viewSwitcher?.outAnimation = outAnim

            // The first view appears at once rather than sliding in when the card is bound.
            viewSwitcher?.setAnimateFirstView(false)

            viewSwitcher?.setFactory { HomeHotShowUpDownView(viewSwitcher.context, null) }
        }

        /**
         * Stops the roll and empties the switcher, so a recycled card does not keep ticking for a
         * room it no longer shows.
         */
        override fun onViewRecycled(holder: BaseViewHolder) {
            super.onViewRecycled(holder)
            holder.getViewOrNull<DisposableLinearLayout>(R.id.hotShowStateLayout)?.dispose()
            holder.getViewOrNull<ViewSwitcher>(R.id.hotShowViewSwitcher)?.removeAllViews()
        }
    }
}

/*
 * Renders a home-feed row that holds up to two rooms side by side. Each room has a gradient
 * header, a title, an optional subtitle, a "more" link and up to two image items. convert gets the
 * indexed rooms for the floor from HomeResourceHelper, and bindRoom and bindItem fill each half.
 * Listeners are reset on every bind and set only when a navigate URL exists, so reused views never
 * keep an old handler. onViewRecycled rebinds both halves with null, and each IndexedValue's index
 * is handed to the click listener to identify what was tapped.
 */
package com.weltavan.niumowang.home.tabmain.adapter.provider

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.third.recyclerview.OnAdapterViewRecycled
import com.weltavan.niumowang.home.R
import com.weltavan.niumowang.home.common.data.entity.HomeRoomEn
import com.weltavan.niumowang.home.common.data.entity.HomeRoomItemEn
import com.weltavan.niumowang.home.common.helper.HomeResourceHelper
import com.weltavan.niumowang.home.databinding.HomeProviderResourceBinding
import com.weltavan.niumowang.home.databinding.HomeResourceItemBinding
import com.weltavan.niumowang.home.databinding.HomeResourceRoomBinding
import com.weltavan.niumowang.home.tabmain.adapter.HomeItemInfo
import com.weltavan.niumowang.home.tabmain.adapter.OnHomeMultiClickListener

class HomeResourceProvider(
    private val clickListener: OnHomeMultiClickListener?
) : BaseItemProvider<HomeItemInfo>(), OnAdapterViewRecycled {
    /**
     * The view type must be distinct among providers registered in the same multi-type adapter, or
     * rows would be routed to the wrong layout.
     */
    override val itemViewType = 17
    override val layoutId = R.layout.home_provider_resource


    override fun convert(helper: BaseViewHolder, item: HomeItemInfo) {
        val binding = HomeProviderResourceBinding.bind(helper.itemView)
        val rooms = HomeResourceHelper.rooms(item.homeFloorEn)
        // Only the first two rooms are bound and any further ones are ignored; with a single room
        // the right half is bound with null.
        bindRoom(binding.homeResourceLeft, rooms.getOrNull(0), item)
        bindRoom(binding.homeResourceRight, rooms.getOrNull(1), item)
    }

    private fun bindRoom(binding: HomeResourceRoomBinding, indexedRoom: IndexedValue<HomeRoomEn>?, info: HomeItemInfo?) {
        val room = indexedRoom?.value
        // INVISIBLE rather than GONE keeps the empty half's space, so a lone left room does not
        // stretch across the row.
        binding.root.visibility = if (room == null) View.INVISIBLE else View.VISIBLE
        // With no room color the top stop falls back to FIXED_END_COLOR, giving a flat background
        // instead of a gradient.
        binding.homeResourceGradient.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                HomeResourceHelper.roomColor(room) ?: FIXED_END_COLOR,
                FIXED_END_COLOR
            )
        )
        binding.homeResourceTitle.text = room?.title
        binding.homeResourceSubtitle.text = room?.subTitle
        binding.homeResourceSubtitle.visibility = if (room?.subTitle.isNullOrBlank()) View.GONE else View.VISIBLE

        val navigateUrl = HomeResourceHelper.roomNavigateUrl(room)
        binding.homeResourceMore.visibility = if (navigateUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.homeResourceMore.contentDescription = room?.title
        // Cleared before the optional re-set because a recycled view would otherwise keep the
        // listener of the room it showed before.
        binding.homeResourceMore.setOnClickListener(null)
        binding.homeResourceMore.isClickable = !navigateUrl.isNullOrBlank()
        if (!navigateUrl.isNullOrBlank() && indexedRoom != null) {
            binding.homeResourceMore.setOnClickListener {
                clickListener?.onRoomClicked(info, indexedRoom.value, indexedRoom.index)
            }
        }

        val items = room?.let { HomeResourceHelper.items(it) }.orEmpty()
        // The gap shows only for exactly two items; with zero or one item there is nothing to
        // separate.
        binding.homeResourceItemGap.visibility = if (items.size == 2) View.VISIBLE else View.GONE
        bindItem(binding.homeResourceFirstItem, items.getOrNull(0), info, indexedRoom?.index)
        bindItem(binding.homeResourceSecondItem, items.getOrNull(1), info, indexedRoom?.index)
    }

    private fun bindItem(binding: HomeResourceItemBinding, indexedItem: IndexedValue<HomeRoomItemEn>?, info: HomeItemInfo?, roomIndex: Int?) {
        val item = indexedItem?.value
        // Missing items use GONE, unlike rooms, so a single item takes the room's full item area.
        binding.root.visibility = if (item == null) View.GONE else View.VISIBLE
        // Cleared on every bind, including when the item is null, and loaded only for a present
        // item.
        binding.homeResourceImage.clear()
        if (item != null) {
            binding.homeResourceImage.load(item.imgUrl)
        }
        binding.homeResourceCaption.text = item?.subTitle
        binding.homeResourceCaption.visibility = if (item?.subTitle.isNullOrBlank()) View.GONE else View.VISIBLE

        val navigateUrl = HomeResourceHelper.itemNavigateUrl(item)
        binding.root.setOnClickListener(null)
        binding.root.isClickable = !navigateUrl.isNullOrBlank()
        // The title is used only when the subtitle is null; a blank but non-null subtitle is kept
        // as the description.
        binding.root.contentDescription = item?.subTitle ?: item?.title
        if (!navigateUrl.isNullOrBlank() && indexedItem != null) {
            binding.root.setOnClickListener {
                clickListener?.onRoomItemClicked(info, indexedItem.index, indexedItem.value, roomIndex)
            }
        }
    }

    /**
     * Binding null hides both halves, drops every click listener and clears the item images before
     * the holder is reused.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        val binding = HomeProviderResourceBinding.bind(holder.itemView)
        bindRoom(binding.homeResourceLeft, null, null)
        bindRoom(binding.homeResourceRight, null, null)
    }

    private companion object {
        /**
         * Opaque ARGB color used as the gradient's bottom stop and as the top fallback when a room
         * has no color.
         */
        @Deprecated("Fixed end color of the room gradient")
        const val FIXED_END_COLOR = 0xFFFAFAFA.toInt()
    }
}

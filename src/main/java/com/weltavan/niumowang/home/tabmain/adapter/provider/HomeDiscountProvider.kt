/*
 * Renders one home-feed floor of discounted rooms as a horizontal strip of room tags above a
 * vertical list of the chosen room's items. Each view holder gets its own tag adapter when
 * created, and convert reads it back on every bind. The room whose showType is "ALL" is the
 * default and is left out of the tags. The tag adapter's selectRoom survives rebinds; the bind and
 * every tag click both write the shown room back to the floor entity through setSelectRoom.
 */
package com.weltavan.niumowang.home.tabmain.adapter.provider

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.iconfont.DinFontUtil
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.home.R
import com.weltavan.niumowang.home.common.data.entity.HomeRoomEn
import com.weltavan.niumowang.home.common.data.entity.HomeRoomItemEn
import com.weltavan.niumowang.home.common.helper.HomeTrackImpl
import com.weltavan.niumowang.home.databinding.HomeProviderDiscountItemBinding
import com.weltavan.niumowang.home.tabmain.adapter.HomeItemInfo
import com.weltavan.niumowang.home.tabmain.adapter.OnHomeMultiClickListener

class HomeDiscountProvider(
    private val clickListener: OnHomeMultiClickListener?
) : BaseItemProvider<HomeItemInfo>() {

    /**
     * The multi-type adapter sends items of view type 16 to this provider.
     */
    override val itemViewType: Int = 16
    override val layoutId: Int = R.layout.home_provider_discount

    /**
     * Fallback tag adapter, used only when a holder has no tag adapter of its own. Each holder's
     * adapter keeps its selected tag from one bind to the next.
     */
    private val discountTagAdapter: DiscountTagAdapter = DiscountTagAdapter()

    /**
     * Each holder gets its own tag adapter here, which convert then reuses. The item list adapter
     * is created in convert instead.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<RecyclerView>(R.id.discountRecyclerTag)?.apply {
            adapter = DiscountTagAdapter()
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        viewHolder.getViewOrNull<RecyclerView>(R.id.discountRecycler)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun convert(helper: BaseViewHolder, item: HomeItemInfo) {
        // Falls back to the shared field only when the layout has no tag RecyclerView or its
        // adapter is not a DiscountTagAdapter.
        val discountTagAdapter = helper.getViewOrNull<RecyclerView>(R.id.discountRecyclerTag)
            ?.adapter as? DiscountTagAdapter ?: this.discountTagAdapter
        val homeFloorEn = item.homeFloorEn
        val rooms = homeFloorEn?.rooms
        // The "ALL" room is shown by default; the remaining rooms become tags
        val defaultRoom = rooms?.find { it.showType == "ALL" }
        // A new item adapter on every bind, holding this floor item so item clicks can report
        // which floor they came from.
        val discountAdapter = DiscountAdapter(item, clickListener)
        helper.getViewOrNull<RecyclerView>(R.id.discountRecycler)?.adapter = discountAdapter

        // Reassigned on each bind so the closure holds this item, its default room and this bind's
        // item adapter. A null from the tags means a tag was deselected, so the default room is
        // shown.
        discountTagAdapter.itemClickListener = { en ->
            val finalRoom = en ?: defaultRoom
            item.homeFloorEn?.setSelectRoom(finalRoom)
            discountAdapter.setList(finalRoom?.items)
            HomeTrackImpl.clickHomeRoom(item.itemIndex, item.homeFloorEn, finalRoom)
        }
        // Compares with equals. For rooms [ALL, A, B] the tags are [A, B]; with no "ALL" room,
        // defaultRoom is null and every room becomes a tag.
        val otherList: List<HomeRoomEn>? = item.homeFloorEn?.rooms?.filter { it != defaultRoom }
        discountTagAdapter.setNewListWithDefault(otherList)
        // Must follow setNewListWithDefault so selectRoom belongs to this list. With tags [A, B]
        // and nothing selected, A is shown, so the default room appears on bind only when there
        // are no tags.
        val shownRoom = discountTagAdapter.selectRoom ?: defaultRoom
        item.homeFloorEn?.setSelectRoom(shownRoom)
        discountAdapter.setList(shownRoom?.items)
    }

    /**
     * Shows rooms as "#title" tags and tracks at most one selected tag.
     */
    private class DiscountTagAdapter : BaseQuickAdapter<HomeRoomEn, BaseViewHolder>(R.layout.home_provider_discount_item_tag) {

        /**
         * Null means no tag is selected and the default room is in view.
         */
        var selectRoom: HomeRoomEn? = null
        var itemClickListener: ((HomeRoomEn?) -> Unit)? = null

        fun setNewListWithDefault(roomList: List<HomeRoomEn>?) {
            // A first tag is chosen only when nothing in this list is selected yet, so a rebind keeps
            // the user's choice. After a clear, the next bind selects the first tag again.
            if (selectRoom == null || roomList?.contains(selectRoom) != true) {
                selectRoom = roomList?.getOrNull(0)
            }
            // Replacing the data redraws every tag, so the highlight follows the selectRoom chosen
            // above.
            setList(roomList)
        }

        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: HomeRoomEn) {
            holder.getViewOrNull<TextView>(R.id.discountTagValue)?.apply {
                text = "#${item.title}"
                setTextColor(
                    res2Color(
                        if (item == selectRoom) {
                            mf.common.res.R.color.color_FF1D41
                        } else {
                            mf.common.res.R.color.color_323038
                        }
                    )
                )
                // Tapping the selected tag clears it and tapping any other tag selects it. The
                // listener gets the new value, and every row is redrawn because the old tag also
                // changes color.
                setOnClickListener {
                    selectRoom = if (item == selectRoom) {
                        null
                    } else {
                        item
                    }
                    itemClickListener?.invoke(selectRoom)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Binds each HomeRoomItemEn of the shown room to one row and reports row clicks to the
     * listener.
     */
    internal class DiscountAdapter(
        private val homeItemInfo: HomeItemInfo?,
        private val clickListener: OnHomeMultiClickListener?
    ) : BaseQuickAdapter<HomeRoomItemEn, BaseViewHolder>(R.layout.home_provider_discount_item) {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: HomeRoomItemEn) {
            val binding = HomeProviderDiscountItemBinding.bind(holder.itemView)
            binding.discountItemImage.load(item.imgUrl)
            binding.discountSubShowType.apply {
                visibleOrGone(!item.subShowType.isNullOrEmpty())
                text = item.subShowType
            }
            binding.discountItemSiteName.apply {
                visibleOrGone(!item.cityName.isNullOrEmpty())
                text = item.cityName
            }
            // Starts the title with a 17dp space and the city name in transparent 10sp text. This
            // leaves a blank gap of that width before the visible title.
            SpanUtils().apply {
                item.cityName?.takeIf { it.isNotEmpty() }?.let {
                    appendSpace(17.dp2px)
                    append(it).setFontSize(10, true)
                        .setForegroundColor(res2Color(android.R.color.transparent))
                }
                append(item.title.orEmpty())
            }.let {
                binding.discountItemShowName.text = it.create()
            }
            binding.discountItemRecommendDesc.apply {
                visibleOrGone(!item.recommendRemark.isNullOrEmpty())
                text = "“${item.recommendRemark}”"
            }
            binding.discountItemShowTime.text = item.showDate
            binding.discountItemVenueName.apply {
                visibleOrGone(!item.venueName.isNullOrEmpty())
                text = item.venueName
            }
            binding.discountItemDiscount.apply {
                // Shown whenever discountInfo exists: num is drawn in the DIN bold typeface and
                // suffix in bold.
                visibleOrGone(item.discountInfo != null)
                text = SpanUtils().append("${item.discountInfo?.num}")
                    .setTypeface(DinFontUtil.dinBoldTypeface)
                    .append("${item.discountInfo?.suffix}").setBold().create()
            }
            DinFontUtil.setBoldFont(binding.discountItemPrice)
            // A 10sp fullwidth yen sign, then the amount in bold at 22sp.
            binding.discountItemPrice.text =
                SpanUtils().append("\uffe5").setFontSize(10, true)
                    .append(item.priceInfo?.getYuanNumCompat()).setBold()
                    .setFontSize(22, true)
                    .create()
            binding.discountItemSupply.apply {
                visibleOrGone(!item.showSupplierNote.isNullOrEmpty())
                text = item.showSupplierNote
            }
            holder.itemView.setOnClickListener {
                // The position is read when the click happens, not at bind time, so it matches the
                // row's current place in the list.
                clickListener?.onRoomItemClicked(homeItemInfo, holder.absoluteAdapterPosition, item)
            }
        }
    }

}

/*
 * Renders a category floor as a horizontal list nested inside a home feed row. Each bind builds a
 * new CategoryAdapter that holds the row's HomeItemInfo and the click listener, attaches it to the
 * inner RecyclerView, then supplies the floor's room items. The inner adapter shows each item's
 * image and title, tints the card shadows on Android P and later, and forwards taps with the row,
 * the inner position and the item.
 */
package com.weltavan.niumowang.home.tabmain.adapter.provider

import android.os.Build
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.third.glide.MFImageView
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.home.R
import com.weltavan.niumowang.home.common.data.entity.HomeRoomItemEn
import com.weltavan.niumowang.home.tabmain.adapter.HomeItemInfo
import com.weltavan.niumowang.home.tabmain.adapter.OnHomeMultiClickListener

class HomeCategoryProvider(private val clickListener: OnHomeMultiClickListener?) : BaseItemProvider<HomeItemInfo>() {
    override val itemViewType = 10

    override val layoutId = R.layout.home_provider_category


    /**
     * The horizontal layout manager is set once per holder, and only the adapter changes per bind.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<RecyclerView>(R.id.hpcRecycler)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    override fun convert(helper: BaseViewHolder, item: HomeItemInfo) {
        // A fresh adapter per bind keeps the captured HomeItemInfo matching the row currently
        // shown.
        var adapter = CategoryAdapter(item, clickListener)
        helper.getViewOrNull<RecyclerView>(R.id.hpcRecycler)?.apply {
            this.adapter = adapter
        }
        // This list is null when the floor, its selectRoom or its items are missing.
        adapter.setNewInstance(item.homeFloorEn?.selectRoom?.items)
    }

    /**
     * Null initial data leaves the list empty until convert supplies the items.
     */
    private class CategoryAdapter(private val homeItemInfo: HomeItemInfo?, private val clickListener: OnHomeMultiClickListener?) : BaseQuickAdapter<HomeRoomItemEn, BaseViewHolder>(
        R.layout.home_provider_category_item, null) {

        override fun convert(holder: BaseViewHolder, roomItem: HomeRoomItemEn) {
            holder.getViewOrNull<CardView>(R.id.caregoryCardView)?.apply {
                // These shadow color properties exist only from API 28, so older devices keep the
                // default shadow.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    outlineAmbientShadowColor = res2Color(mf.common.res.R.color.color_BBBBBB)
                    outlineSpotShadowColor = res2Color(mf.common.res.R.color.color_BBBBBB)
                }
            }
            holder.getViewOrNull<MFImageView>(R.id.categoryImage)?.apply {
                load(roomItem.imgUrl)
            }
            holder.getViewOrNull<TextView>(R.id.categoryText)?.apply {
                text =  roomItem.title
            }
            // The position is read when the click happens, not at bind time. It reflects any moves
            // since binding and is RecyclerView.NO_POSITION (-1) if the holder no longer has a
            // position.
            holder.itemView.setOnClickListener {
                clickListener?.onRoomItemClicked(homeItemInfo, holder.absoluteAdapterPosition, roomItem)
            }

        }

    }
}

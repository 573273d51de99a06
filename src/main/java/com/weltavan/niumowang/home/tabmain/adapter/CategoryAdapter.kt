/*
 * Shows one room's items as a single-layout list of cards. setHomeItemInfo stores the floor info
 * and swaps the list data for the selected room's items, and convert fills each card's shadow,
 * image and title. A tap on a card opens the item's navigation URL and records a click that uses
 * the floor index and floor data kept by setHomeItemInfo, so that call must come before any click
 * for tracking to carry floor context.
 */
package com.weltavan.niumowang.home.tabmain.adapter

import android.os.Build
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.route.MFRouteUtil
import com.weltavan.module.third.glide.MFImageView
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.home.R
import com.weltavan.niumowang.home.common.data.entity.HomeRoomItemEn
import com.weltavan.niumowang.home.common.helper.HomeTrackImpl

class CategoryAdapter : BaseQuickAdapter<HomeRoomItemEn, BaseViewHolder>(R.layout.home_provider_category_item) {

    private var homeItemInfo: HomeItemInfo? = null

    fun setHomeItemInfo(homeItemInfo: HomeItemInfo?) {
        this.homeItemInfo = homeItemInfo
        // Any null along the chain hands null to setNewInstance, so the list shows no items.
        setNewInstance(homeItemInfo?.homeFloorEn?.selectRoom?.items)
    }

    override fun convert(holder: BaseViewHolder, roomItem: HomeRoomItemEn) {
        val caregoryCardView: CardView? = holder.getViewOrNull(R.id.caregoryCardView)
        // The shadow colour setters exist only from API 28, so older devices keep their default
        // shadow colours.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            caregoryCardView?.outlineAmbientShadowColor = res2Color(mf.common.res.R.color.color_BBBBBB)
            caregoryCardView?.outlineSpotShadowColor = res2Color(mf.common.res.R.color.color_BBBBBB)
        }
        val categoryImage: MFImageView? = holder.getViewOrNull(R.id.categoryImage)
        categoryImage?.load(roomItem.imgUrl)
        val categoryText: TextView? = holder.getViewOrNull(R.id.categoryText)
        categoryText?.text = roomItem.title
        // The listener is set again on every bind, so it always holds the roomItem bound at that
        // moment. For example, layoutPosition 3 with one header gives room item index 2.
        holder.itemView.setOnClickListener {
            MFRouteUtil.navigation(context, roomItem.navigateUrlV2)

            // The room item index is the tapped item's position within the room's item list.
            HomeTrackImpl.clickHomeItem(homeItemInfo?.itemIndex, homeItemInfo?.homeFloorEn, holder.layoutPosition - headerLayoutCount, roomItem)
        }
    }


}

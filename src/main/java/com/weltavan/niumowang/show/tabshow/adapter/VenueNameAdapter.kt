/*
 * Binds each FilterVenueEn to a row with its venue name and a check icon that follows isSelect. It
 * implements the library's LoadMoreModule so the list can page. A tap flips the item's isSelect
 * flag in place, then notifies the listener and Sensors analytics.
 */
package com.weltavan.niumowang.show.tabshow.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.app.entity.api.FilterVenueEn
import com.weltavan.niumowang.show.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import com.weltavan.module.view.listener.OnRecycleItemClickListener

class VenueNameAdapter :
    BaseQuickAdapter<FilterVenueEn, BaseViewHolder>(R.layout.venue_name_item),
    LoadMoreModule {

    private var itemClickListener: OnRecycleItemClickListener<FilterVenueEn>? = null
    override fun convert(holder: BaseViewHolder, item: FilterVenueEn) {
        val titleTv = holder.getViewOrNull<TextView>(R.id.value)
        val selectIv = holder.getViewOrNull<ImageView>(R.id.select_status)
        titleTv?.text = item.venueName

        // Forced visible on every bind, so the icon shows in both the checked and normal states.
        selectIv?.visibility = View.VISIBLE

        if (item.isSelect) {
            selectIv?.setImageResource(R.drawable.show_sort_checked)
        } else {
            selectIv?.setImageResource(R.drawable.show_venue_normal)
        }

        holder.itemView.setOnClickListener {
            // The flag flips before the listener runs, so the listener sees the new state; the
            // icon only changes when this row is bound again, for example after a notify call.
            item.isSelect = !item.isSelect
            itemClickListener?.onItemClick(holder, item, holder.absoluteAdapterPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setOnRecycleItemClickListener(itemClickListener: OnRecycleItemClickListener<FilterVenueEn>?) {
        this.itemClickListener = itemClickListener
    }

}

/*
 * Binds each FilterSiteEn to a row that shows its city name, with text and background colors
 * chosen by its isSelect flag. Row taps go to an optional listener and are reported to Sensors
 * analytics. The adapter never changes isSelect itself, so the listener has to update the flags
 * and refresh the list before the highlight moves.
 */
package com.weltavan.niumowang.show.tabshow.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.app.entity.api.FilterSiteEn
import com.weltavan.niumowang.show.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import com.weltavan.module.view.listener.OnRecycleItemClickListener

class VenueCityAdapter : BaseQuickAdapter<FilterSiteEn, BaseViewHolder>(R.layout.show_venue_city) {

    /**
     * Null until setOnRecycleItemClickListener is called; taps before then are only tracked.
     */
    private var itemClickListener: OnRecycleItemClickListener<FilterSiteEn>? = null
    override fun convert(holder: BaseViewHolder, item: FilterSiteEn) {
        val titleTv = holder.getViewOrNull<TextView>(R.id.title_tv)
        titleTv?.text = item.cityName

        if (item.isSelect) {
            titleTv?.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            titleTv?.background = ContextCompat.getDrawable(context, R.color.colorPrimary)
        } else {
            titleTv?.setTextColor(ContextCompat.getColor(context, R.color.color_000000))
            titleTv?.background = ContextCompat.getDrawable(context, R.color.common_gray_bg)
        }

        holder.itemView.setOnClickListener {
            // The position is read at tap time, so it reflects where the row is now rather than
            // where it was at bind, and it is -1 if the row has since been removed.
            itemClickListener?.onItemClick(holder, item, holder.absoluteAdapterPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setOnRecycleItemClickListener(itemClickListener: OnRecycleItemClickListener<FilterSiteEn>?) {
        this.itemClickListener = itemClickListener
    }

}

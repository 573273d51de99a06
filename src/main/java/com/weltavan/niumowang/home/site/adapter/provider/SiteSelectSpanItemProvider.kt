/*
 * Binds a compact city cell, which the adapter lays out three per row. The selected city, as
 * judged by selectCallback, gets red text and a red-stroked background. Other cities get grey text
 * on a plain background. A click reports the cell's city to the adapter's listener.
 */
package com.weltavan.niumowang.home.site.adapter.provider

import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.SiteCityEn
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.home.R
import com.weltavan.niumowang.home.site.adapter.SiteSelectAdapter
import com.weltavan.niumowang.home.site.adapter.SiteSelectItemInfo

/**
 * 常用城市Item
 */
internal class SiteSelectSpanItemProvider(private val selectCallback: (SiteCityEn?) -> Boolean, private val siteClickListener: SiteSelectAdapter.OnSiteSelectClickListener?) : BaseItemProvider<SiteSelectItemInfo>() {


    // Item Type
    override val itemViewType: Int = SiteSelectItemInfo.TYPE_SPAN_ITEM

    // Item UI
    override val layoutId: Int = R.layout.home_site_select_span_item_provider

    override fun convert(helper: BaseViewHolder, item: SiteSelectItemInfo) {
        val isSelect = selectCallback(item.spanItem)

        // 城市名字
        helper.getViewOrNull<TextView>(R.id.cityName)?.also {
            // Both branches set the text color and the background, so a recycled cell never keeps
            // the look of the previous city.
            if (isSelect) {//已选中当前城市（字体红色，边框红色）
                it.setTextColor(mf.common.res.R.color.color_FF1D41.res2Color())
                it.setBackgroundResource(mf.common.res.R.drawable.common_shape_ffffff_r4_stroke1_ff1d41)
            } else {
                it.setTextColor(mf.common.res.R.color.color_95949D.res2Color())
                it.setBackgroundResource(mf.common.res.R.drawable.common_shape_ffffff_r4)
            }
            it.text = item.spanItem?.cityName
        }
        // Set again on each bind for the current item; a null spanItem reaches the listener as
        // null.
        helper.itemView.setOnClickListener {
            siteClickListener?.onCityClick(item.spanItem)
        }
    }

}

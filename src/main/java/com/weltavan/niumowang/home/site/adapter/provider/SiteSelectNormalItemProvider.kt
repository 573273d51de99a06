/*
 * Binds a full-width city row. It shows the city name and shows the select icon when
 * selectCallback matches the adapter's current city. A click reports the row's city to the
 * adapter's listener.
 */
package com.weltavan.niumowang.home.site.adapter.provider

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.SiteCityEn
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.home.R
import com.weltavan.niumowang.home.site.adapter.SiteSelectAdapter
import com.weltavan.niumowang.home.site.adapter.SiteSelectItemInfo

/**
 * 普通城市Item
 */
internal class SiteSelectNormalItemProvider(private val selectCallback: (SiteCityEn?) -> Boolean, private val siteClickListener: SiteSelectAdapter.OnSiteSelectClickListener?) : BaseItemProvider<SiteSelectItemInfo>() {


    // Item Type
    override val itemViewType: Int = SiteSelectItemInfo.TYPE_NORMAL_ITEM

    // Item UI
    override val layoutId: Int = R.layout.home_site_select_normal_item_provider

    override fun convert(helper: BaseViewHolder, item: SiteSelectItemInfo) {
        // 城市名字
        val cityName = helper.getViewOrNull<TextView>(R.id.cityName)
        cityName?.text = item.normalItem?.cityName

        val isSelect = selectCallback(item.normalItem)
        // The icon is set both ways on every bind, so a recycled holder does not keep an icon from
        // an earlier city.
        helper.getViewOrNull<View>(R.id.selectIcon)?.visibleOrGone(isSelect)

        // The listener is replaced on every bind, so a recycled view reports the city of the item
        // it now shows. A null normalItem is passed on as null.
        helper.itemView.setOnClickListener {
            siteClickListener?.onCityClick(item.normalItem)
        }
    }

}

/*
 * Binds a plain city row. The row's normalItem is wrapped in a one-element list; the listener
 * decides from it whether the row is selected, and a click anywhere on the row reports that same
 * list. Selection picks the text colour and whether the icon view is shown.
 */
package com.weltavan.niumowang.show.tabshow.widget.cityadapter.provider

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.tabshow.widget.cityadapter.OnShowFilterClickListener
import com.weltavan.niumowang.show.tabshow.widget.cityadapter.ShowFilterCityInfo

class ShowFilterCityNormalItemProvider(
    private val filterListener: OnShowFilterClickListener?
) : BaseItemProvider<ShowFilterCityInfo>() {

    override val itemViewType = 3
    override val layoutId = R.layout.show_filter_city_normal_item_provider

    override fun convert(helper: BaseViewHolder, item: ShowFilterCityInfo) {
        // Rows without a normalItem return before any view is touched.
        val data = item.normalItem?:return
        val position = helper.absoluteAdapterPosition
        val passData = arrayListOf(data)
        // With no listener the row counts as unselected.
        val isSelect = filterListener?.isCitySelected(passData, position)?:false
        helper.getViewOrNull<TextView>(R.id.normalItemText)?.run {
            setTextColor(if (isSelect) mf.common.res.R.color.color_FF1D41.res2Color() else mf.common.res.R.color.color_000000.res2Color())
            text = item.normalItem?.cityName
        }
        helper.getViewOrNull<View>(R.id.normalItemIcon)?.run {
            // The icon follows isSelect, so only selected rows show it.
            visibleOrGone(isSelect)
        }
        helper.itemView.setOnClickListener {
            filterListener?.onCityClick(passData)
        }
    }
}

/*
 * Binds one hot-city chip. The item's hotItemCity is wrapped in a one-element list, and that same
 * list is passed to the listener both to ask whether it is selected and to report a click.
 * Selection only switches the chip's text colour and background between two resource sets.
 */
package com.weltavan.niumowang.show.tabshow.widget.cityadapter.provider

import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.tabshow.widget.cityadapter.OnShowFilterClickListener
import com.weltavan.niumowang.show.tabshow.widget.cityadapter.ShowFilterCityInfo

class ShowFilterCityHotItemProvider(
    private val filterListener: OnShowFilterClickListener?
) : BaseItemProvider<ShowFilterCityInfo>() {

    /**
     * Distinct from the 0, 2 and 3 of the sibling providers, so each row type maps to exactly one
     * provider.
     */
    override val itemViewType = 1
    override val layoutId = R.layout.show_filter_city_hot_item_provider

    override fun convert(helper: BaseViewHolder, item: ShowFilterCityInfo) {
        // Items without a hotItemCity return before any view is touched.
        val data = item.hotItemCity?:return
        val position = helper.absoluteAdapterPosition
        val passData = arrayListOf(data)
        // With no listener the chip is drawn as unselected.
        val isSelect = filterListener?.isCitySelected(passData, position)?:false
        helper.getViewOrNull<TextView>(R.id.hotItemTitle)?.run {
            setTextColor(if (isSelect) mf.common.res.R.color.color_FF1D41.res2Color() else mf.common.res.R.color.color_323038.res2Color())
            setBackgroundResource(if (isSelect) mf.common.res.R.drawable.common_shape_fff0f2_r100 else mf.common.res.R.drawable.common_shape_f6f6f6_r2000)
            text = data.cityName
            setOnClickListener {
                filterListener?.onCityClick(passData)
            }
        }
    }
}

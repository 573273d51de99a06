/*
 * Binds the top row, which holds a location-city button and one combined hot-cities button. For
 * each button, the city list is first sent to the listener to pick its selected look through
 * refreshItemText, then sent again when the button is clicked. buildHotTopText joins the hot
 * cities' names into a single label. Each part's container is hidden when it has no city.
 */
package com.weltavan.niumowang.show.tabshow.widget.cityadapter.provider

import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.CommonCityEn
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowFilterCityTopProviderBinding
import com.weltavan.niumowang.show.tabshow.widget.cityadapter.OnShowFilterClickListener
import com.weltavan.niumowang.show.tabshow.widget.cityadapter.ShowFilterCityInfo

class ShowFilterCityTopProvider(
    private val filterListener: OnShowFilterClickListener?
) : BaseItemProvider<ShowFilterCityInfo>() {

    override val itemViewType = 0
    override val layoutId = R.layout.show_filter_city_top_provider

    override fun convert(helper: BaseViewHolder, item: ShowFilterCityInfo) {
        ShowFilterCityTopProviderBinding.bind(helper.itemView).run {
            val position = helper.absoluteAdapterPosition
            val locationCity = item.locationCity
            // A missing location city becomes an empty list, so the listener is still asked, and a
            // click reports an empty list.
            val locationPassData = if (locationCity != null) arrayListOf(locationCity) else emptyList()
            val isLocationCitySelect = filterListener?.isCitySelected(locationPassData, position)?:false
            refreshItemText(topLocationText, locationCity?.cityName, isLocationCitySelect)
            // The whole location block is hidden when there is no location city.
            topLocationLayout.visibleOrGone(locationCity!=null)
            topLocationText.setOnClickListener {
                filterListener?.onCityClick(locationPassData)
            }
            val hotTopCityText = buildHotTopText(item.hotTopCity)
            // The text is hidden when the joined label is empty, while the layout below is hidden
            // when the list is null or empty.
            topHotText.visibleOrGone(hotTopCityText.isNotEmpty())
            val isTopHotSelect = filterListener?.isCitySelected(item.hotTopCity, position)?:false
            refreshItemText(topHotText, hotTopCityText, isTopHotSelect)
            topHotLayout.visibleOrGone(!item.hotTopCity.isNullOrEmpty())
            topHotText.setOnClickListener {
                // Unlike the location button, the raw hotTopCity list is passed on, which may be
                // null.
                filterListener?.onCityClick(item.hotTopCity)
            }
        }
    }

    private fun refreshItemText(textView: TextView?, cityName: String?, isSelect: Boolean) {
        // Same selected and unselected styling as the hot-city chip.
        textView?.setTextColor(if (isSelect) mf.common.res.R.color.color_FF1D41.res2Color() else mf.common.res.R.color.color_323038.res2Color())
        textView?.setBackgroundResource(if (isSelect) mf.common.res.R.drawable.common_shape_fff0f2_r100 else mf.common.res.R.drawable.common_shape_f6f6f6_r2000)
        textView?.text = cityName
    }

    companion object{
        /**
         * Puts "+" before every name but the first: [A, B, C] gives "A+B+C", one city gives just
         * its name, and a null or empty list gives an empty string.
         */
        fun buildHotTopText(hotList:List<CommonCityEn>?):String{
            return buildString { hotList?.onEachIndexed { index, data ->
                if (index != 0) append("+")
                append(data.cityName)
            } }
        }
    }
}

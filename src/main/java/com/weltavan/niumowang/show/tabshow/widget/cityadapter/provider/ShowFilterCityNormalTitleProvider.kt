/*
 * Binds a section title row by copying the item's normalTitle into its text view; it takes no
 * listener and handles no clicks.
 */
package com.weltavan.niumowang.show.tabshow.widget.cityadapter.provider

import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.tabshow.widget.cityadapter.ShowFilterCityInfo

class ShowFilterCityNormalTitleProvider : BaseItemProvider<ShowFilterCityInfo>() {

    /**
     * View type 2 sets title rows apart from the top (0), hot (1) and city (3) rows.
     */
    override val itemViewType = 2
    override val layoutId = R.layout.show_filter_city_normal_title_provider

    override fun convert(helper: BaseViewHolder, item: ShowFilterCityInfo) {
        helper.getViewOrNull<TextView>(R.id.normalTitleText)?.run {
            text = item.normalTitle
        }
    }
}

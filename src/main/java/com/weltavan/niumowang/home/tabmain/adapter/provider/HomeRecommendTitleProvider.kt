/*
 * Binds the fixed recommendation title row of view type 3. It writes a constant title and, when
 * the next control is tapped, builds a HomeRoomEn of type SHOW_RECOMMEND with a hard-coded
 * navigateUrlV2 and hands it to onRoomClicked.
 */
package com.weltavan.niumowang.home.tabmain.adapter.provider

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.home.R
import com.weltavan.niumowang.home.common.data.entity.HomeRoomEn
import com.weltavan.niumowang.home.tabmain.adapter.HomeItemInfo
import com.weltavan.niumowang.home.tabmain.adapter.OnHomeMultiClickListener

internal class HomeRecommendTitleProvider(private val clickListener: OnHomeMultiClickListener?) : BaseItemProvider<HomeItemInfo>() {
    override val layoutId = R.layout.home_provider_recommend_title
    override val itemViewType = 3


    override fun convert(helper: BaseViewHolder, item: HomeItemInfo) {

        // getViewOrNull lets a layout without either id bind without error, skipping that step.
        helper.getViewOrNull<TextView>(R.id.recommendTitle)?.run {
            text = "热门演出"
        }
        helper.getViewOrNull<View>(R.id.recommendNext)?.run {
            setOnClickListener {
                // The room is built anew on each tap, not read from the item, so the target never
                // depends on floor data.
                val homeRoomEn = HomeRoomEn(
                    type = "SHOW_RECOMMEND",
                    navigateUrlV2 = "exampleapp://app.example/show_list?showType=All",
                )
                clickListener?.onRoomClicked(item, homeRoomEn)
            }
        }
    }
}

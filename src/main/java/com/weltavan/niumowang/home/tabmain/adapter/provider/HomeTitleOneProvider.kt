/*
 * Binds the plain floor title row of view type 0 with an optional link to more content. It writes
 * the title and subtitle, and it shows the next control only when the selected room has a
 * navigateUrlV2. Each view is fetched with getViewOrNull, so a missing id skips that step. Tapping
 * next sends the selected room to onRoomClicked.
 */
package com.weltavan.niumowang.home.tabmain.adapter.provider

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.ktx.visibleOrInvisible
import com.weltavan.niumowang.home.R
import com.weltavan.niumowang.home.tabmain.adapter.HomeItemInfo
import com.weltavan.niumowang.home.tabmain.adapter.OnHomeMultiClickListener

/**
 * 首页内容普通标题布局，可跳转更多
 */
internal class HomeTitleOneProvider(private val clickListener: OnHomeMultiClickListener?) : BaseItemProvider<HomeItemInfo>() {
    override val layoutId = R.layout.home_provider_title_one
    override val itemViewType: Int = 0


    override fun convert(helper: BaseViewHolder, item: HomeItemInfo) {
        val homeFloorEn = item.homeFloorEn ?: return

        helper.getViewOrNull<TextView>(R.id.hpTitle)?.run {
            text = homeFloorEn.title
        }
        helper.getViewOrNull<View>(R.id.hpRemarkLayout)?.run {
            // visibleOrInvisible keeps the remark layout's space when subTitle is null or empty,
            // unlike the gone used for hpNext.
            visibleOrInvisible(!homeFloorEn.subTitle.isNullOrEmpty())
        }
        helper.getViewOrNull<TextView>(R.id.hpRemark)?.run {
            text = homeFloorEn.subTitle
        }

        // Only the presence of the URL is checked; for example, "" or a null selectRoom hides
        // hpNext.
        val nextText = homeFloorEn.selectRoom?.navigateUrlV2
        helper.getViewOrNull<View>(R.id.hpNext)?.run {
            visibleOrGone(!nextText.isNullOrEmpty())
        }

        // The listener is attached even when hpNext is gone, and the room is read from homeFloorEn
        // at tap time.
        helper.getViewOrNull<View>(R.id.hpNext)?.run {
            setOnClickListener {
                val roomEn = homeFloorEn.selectRoom
                clickListener?.onRoomClicked(item, roomEn)
            }
        }
    }
}

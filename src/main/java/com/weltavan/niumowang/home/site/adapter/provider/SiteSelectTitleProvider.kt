/*
 * Binds a section heading row, which the adapter makes full width, showing the item's titleName.
 */
package com.weltavan.niumowang.home.site.adapter.provider

import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.home.R
import com.weltavan.niumowang.home.site.adapter.SiteSelectItemInfo

/**
 * 标题Item
 */
internal class SiteSelectTitleProvider : BaseItemProvider<SiteSelectItemInfo>() {


    // Item Type
    override val itemViewType: Int = SiteSelectItemInfo.TYPE_TITLE

    // Item UI
    override val layoutId: Int = R.layout.home_site_select_title_provider

    override fun convert(helper: BaseViewHolder, item: SiteSelectItemInfo) {
        val titleText = helper.getViewOrNull<TextView>(R.id.titleText)
        // Written on every bind; a null titleName leaves the TextView empty, not showing an
        // earlier title.
        titleText?.text = item.titleName
    }

}

/*
 * Single-layout adapter that shows each ShowBuyTipInfoEn as an icon and a name. Each convert call
 * binds the row's views again from holder.itemView.
 */
package com.weltavan.niumowang.show.showdetail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.data.api.entity.ShowBuyTipInfoEn
import com.weltavan.niumowang.show.databinding.ShowApRuleLocalItemBinding

class ShowApRuleTagAdapter :
    BaseQuickAdapter<ShowBuyTipInfoEn, BaseViewHolder>(R.layout.show_ap_rule_local_item) {
    override fun convert(holder: BaseViewHolder, item: ShowBuyTipInfoEn) {
        ShowApRuleLocalItemBinding.bind(holder.itemView).apply {
            // The icon value is passed to load without any check.
            tagIconImage.load(item.icon)
            tagTv.text = item.name
        }
    }
}

/*
 * Binds each sort-filter entry into the show_show_filter_item row by handing the row view and the
 * item's adapter position to ShowFilterViewHolder, which does the drawing.
 */
package com.weltavan.niumowang.show.showcouponlist.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.show.R

class ShowFilterSortAdapter : BaseQuickAdapter<ShowFilterSortEn, BaseViewHolder>(R.layout.show_show_filter_item) {
    override fun convert(
        holder: BaseViewHolder,
        item: ShowFilterSortEn
    ) {
        ShowFilterViewHolder(holder.itemView).bindViewData(item, holder.absoluteAdapterPosition)
    }
}

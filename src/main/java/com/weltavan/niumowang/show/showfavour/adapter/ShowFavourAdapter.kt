/*
 * Binds ShowEn items into show_list_item rows and, through LoadMoreModule, supplies the
 * loadMoreModule that the activity's paging uses. Each row is drawn by ShowViewHolder.
 */
package com.weltavan.niumowang.show.showfavour.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.app.entity.api.ShowEn
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.ui.ShowViewHolder

class ShowFavourAdapter : BaseQuickAdapter<ShowEn, BaseViewHolder>(R.layout.show_list_item),
    LoadMoreModule {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Only delegates to the base class, so the default holders are created.
        return super.onCreateDefViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: ShowEn) {
        // Passes the holder's absolute adapter position, not an index into data, together with the
        // item.
        val position = holder.absoluteAdapterPosition
        ShowViewHolder(holder.itemView)
            .onBindViewData(item, position)
    }
}

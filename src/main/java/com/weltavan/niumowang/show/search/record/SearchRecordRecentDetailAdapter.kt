/*
 * Lists shows in the full show-list item layout and leaves all field binding to
 * MainListShowItemHelper, passing it an empty callback. Taps on a whole row go to the listener set
 * by setOnRecentItemClickListener.
 */
package com.weltavan.niumowang.show.search.record

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.ShowV2En
import com.weltavan.module.view.listener.OnRecycleItemClickListener
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.ui.MainListShowItemHelper
import com.weltavan.niumowang.show.databinding.MainShowListItemBinding

class SearchRecordRecentDetailAdapter :
    BaseQuickAdapter<ShowV2En, BaseViewHolder>(R.layout.main_show_list_item, null) {
    private var itemClickListener: OnRecycleItemClickListener<ShowV2En?>? = null

    fun setOnRecentItemClickListener(listener: OnRecycleItemClickListener<ShowV2En?>?) {
        this.itemClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ShowV2En) {
        MainListShowItemHelper.convert(MainShowListItemBinding.bind(holder.itemView), item){}
        holder.itemView.setOnClickListener {
            // Reports the absolute adapter position; without a listener the tap does nothing.
            itemClickListener?.onItemClick(holder, item, holder.absoluteAdapterPosition)
        }
    }
}

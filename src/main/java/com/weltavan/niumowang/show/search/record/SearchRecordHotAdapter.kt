/*
 * Binds hot search keywords into the same chip layout the history list uses, hiding the icon, and
 * forwards each tap to itemClickListener.
 */
package com.weltavan.niumowang.show.search.record

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.view.listener.OnRecycleItemClickListener
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.data.api.entity.SearchHotKeywordEn
import com.weltavan.niumowang.show.databinding.ShowSearchRecordHotItemBinding

class SearchRecordHotAdapter :
    BaseQuickAdapter<SearchHotKeywordEn, BaseViewHolder>(R.layout.show_search_record_hot_item, null) {
    var itemClickListener: OnRecycleItemClickListener<SearchHotKeywordEn?>? = null
    override fun convert(holder: BaseViewHolder, item: SearchHotKeywordEn) {
        val binding = ShowSearchRecordHotItemBinding.bind(holder.itemView)
        binding.recordHotItemIcon.visibleOrGone(false)
        binding.recordHotItemText.text = item.keyword
        binding.recordHotItem.setOnClickListener {
            // Passes the whole keyword entity and its absolute adapter position; while no listener
            // is set, taps do nothing.
            itemClickListener?.onItemClick(holder, item, holder.absoluteAdapterPosition)
        }
    }
}

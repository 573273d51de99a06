/*
 * Binds each step of a numbered flow list. The index shows the 1-based position, the connecting
 * line is hidden on the last item, and the description is hidden when it is null or empty.
 */
package com.weltavan.niumowang.show.showdetail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.ShowDisplayFlowEn
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowDetailLabelFlowAdapterBinding

class ShowDetailLabelFlowAdapter :
    BaseQuickAdapter<ShowDisplayFlowEn, BaseViewHolder>(R.layout.show_detail_label_flow_adapter) {

    override fun convert(holder: BaseViewHolder, item: ShowDisplayFlowEn) {
        holder.itemView.let {
            val binding = ShowDetailLabelFlowAdapterBinding.bind(it)
            val position = holder.absoluteAdapterPosition
            binding.flowIndex.text = (position + 1).toString()
            // Example: with 3 items, positions 0 and 1 show the line and position 2 hides it.
            binding.flowIndexLine.visibleOrGone(position < itemCount - 1)
            binding.flowTitle.text = item.title
            binding.flowDesc.visibleOrGone(!item.desc.isNullOrEmpty())
            binding.flowDesc.text = item.desc
        }
    }
}

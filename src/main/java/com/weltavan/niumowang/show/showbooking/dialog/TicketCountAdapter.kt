/*
 * Row adapter for the ticket-count list. Each Int is shown with the 张 suffix, and the row equal to
 * the stored count is marked selected.
 */
package com.weltavan.niumowang.show.showbooking.dialog

import android.annotation.SuppressLint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowItemTickeCountSelectorBinding

class TicketCountAdapter :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.show_item_ticke_count_selector) {
    private var selectedCount = 0

    @SuppressLint("SetTextI18n")
    private fun bindTicketCount(holder: BaseViewHolder, count: Int) {
        val binding: ShowItemTickeCountSelectorBinding = ShowItemTickeCountSelectorBinding.bind(
            holder.itemView
        )
        // For example, 3 is shown as "3张".
        binding.tvTicketCount.text = "${count}张"
        binding.tvTicketCount.isSelected = selectedCount == count
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        bindTicketCount(holder, item)
    }

    fun setSelectCount(selectedCount: Int) {
        this.selectedCount = selectedCount
        // Redraws all rows, because both the old and the new selected rows change state.
        notifyDataSetChanged()
    }
}

/*
 * Binds each seat-ticket row of a load-more list. A row shows the seat description, a styled price
 * line, service note names joined with " | ", an optional remaining-stock hint and the ticket tag
 * view. Every convert call rebuilds the row from the item alone. setSelectCount stores a count and
 * rebinds every row.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.adapter

import com.weltavan.module.ktx.visibleOrGone
import android.text.SpannableStringBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.SelectSeatPickTicketEn
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowItemSeatSellerSelectorBinding

class SelectSeatTicketAdapter : BaseQuickAdapter<SelectSeatPickTicketEn, BaseViewHolder>(R.layout.show_item_seat_seller_selector), LoadMoreModule {

    private var selectCount = 1

    override fun convert(holder: BaseViewHolder, item: SelectSeatPickTicketEn) {
        // Binds the recycled holder's view again on each call instead of keeping a binding.
        val binding = ShowItemSeatSellerSelectorBinding.bind(holder.itemView)
        //座位信息
        binding.tvSeatName.text = item.ticketSeatDesc
        //价格
        binding.tvQuotation.text = buildPriceText(item)
        //服务说明标签
        binding.tvSeatNoteTag.text = buildNoteContent(item)
        //剩余票张数
        binding.tvRemainingTicketsHint.visibleOrGone(!item.leftStockDisplayName.isNullOrEmpty())
        // The hint is gone when the text is null or empty, and visible with that text otherwise.
        binding.tvRemainingTicketsHint.text = item.leftStockDisplayName
        //票属性标签
        binding.seatTagView.setData(item.ticketNoteTags)
    }

    /**
     * Example: note names "A", "B", "C" give "A | B | C". A null or empty list gives an empty
     * string.
     */
    private fun buildNoteContent(item: SelectSeatPickTicketEn): String {
        val content = StringBuilder()
        item.serviceNoteTags?.run {
            forEachIndexed { index, serviceNoteTag ->
                content.append(serviceNoteTag.noteName)
                if (index != size - 1) {
                    content.append(" | ")
                }
            }
        }
        return content.toString()
    }

    private fun buildPriceText(item: SelectSeatPickTicketEn): SpannableStringBuilder {
        return SpanUtils().run {
            append("¥").setFontSize(10, true)
            appendSpace(2)
            // The price is drawn at size 20 and bold, between a currency sign and a unit that are
            // both at size 10. setBold is applied twice with the same result.
            append(item.price.safeStringStrip()).setBold().setFontSize(20, true).setBold()
            appendSpace(1)
            // Falls back to 张 when the plan unit or its desc is null, which gives "/张".
            var unitDesc = item.seatPlanUnit?.desc ?: "张"
            append("/${unitDesc}").setFontSize(10, true)
            create()
        }
    }

    fun setSelectCount(count: Int) {
        selectCount = count;
        // notifyDataSetChanged rebinds every visible row, not just one.
        notifyDataSetChanged()
    }
}

/*
 * Binds ticket rows that show a colour strip, title, seat type, package label, two rows of service
 * tags, an overdue notice, a struck-through original price with a discount, and a styled unit
 * price. Each field is either filled or hidden on every bind, so a recycled row never keeps the
 * previous ticket's content. The adapter also carries LoadMoreModule, so more rows can be paged
 * in. setSelectCount stores a count and rebinds all rows.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.adapter

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.SelectSeatPickTicketEn
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.isOverThan0
import com.weltavan.module.ktx.safeColor
import com.weltavan.module.ktx.safeDiscountString
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.third.glide.animation.CommonAnimateTextView
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.entity.api.ServiceNoteTag
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowSelectSeatTicketItemBinding

class SelectSeatTicketV2Adapter : BaseQuickAdapter<SelectSeatPickTicketEn, BaseViewHolder>(R.layout.show_select_seat_ticket_item), LoadMoreModule {
    private var selectCount = 1

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectCount(count: Int) {
        selectCount = count
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: SelectSeatPickTicketEn) {
        val binding = ShowSelectSeatTicketItemBinding.bind(holder.itemView)

        // 更新左侧颜色、名称、类型
        if (!item.colorValue.isNullOrEmpty()) {
            binding.ticketIndicator.setBackgroundColor(item.colorValue.safeColor())
        } else {
            // Clearing the background matters because holders are reused; without it a ticket with
            // no colour would show the strip of the row bound before it.
            binding.ticketIndicator.background = null
        }
        binding.ticketSeatName.text = item.ticketTitle
        binding.ticketSeatType.visibleOrGone(!item.getSeatTypeDesc().isNullOrEmpty())
        binding.ticketSeatType.text = item.getSeatTypeDesc()
        binding.ticketTao.visibleOrGone(!item.getTicketTaoDesc().isNullOrEmpty())
        binding.ticketTao.text = item.getTicketTaoDesc()
        // Tags are split by rowOrder into two lines; tags whose rowOrder is neither 1 nor 2 appear
        // on neither line.
        binding.ticketAttrs.buildAttrsText(item.ticketNoteTags?.filter { it.rowOrder == 1 })
        binding.ticketAttrsV2.buildAttrsText(item.ticketNoteTags?.filter { it.rowOrder == 2 })

        binding.ticketOverdue.visibleOrGone(item.overdueDeadlineDisplay != null)
        binding.ticketOverdue.text = item.overdueDeadlineDisplay?.content
        binding.ticketOverdue.setTextColor(item.overdueDeadlineDisplay?.color.safeColor())

        // 更新折扣
        val discountString = item.discount.safeDiscountString("折")
        // The whole discount line is hidden when no discount string is produced, even if an
        // original price exists.
        if (!discountString.isNullOrEmpty()) {
            binding.ticketDiscount.visibleOrGone(true)
            val discountBuilder = SpanUtils()
            // The original price, e.g. ¥580, is struck through in grey and followed by a 5dp gap,
            // then the red bold discount text; when the original price is not positive only the
            // discount text is shown.
            if (item.originalPrice.isOverThan0()) {
                discountBuilder
                    .append("¥" + item.originalPrice.safeStringStrip())
                    .setForegroundColor(mf.common.res.R.color.color_98979B.res2Color())
                    .setStrikethrough()
                    .appendSpace(5.dp2px)
            }
            discountBuilder
                .append(discountString)
                .setForegroundColor(mf.common.res.R.color.color_FF1D41.res2Color())
                .setBold()

            binding.ticketDiscount.text = discountBuilder.create()
        } else {
            binding.ticketDiscount.visibleOrGone(false)
        }

        // 更新价格
        binding.ticketPrice.text = buildPriceText(item)
    }

    /**
     * Hides the view for a null or empty list; otherwise each tag adds a 16 by 16 icon, a 6dp gap,
     * its name, and a 16dp gap, so the last tag is also followed by a trailing gap.
     */
    private fun CommonAnimateTextView.buildAttrsText(noteTags: List<ServiceNoteTag>?) {
        if (noteTags.isNullOrEmpty()) {
            visibleOrGone(false)
        } else {
            visibleOrGone(true)
            val builder = SpanUtils()
            noteTags.forEach {
                appendImg(it.noteImage, builder, 16f, 16f)
                builder.appendSpace(6.dp2px)
                builder.append(it.noteName)
                builder.appendSpace(16.dp2px)
            }
            text = builder.create()
        }
    }

    private fun buildPriceText(ticketEn: SelectSeatPickTicketEn): SpannableStringBuilder {
        val priceBuilder = SpanUtils()
        // The currency sign and unit are set at size 10 around a bold size-20 number; for price
        // 380 with no unit given, the result reads ¥, 380, then /张.
        priceBuilder.append("¥").setFontSize(10, true).setBold()
        // These two gaps pass raw values of 2 and 1 with no dp2px conversion, unlike the gaps
        // elsewhere in this adapter.
        priceBuilder.appendSpace(2)
        priceBuilder.append(ticketEn.price.safeStringStrip()).setBold()
            .setFontSize(20, true)
            .setBold()
        priceBuilder.appendSpace(1)
        // Falls back to 张 when either seatPlanUnit or its displayName is null.
        val unit = (ticketEn.seatPlanUnit?.displayName ?: "张")
        priceBuilder.append("/$unit").setFontSize(10, true).setBold()
        return priceBuilder.create()
    }
}

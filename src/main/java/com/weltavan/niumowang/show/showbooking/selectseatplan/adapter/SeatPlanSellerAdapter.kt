/*
 * Adapter for the list of sellers offering one seat plan, with the library's load-more support
 * mixed in. Each row shows several things: the service note names joined into one line, the ticket
 * note tags, an optional discount text, a styled price, and an optional remaining-stock hint. The
 * two private builders produce the note text and the price text, and `convert` binds them along
 * with the other fields. Views that may be hidden are hidden or shown on every bind, so a recycled
 * row never keeps the state of the previous item.
 */
package com.weltavan.niumowang.show.showbooking.selectseatplan.adapter

import com.weltavan.module.ktx.visibleOrGone
import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.app.util.PriceUtil
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.data.api.entity.SeatPlanSellerEn
import com.weltavan.niumowang.show.databinding.ShowItemSeatPlanSellerSelectorBinding

class SeatPlanSellerAdapter : BaseQuickAdapter<SeatPlanSellerEn, BaseViewHolder>(R.layout.show_item_seat_plan_seller_selector), LoadMoreModule {


    /**
     * Joins all note names with " | " and then drops the final separator. For example, tags A and
     * B build "A | B | ", which becomes "A | B". A null or empty tag list returns "".
     */
    private fun buildNoteTagText(seatPlanSellerEn: SeatPlanSellerEn): String {
        var noteTagText = ""
        seatPlanSellerEn.serviceNoteTags?.forEach { serviceNoteTag ->
            noteTagText += "${serviceNoteTag.noteName} | "
        }
        // This check works because the string is either empty or ends with the 3-character
        // separator " | ". Removing the last 3 characters therefore removes exactly that
        // separator.
        if (noteTagText.length > 3) {
            noteTagText = noteTagText.substring(0, noteTagText.length - 3)
        }
        return noteTagText
    }

    /**
     * Builds the price as a small "¥", two spaces, and then the amount in bold at size 20. The
     * amount becomes "--" when there is no price. After one more space comes a small "/" followed
     * by the unit.
     */
    private fun buildPriceText(seatPlanSellerEn: SeatPlanSellerEn): SpannableStringBuilder {
        val spanUtils = SpanUtils()
        spanUtils.append("¥").setFontSize(10, true)
        spanUtils.appendSpace(2)
        if (seatPlanSellerEn.price == null) {
            spanUtils.append("--").setBold().setFontSize(20, true).setBold()
        } else {
            // The price is shown through `PriceUtil.toPriceIntegerDisplay`, so this adapter never
            // formats the amount itself.
            spanUtils.append(PriceUtil.toPriceIntegerDisplay(seatPlanSellerEn.price)).setBold().setFontSize(20, true).setBold()
        }
        spanUtils.appendSpace(1)
        spanUtils.append("/${seatPlanSellerEn.seatPlanUnit}").setFontSize(10, true)
        return spanUtils.create()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SeatPlanSellerEn) {
        val bind = ShowItemSeatPlanSellerSelectorBinding.bind(holder.itemView)

        //票务标签
        bind.tvSeatPlanNoteTag.text = buildNoteTagText(item)
        bind.seatPlanTagView.setData(item.ticketNoteTags)

        //优惠
        val discountDesc = item.discountDesc
        // An empty or null discount hides the view. The text is still assigned on every bind, so
        // the field stays in step with the item.
        bind.tvDiscount.visibleOrGone(!discountDesc.isNullOrEmpty())
        bind.tvDiscount.text = discountDesc

        //价格
        bind.tvQuotation.text = buildPriceText(item)

        //剩余座位数
        if (!TextUtils.isEmpty(item.leftStockDisplayName)) {
            // The hint is shown only when the stock text is non-empty. Otherwise it is hidden,
            // which also resets a recycled row.
            bind.tvRemainingTicketsHint.text=item.leftStockDisplayName
            bind.tvRemainingTicketsHint.visibility=View.VISIBLE
        }else{
            bind.tvRemainingTicketsHint.visibility=View.GONE
        }
    }
}

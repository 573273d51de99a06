/*
 * Renders one selectable card per seat plan in a list and highlights the card whose seatPlanOID
 * matches selectItem. Each bind picks one of three looks: unavailable, available with no plan
 * colour, or available with a plan colour. Only a selected card gets the tinted fill and coloured
 * stroke. Assigning selectItem redraws every row, so callers change the highlight by setting that
 * property and make no other notify call. The price line shows a bold starting price only when the
 * plan is available and has a positive minimum price.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.easyBackground
import com.weltavan.module.ktx.easyBackgroundWithStroke
import com.weltavan.module.ktx.isOverThan0
import com.weltavan.module.ktx.safeColorWithDefaultValue
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.SpanUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.common.data.api.entity.SeatPlanV2En
import com.weltavan.niumowang.show.databinding.ShowSelectSeatPlanItemBinding

class SelectSeatPlanAdapter : BaseQuickAdapter<SeatPlanV2En, BaseViewHolder>(R.layout.show_select_seat_plan_item) {
    /**
     * The currently highlighted plan, matched by seatPlanOID rather than by object identity; the
     * setter rebinds all rows so the old and new highlight both refresh.
     */
    var selectItem: SeatPlanV2En? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    @SuppressLint("UseKtx", "SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SeatPlanV2En) {
        val binding = ShowSelectSeatPlanItemBinding.bind(holder.itemView)

        // The branches are checked in order, so an unavailable plan always gets the greyed text
        // colours even when it has its own colour value.
        when {
            !item.available -> {
                // The dot is hidden when no colour is given, but the fill and stroke below still
                // use the default main colour.
                binding.planDot.visibleOrGone(!item.colorValue.isNullOrEmpty())
                val seatPlanColor = item.colorValue.safeColorWithDefaultValue(res2Color(mf.common.res.R.color.color_FF1D41))
                binding.planDot.setBackgroundColor(seatPlanColor)

                // A selected unavailable plan is still outlined in its own colour; only the text
                // is greyed.
                if (isSameSeatPlan(item)) {
                    val backgroundColor = seatPlanColor.color5P()
                    binding.planLayout.easyBackgroundWithStroke(
                        backgroundColor,
                        8f,
                        1.5f,
                        seatPlanColor,
                    )
                } else {
                    binding.planLayout.easyBackground(mf.common.res.R.color.color_F6F6F7.res2Color(), 8f)
                }
                binding.planText.setTextColor(mf.common.res.R.color.color_98979B.res2Color())
                binding.planSubText.setTextColor(mf.common.res.R.color.color_CBCBCD.res2Color())
            }
            // Reached only for available plans that have no colour: the highlight falls back to
            // color_FF1D41 and no dot is shown.
            item.colorValue.isNullOrEmpty() -> {
                binding.planDot.visibleOrGone(false)
                if (isSameSeatPlan(item)) {
                    val mainColor = mf.common.res.R.color.color_FF1D41.res2Color()
                    val backgroundColor = mainColor.color5P()
                    binding.planLayout.easyBackgroundWithStroke(backgroundColor, 8f, 1.5f, mainColor)
                } else {
                    binding.planLayout.easyBackground(mf.common.res.R.color.color_F6F6F7.res2Color(), 8f)
                }
                binding.planText.setTextColor(mf.common.res.R.color.color_66646A.res2Color())
                binding.planSubText.setTextColor(mf.common.res.R.color.color_323038.res2Color())
            }
            else -> {
                binding.planDot.visibleOrGone(true)
                val seatPlanColor = item.colorValue.safeColorWithDefaultValue(res2Color(mf.common.res.R.color.color_FF1D41))
                binding.planDot.setBackgroundColor(seatPlanColor)

                if (isSameSeatPlan(item)) {
                    val backgroundColor = seatPlanColor.color5P()
                    binding.planLayout.easyBackgroundWithStroke(
                        backgroundColor,
                        8f,
                        1.5f,
                        seatPlanColor,
                    )
                } else {
                    binding.planLayout.easyBackground(mf.common.res.R.color.color_F6F6F7.res2Color(), 8f)
                }
                binding.planText.setTextColor(mf.common.res.R.color.color_66646A.res2Color())
                binding.planSubText.setTextColor(mf.common.res.R.color.color_323038.res2Color())
            }
        }

        // Text and price are set after the branch so they apply the same way to all three looks.
        binding.planText.text = item.seatPlanName

        // 更新折扣、样式
        binding.planDiscountLayout.visibleOrGone(item.discountInfo != null)
        binding.planDiscount.text = "${item.discountInfo?.num}${item.discountInfo?.suffix}"

        // 更新价格
        val builder = SpanUtils()
        // Both conditions must hold; a sold-out plan with a price still shows the out-of-stock
        // text. For example, an available plan with minPrice 380 shows ¥, a 1dp gap, 380, a 1dp
        // gap, then 起, all bold.
        if (item.minPrice.isOverThan0() && item.available) {
            builder.append("¥").setBold()
                .appendSpace(1.dp2px)
                .append(item.minPrice.safeStringStrip()).setBold()
                .appendSpace(1.dp2px)
                .append("起").setBold()
        } else {
            builder.append("暂时缺票")
        }
        // Forced visible on every bind because each path above sets some text.
        binding.planSubText.visibleOrGone(true)
        binding.planSubText.text = builder.create()
    }

    private fun isSameSeatPlan(item: SeatPlanV2En): Boolean {
        return selectItem?.seatPlanOID == item.seatPlanOID
    }

    /**
     * Keeps the RGB channels and sets alpha to 13 of 255, about 5% opacity; for example 0xFF3366CC
     * becomes 0x0D3366CC, used as the faint fill behind a selected card.
     */
    private fun Int.color5P(): Int {
        return Color.argb(13, Color.red(this), Color.green(this), Color.blue(this))
    }
}

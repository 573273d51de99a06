/*
 * Adapter for the seat-plan list that marks each row as enabled, sold out or selected and shows
 * its description and discount. Rows read the selected plan from `selectSeatPlan`, and assigning
 * that property rebinds every row. The discount label comes from `formatDiscount`, which turns a
 * fraction into a "折" label, or into an empty string when the value has no label.
 */
package com.weltavan.niumowang.show.showbooking.selectseatplan.adapter

import com.weltavan.module.ktx.visibleOrGone
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.utils.java.StringUtils
import com.weltavan.module.api.entity.SeatPlanV2En
import com.weltavan.module.utils.SpanUtils
import com.weltavan.niumowang.show.R
import com.weltavan.niumowang.show.databinding.ShowSeatPlanItemViewBinding
import java.math.BigDecimal

/**
 * <p>
 * 选择座位adapter
 * </p>
 */
class SeatPlanAdapter: BaseQuickAdapter<SeatPlanV2En, BaseViewHolder>(R.layout.show_seat_plan_item_view) {

    var selectSeatPlan: SeatPlanV2En? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // Selection can move from one row to another, so every row is redrawn. This lets the
            // old row clear its selected state as well as the new row gaining it.
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: SeatPlanV2En) {
        val binding = ShowSeatPlanItemViewBinding.bind(holder.itemView)
        val available = item.available
        // The comparison uses `==`, so it goes by `SeatPlanV2En.equals`. If no plan is selected
        // (null), no row is marked.
        val selected = selectSeatPlan == item
        binding.showTimeFl.isEnabled = available
        binding.showTimeFl.isSelected = selected
        binding.sessionTv.isEnabled = available
        binding.sessionTv.isSelected = selected
        // Only the selected row shows its full description; all the others are cut to one line.
        binding.sessionTv.maxLines = if (selected) Int.MAX_VALUE else 1
        binding.saleOutIv.visibleOrGone(!available)
        val discountDesc = formatDiscount(item.discount)
        // A sold-out row never shows a discount, even when it has a valid one.
        if (!available || TextUtils.isEmpty(discountDesc)) {
            binding.discountIv.visibility = View.GONE
        } else {
            binding.discountIv.visibility = View.VISIBLE
            binding.discountIv.text = discountDesc
        }

        val planDescroSpan = SpanUtils()
        planDescroSpan.append(item.planDesc)
        // Comments are added after a single space only when they are non-empty, so a row without
        // comments shows no trailing space.
        if (StringUtils.isNotEmpty(item.comments)) {
            planDescroSpan.append(" ").append(item.comments)
        }
        binding.sessionTv.text = planDescroSpan.create()

    }

    private fun formatDiscount(bigDecimal: BigDecimal?): String {
        if (bigDecimal == null) return ""
        // Only values strictly between 0 and 1 give a label, so 0, 1, negative values and values
        // above 1 all give "".
        if (bigDecimal.toFloat() <= 0 || bigDecimal.toFloat() >= 1) {
            return ""
        }
        // For example, 0.85 × 10 = 8.50, which rounds to "8.5" and becomes "8.5折". Likewise 0.855
        // → 8.55 rounds half-up to "8.6折".
        return bigDecimal.multiply(BigDecimal(10)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "折"
    }
}

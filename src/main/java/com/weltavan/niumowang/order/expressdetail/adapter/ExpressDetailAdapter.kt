/*
 * Binds one tracking entry per row into a vertical timeline of a point view with connecting lines,
 * the status text and an optional time. The row at absolute position 1 is the highlighted one,
 * with a larger red circle and selected text.
 */
package com.weltavan.niumowang.order.expressdetail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.ExpressDetailItemEn
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderExpressDetailItemBinding

class ExpressDetailAdapter : BaseQuickAdapter<ExpressDetailItemEn, BaseViewHolder>(R.layout.order_express_detail_item, null) {

    private val firstPosition = 1

    override fun convert(holder: BaseViewHolder, item: ExpressDetailItemEn) {
        val firstClassPosition = holder.bindingAdapterPosition
        val absoluteAdapterPosition: Int = holder.absoluteAdapterPosition
        val binding = OrderExpressDetailItemBinding.bind(holder.itemView)

        // Example: with itemCount 5, position 1 is highlighted and draws no top line, position 4
        // draws no bottom line, and positions 2 and 3 draw both lines with a 9dp circle.
        val isStatusCheck = absoluteAdapterPosition == firstPosition

        binding.expressPointView.also {
            it.setDrawTop(absoluteAdapterPosition != 1)
            it.setDrawBottom(absoluteAdapterPosition != itemCount - 1)
            it.setBottomLineColor(mf.common.res.R.color.color_FF9CAB.res2Color())
            it.setTopLineColor(mf.common.res.R.color.color_FF9CAB.res2Color())
            it.setCircleColor((if (isStatusCheck) mf.common.res.R.color.color_FF1D41 else mf.common.res.R.color.color_FF9CAB).res2Color())
            it.setCircleSize(if (isStatusCheck) 13.dp2px else 9.dp2px)
        }
        binding.content.text = item.status
        binding.content.isSelected = isStatusCheck
        binding.time.text = item.time
        // Rows without a time hide that view with visibleOrGone instead of leaving a blank gap.
        binding.time.visibleOrGone(!item.time.isNullOrEmpty())
    }
}

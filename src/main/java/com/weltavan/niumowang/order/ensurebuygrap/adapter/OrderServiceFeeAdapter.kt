/*
 * Shows each line of an order's fee breakdown as a row with a name, a price text, an optional
 * sub-description and a divider. A row shows either the item's own name and ensured-price text,
 * or, when a strike price and its description are present, a fixed discount label with the
 * service-discount text in the main color.
 */
package com.weltavan.niumowang.order.ensurebuygrap.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.app.entity.api.PriceDetailEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderRecycleEnsureBuyServiceItemBinding

class OrderServiceFeeAdapter() : BaseQuickAdapter<PriceDetailEn, BaseViewHolder>(R.layout.order_recycle_ensure_buy_service_item) {

    companion object {
        /**
         * Unit text that exempts a negative amount from the main-color highlight.
         */
        private const val PRIME_CARD_UNIT = "次"
    }

    override fun convert(holder: BaseViewHolder, item: PriceDetailEn) {
        val binding = OrderRecycleEnsureBuyServiceItemBinding.bind(holder.itemView)

        val name = item.priceItemName
        // The plain layout is used when strikePriceDesc is empty or strikePrice is 0. Only a
        // non-empty description together with a non-zero strike price switches the row to the
        // discount layout.
        if (TextUtils.isEmpty(item.strikePriceDesc) || item.strikePrice == 0) {
            binding.tvName.text = name
            binding.tvPrice.text = item.ensurePriceDesc

            // Negative amounts are drawn in the main color unless their unit equals
            // PRIME_CARD_UNIT. For example, priceItemVal -5 with any other unit is highlighted,
            // while the same value with that unit stays in the normal text color.
            if (item.priceItemVal < 0 && !PRIME_CARD_UNIT.equals(item.unit)) {
                binding.tvPrice.setTextColor(ContextCompat.getColor(binding.tvPrice.context, mf.common.res.R.color.AppMainColor))
            } else {
                binding.tvPrice.setTextColor(ContextCompat.getColor(binding.tvPrice.context, mf.common.res.R.color.color_323038))
            }
        } else {
            binding.tvName.text = "平台服务费折扣"
            binding.tvPrice.text = item.serviceDiscount
            binding.tvPrice.setTextColor(ContextCompat.getColor(binding.tvPrice.context, mf.common.res.R.color.AppMainColor))
        }

        // The sub-description row collapses entirely when the text is empty, so it takes up no
        // space.
        if (!TextUtils.isEmpty(item.priceItemSubName)) {
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text = item.priceItemSubName
        } else {
            binding.tvDesc.visibility = View.GONE
        }

        // The first row hides its divider, so dividers appear only between rows.
        binding.viewLine.visibility = if (holder.absoluteAdapterPosition == 0) View.GONE else View.VISIBLE
    }
}

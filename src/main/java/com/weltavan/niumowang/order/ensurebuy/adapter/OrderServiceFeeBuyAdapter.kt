/*
 * Renders each row of the service-fee list from a ServiceFeeItemEn through view binding. A row is
 * either a fixed discount line or a named price line. The price colour is chosen per row, and the
 * sub-name line appears only when it has text.
 */
package com.weltavan.niumowang.order.ensurebuy.adapter

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.ServiceFeeItemEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderRecycleEnsureBuyServiceItemBinding

class OrderServiceFeeBuyAdapter :
    BaseQuickAdapter<ServiceFeeItemEn, BaseViewHolder>(R.layout.order_recycle_ensure_buy_service_item) {

    companion object{
        /**
         * The unit string compared with item.unit. A price that is below zero and uses this unit
         * keeps the regular text colour instead of the main colour.
         */
        private const val UNIT_TIMES = "次"
    }

    override fun convert(holder: BaseViewHolder, item: ServiceFeeItemEn) {
        val binding = OrderRecycleEnsureBuyServiceItemBinding.bind(holder.itemView)
        // Discount branch: the name is fixed, the price text comes from getServiceDiscount(), and
        // the price always uses the main app colour.
        if (item.isPriceItemStrikeValOvertake0()) {
            binding.tvName.text = "平台服务费折扣"
            binding.tvPrice.text = item.getServiceDiscount()
            binding.tvPrice.setTextColor(ContextCompat.getColor(binding.tvPrice.context, R.color.AppMainColor))
        } else {
            binding.tvName.text = item.priceItemName
            binding.tvPrice.text = item.getEnsurePriceDesc()
            // Rows are recycled, so every branch sets the colour explicitly. Otherwise a colour
            // from an earlier row would carry over.
            if (item.isPriceItemValUnder0() && UNIT_TIMES != item.unit) {
                binding.tvPrice.setTextColor(ContextCompat.getColor(binding.tvPrice.context, R.color.AppMainColor))
            }else {
                binding.tvPrice.setTextColor(ContextCompat.getColor(binding.tvPrice.context, R.color.color_323038))
            }
        }
        if (!TextUtils.isEmpty(item.priceItemSubName)) {
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text = item.priceItemSubName
        } else {
            binding.tvDesc.visibility = View.GONE
        }
        // The divider is hidden on every row, whatever its position.
        binding.viewLine.visibility = View.GONE
    }
}

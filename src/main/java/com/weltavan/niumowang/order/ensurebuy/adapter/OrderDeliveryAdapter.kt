/*
 * Shows each order tip as a row with an icon loaded from iconUrl and its name as text. The adapter
 * keeps no state and sets no click handling.
 */
package com.weltavan.niumowang.order.ensurebuy.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.api.entity.OrderTipsEn
import com.weltavan.niumowang.order.R
import com.weltavan.niumowang.order.databinding.OrderDeliveryAdapterItemBinding

class OrderDeliveryAdapter : BaseQuickAdapter<OrderTipsEn, BaseViewHolder>(R.layout.order_delivery_adapter_item) {
    override fun convert(holder: BaseViewHolder, item: OrderTipsEn) {
        val binding = OrderDeliveryAdapterItemBinding.bind(holder.itemView)
        binding.tagIconImage.load(item.iconUrl)
        binding.tagTv.text = item.name
    }
}

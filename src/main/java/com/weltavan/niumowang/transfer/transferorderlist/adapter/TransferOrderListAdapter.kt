/*
 * Binds each TransferOrderEn onto the transfer order item layout through view binding. Mixing in
 * LoadMoreModule gives the adapter the load-more module that the list screen uses to page. Each
 * row shows the order number, the status display name, the show, the session, the total, the
 * quantity and the seat plan.
 */
package com.weltavan.niumowang.transfer.transferorderlist.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.safeStringStrip
import com.weltavan.niumowang.transfer.R
import com.weltavan.niumowang.transfer.databinding.TransferOrderItemBinding
import com.weltavan.niumowang.transfer.entity.api.TransferOrderEn

class TransferOrderListAdapter : BaseQuickAdapter<TransferOrderEn, BaseViewHolder>(R.layout.transfer_order_item), LoadMoreModule {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, transferOrderEn: TransferOrderEn) {
        // Binds to the holder's existing item view, so no new view is inflated per row.
        val itemBinding = TransferOrderItemBinding.bind(holder.itemView)
        itemBinding.orderNumber.text = transferOrderEn.orderNumber
        itemBinding.orderStatus.text = transferOrderEn.orderStatus?.displayName
        itemBinding.showName.text = transferOrderEn.showName
        itemBinding.showTime.text = transferOrderEn.sessionName
        // The price goes through safeStringStrip and then gets the 元 suffix.
        itemBinding.total.text = "${transferOrderEn.totalPrice.safeStringStrip()}元"
        itemBinding.qty.text = transferOrderEn.qty.toString()
        // Comments are appended after " - " only when present. For example, the name "A" with the
        // comment "B" shows "A - B".
        if (transferOrderEn.seatPlanComments.isNullOrEmpty()) {
            itemBinding.seatplan.text = transferOrderEn.seatPlanNameWithoutUnit
        } else {
            itemBinding.seatplan.text = "${transferOrderEn.seatPlanNameWithoutUnit} - ${transferOrderEn.seatPlanComments}"
        }
    }

}

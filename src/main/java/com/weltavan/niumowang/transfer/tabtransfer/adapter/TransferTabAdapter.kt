/*
 * Binds each transfer show entry to one row of the transfer_list_item layout, and LoadMoreModule
 * lets the list take further pages at its end. Each bind fills the image, name, time, venue and
 * transfer count from the item.
 */
package com.weltavan.niumowang.transfer.tabtransfer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrInvisible
import com.weltavan.niumowang.transfer.R
import com.weltavan.niumowang.transfer.databinding.TransferListItemBinding
import com.weltavan.niumowang.transfer.entity.api.TransferShowEn

class TransferTabAdapter : BaseQuickAdapter<TransferShowEn, BaseViewHolder>(R.layout.transfer_list_item),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TransferShowEn) {
        // bind attaches to the row view the holder already has, so no layout is inflated per bind.
        val transferListItemBinding: TransferListItemBinding = TransferListItemBinding.bind(holder.itemView)
        transferListItemBinding.image.load(item.imageUrl)
        transferListItemBinding.showName.text = item.showName
        transferListItemBinding.showTime.text = item.showTime
        transferListItemBinding.venueName.text = item.venueName
        transferListItemBinding.transferNum.text = item.transferNum
        // Visibility is set both ways on each bind, so a recycled row does not keep the last
        // item's state; transferQty 0 hides the count and 2 shows it.
        transferListItemBinding.transferNum.visibleOrInvisible(item.transferQty > 0)
    }
}

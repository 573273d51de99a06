/*
 * Binds each MessageEn to the message_item_active row by copying its title, time and content into
 * the row's three text views; LoadMoreModule lets the host screen attach paged loading to this
 * list.
 */
package com.weltavan.niumowang.message.msgactive.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.app.entity.api.MessageEn
import com.weltavan.niumowang.message.R
import com.weltavan.niumowang.message.databinding.MessageItemActiveBinding

class MessageActiveAdapter : BaseQuickAdapter<MessageEn, BaseViewHolder>(R.layout.message_item_active), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MessageEn) {
        // The binding is rebuilt from the recycled row view on every convert call instead of being
        // stored on the holder.
        val itemBinding = MessageItemActiveBinding.bind(holder.itemView)
        itemBinding.systemMsgTitleTv.text = item.messageTitle
        itemBinding.systemMsgTimeTv.text = item.messageTime
        itemBinding.systemMsgContentTv.text = item.messageContent
    }
}

/*
 * Binds each system message to one row of the message_item_system layout for a list that can load
 * more pages. The row shows the title, time and content exactly as they arrive.
 */
package com.weltavan.niumowang.message.msgsystem.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.niumowang.app.entity.api.MessageEn
import com.weltavan.niumowang.message.R
import com.weltavan.niumowang.message.databinding.MessageItemSystemBinding

class MessageSystemAdapter: BaseQuickAdapter<MessageEn, BaseViewHolder>(R.layout.message_item_system), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MessageEn) {
        MessageItemSystemBinding.bind(holder.itemView).apply {
            this.systemMsgTitleTv.text = item.messageTitle
            this.systemMsgTimeTv.text = item.messageTime
            this.systemMsgContentTv.text = item.messageContent
        }
    }
}

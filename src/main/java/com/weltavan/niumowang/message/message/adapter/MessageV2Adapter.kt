/*
 * convert fills each recycled row from one of two sources: an IM conversation, or, for notice
 * rows, the latest notice item, with itemType choosing the system or activity look. Each shown
 * field is set in both branches, so a recycled row keeps nothing from its last item. Clicks go to
 * the single OnMessageItemListener, and each position is looked up when the click happens rather
 * than at bind time.
 */
package com.weltavan.niumowang.message.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.app.helper.DateHelper
import com.weltavan.niumowang.im.third.listener.IIMConversationEn
import com.weltavan.niumowang.message.R
import com.weltavan.niumowang.message.common.api.entity.MessageLatestItemEn
import com.weltavan.niumowang.message.databinding.MessageItemBinding

/**
 * Message tab list: the system and activity notice rows, then the IM conversations. Only
 * conversation rows have the pin and delete buttons behind the swipe.
 */
class MessageV2Adapter : BaseQuickAdapter<MessageV2ItemInfo, BaseViewHolder>(R.layout.message_item) {

    /**
     * Notice rows report their latest item and conversation rows their conversation; delete gets
     * the whole row, so the listener can remove it from the data.
     */
    interface OnMessageItemListener {
        fun onSystemItemClick(latestMessage: MessageLatestItemEn?, position: Int)
        fun onActiveItemClick(latestMessage: MessageLatestItemEn?, position: Int)
        fun onConversationClick(conversation: IIMConversationEn?, position: Int)
        fun onConversationDelete(item: MessageV2ItemInfo?, position: Int)
        fun onConversationTop(conversation: IIMConversationEn?, isPinned: Boolean, position: Int)
    }

    private var messageListener: OnMessageItemListener? = null

    fun setOnMessageListener(listener: OnMessageItemListener?) {
        messageListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: MessageV2ItemInfo) {
        val binding = MessageItemBinding.bind(holder.itemView)
        val conversation = item.conversation
        val unreadCount: Int
        if (conversation != null) {
            binding.mcAvatar.load(conversation.faceUrl)
            binding.mcTitle.text = conversation.title
            binding.mcTips.text = conversation.lastMessageText
            binding.mcTime.text = DateHelper.getDateString(conversation.lastMessageTime)
            binding.msgTopBtn.text = if (conversation.isPinned) "取消置顶" else "置顶"
            unreadCount = conversation.unreadCount
        } else {
            // Any notice row not of the system type gets the activity icon and title.
            val isSystem = item.itemType == MessageV2ItemInfo.TYPE_SYSTEM
            binding.mcAvatar.setImageResource(
                if (isSystem) R.drawable.message_icon_system else R.drawable.message_icon_active
            )
            binding.mcTitle.setText(if (isSystem) R.string.message_system_msg else R.string.message_active_msg)
            binding.mcTips.text = item.latestMessage?.messageTitle ?: context.getString(R.string.message_empty)
            binding.mcTime.text = item.latestMessage?.createTime
            unreadCount = item.latestMessage?.unReadMsgCount ?: 0
        }
        binding.mcCount.visibleOrGone(unreadCount > 0)
        // For the badge, 0 hides it, 5 shows "5" and 150 shows "99+"; the text is set even while
        // the badge is hidden.
        binding.mcCount.text = if (unreadCount > 99) "99+" else unreadCount.toString()
        binding.msgTopBtn.visibleOrGone(conversation != null)
        binding.msgDeleteBtn.visibleOrGone(conversation != null)

        // On the row root, where the adapter's long-click listener also sits.
        holder.itemView.setOnClickListener {
            // Taken at click time because rows may have moved since binding; it is -1 once the
            // item is no longer in the data.
            val position = getItemPosition(item)
            // Dispatch follows itemType, so any type other than system or activity counts as a
            // conversation.
            when (item.itemType) {
                MessageV2ItemInfo.TYPE_SYSTEM -> messageListener?.onSystemItemClick(item.latestMessage, position)
                MessageV2ItemInfo.TYPE_ACTIVE -> messageListener?.onActiveItemClick(item.latestMessage, position)
                else -> messageListener?.onConversationClick(conversation, position)
            }
        }
        binding.msgTopBtn.setOnClickListener {
            // Passes the pin state before the toggle; the listener decides what to do with it.
            messageListener?.onConversationTop(conversation, conversation?.isPinned == true, getItemPosition(item))
        }
        binding.msgDeleteBtn.setOnClickListener {
            messageListener?.onConversationDelete(item, getItemPosition(item))
        }
    }
}

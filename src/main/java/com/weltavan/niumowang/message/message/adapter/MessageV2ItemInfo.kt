package com.weltavan.niumowang.message.message.adapter

import com.weltavan.niumowang.im.third.listener.IIMConversationEn
import com.weltavan.niumowang.message.common.api.entity.MessageLatestEn
import com.weltavan.niumowang.message.common.api.entity.MessageLatestItemEn

/**
 * One row of the message tab: the system notices, the activity notices, or an IM conversation.
 * The notice rows carry latestMessage, a conversation row carries conversation.
 */
class MessageV2ItemInfo private constructor(
    val itemType: Int,
    val latestMessage: MessageLatestItemEn? = null,
    val conversation: IIMConversationEn? = null,
) {
    companion object {
        const val TYPE_SYSTEM = 1
        const val TYPE_ACTIVE = 2
        const val TYPE_CONVERSATION = 3

        /** Null when the response has no system notice. */
        fun toSystemItemInfo(messageLatestEn: MessageLatestEn?): MessageV2ItemInfo? {
            val systemMessage = messageLatestEn?.systemMessage ?: return null
            return MessageV2ItemInfo(TYPE_SYSTEM, latestMessage = systemMessage)
        }

        /** Null when the response has no activity notice. */
        fun toActiveItemInfo(messageLatestEn: MessageLatestEn?): MessageV2ItemInfo? {
            val activityMessage = messageLatestEn?.activityMessage ?: return null
            return MessageV2ItemInfo(TYPE_ACTIVE, latestMessage = activityMessage)
        }

        fun toConversationItemInfo(conversation: IIMConversationEn?): MessageV2ItemInfo? {
            conversation ?: return null
            return MessageV2ItemInfo(TYPE_CONVERSATION, conversation = conversation)
        }
    }
}

package com.weltavan.niumowang.im.third.listener

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * One IM conversation of the message list, read from a Tencent conversation. update() swaps in a
 * newer copy of the same conversation, so rows holding this object redraw with the new state.
 */
class IIMConversationEn(private var conversation: V2TIMConversation) {

    /** The group id, which opens the group chat. */
    val targetId: String?
        get() = conversation.groupID

    /** The conversation id, which pinning and deleting take. */
    val conversationGroupId: String?
        get() = conversation.conversationID

    val title: String?
        get() = conversation.showName

    val faceUrl: String?
        get() = conversation.faceUrl

    val isPinned: Boolean
        get() = conversation.isPinned

    /** Last message time in milliseconds; 0 without a message. */
    val lastMessageTime: Long
        get() = (conversation.lastMessage?.timestamp ?: 0L) * 1000

    /** Text, or a bracketed kind for other messages; "系统消息" for any other kind. */
    val lastMessageText: String?
        get() {
            val message = conversation.lastMessage ?: return null
            return when (message.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> message.textElem?.text
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> "[语音]"
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> "[图片]"
                V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION -> "[定位]"
                else -> "系统消息"
            }
        }

    var unreadCount: Int = conversation.unreadCount
        private set

    fun setUnreadMessageCount(count: Int) {
        unreadCount = count
    }

    fun update(newConversation: V2TIMConversation) {
        conversation = newConversation
        unreadCount = newConversation.unreadCount
    }
}

package com.weltavan.niumowang.im.third.rongcloud.client

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

/**
 * RongCloud client lookups of the group conversations and messages kept on this device.
 */
object RongClientHelper {

    private const val PAGE_SIZE = 20

    /**
     * One page of the group conversations, newest first, from before [timeStamp] (0: the newest).
     */
    fun getConversationListByPage(callback: RongIMClient.ResultCallback<List<Conversation>>, timeStamp: Long) {
        RongIMClient.getInstance().getConversationListByPage(callback, timeStamp, PAGE_SIZE, Conversation.ConversationType.GROUP)
    }

    fun getMessage(messageId: Int, callback: RongIMClient.ResultCallback<Message>) {
        RongIMClient.getInstance().getMessage(messageId, callback)
    }
}

package com.weltavan.niumowang.im.third.manager

import io.rong.imkit.IMCenter
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

/**
 * Puts a message into a RongCloud group conversation on this device, as one the user sent, without
 * sending it (the chat shows it, e.g. the order card of the group).
 */
class MessageInserter private constructor() {

    fun insertOutgoingMessage(targetId: String, content: MessageContent, sent: Boolean) {
        val sentStatus = if (sent) Message.SentStatus.SENT else Message.SentStatus.FAILED
        IMCenter.getInstance().insertOutgoingMessage(Conversation.ConversationType.GROUP, targetId, sentStatus, content,
            System.currentTimeMillis(), null)
    }

    companion object {
        val instance: MessageInserter by lazy { MessageInserter() }
    }
}

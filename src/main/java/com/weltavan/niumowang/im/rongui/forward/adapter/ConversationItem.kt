package com.weltavan.niumowang.im.rongui.forward.adapter

import io.rong.imlib.model.Conversation

/**
 * One row of the forward list: a conversation and whether the user picked it.
 */
class ConversationItem {
    var conversation: Conversation? = null
    var select = false
}

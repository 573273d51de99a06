/*
 * conversationMap is shared by three paths: fetchMessageList rebuilds it and pushes the whole
 * list, the conversation listener looks changes up in it to update in place or reload, and
 * remoteSingleItem removes an entry after a confirmed delete. onDestroy also drops the screen
 * listener, so callbacks still in flight reach no screen. Unread clearing goes to the SDK only and
 * leaves the map as it is.
 */
package com.weltavan.niumowang.im.third.dispatch

import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.im.common.IMResultCallback
import com.weltavan.niumowang.im.third.listener.IIMConversationEn
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * Feeds the message list with the group conversations of Tencent IM. Between onCreate and
 * onDestroy it follows conversation changes: a known conversation is updated in place and reported
 * by id, a new one reloads the whole list.
 */
class MessageListDispatcher {

    /**
     * onRefreshAll gets a copy of the map's values; onRefreshItemById gets the group id, not the
     * conversation id that keys the map.
     */
    interface OnMessageListListener {
        fun onRefreshAll(dataList: List<IIMConversationEn>?)
        fun onRefreshItemById(targetId: String?)
    }

    private var listener: OnMessageListListener? = null

    /** Conversations of the last load, by conversation id. */
    private val conversationMap = LinkedHashMap<String, IIMConversationEn>()

    private val conversationListener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
            fetchMessageList()
        }

        override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
            // A null list ends the handler. Conversations before an unknown one are updated and
            // reported one by one; at the first unknown one a single reload replaces everything,
            // so the loop stops there.
            for (conversation in conversationList ?: return) {
                // Only group conversations among the first PAGE_COUNT are keys, so a change to any
                // other conversation also reloads.
                val en = conversationMap[conversation.conversationID]
                if (en == null) {
                    fetchMessageList()
                    return
                }
                en.update(conversation)
                listener?.onRefreshItemById(en.targetId)
            }
        }
    }

    fun setOnMessageListListener(listener: OnMessageListListener?) {
        this.listener = listener
    }

    fun onCreate() {
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
    }

    fun onDestroy() {
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
        listener = null
    }

    /**
     * Loads the first PAGE_COUNT conversations, in the SDK's order (pinned first).
     */
    fun fetchMessageList() {
        V2TIMManager.getConversationManager().getConversationList(0, PAGE_COUNT,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(result: V2TIMConversationResult?) {
                    // Cleared only on success, so a failed load keeps the previous entries;
                    // conversations missing from the new page drop out.
                    conversationMap.clear()
                    // The map is a LinkedHashMap, so its values keep the SDK's order after
                    // filtering.
                    result?.conversationList
                        ?.filter { it.type == V2TIMConversation.V2TIM_GROUP }
                        ?.forEach { conversationMap[it.conversationID] = IIMConversationEn(it) }
                    listener?.onRefreshAll(conversationMap.values.toList())
                }

                override fun onError(code: Int, desc: String?) {
                    LLogUtils.ime("TIM: getConversationList onError $code, $desc")
                }
            })
    }

    fun remoteSingleItem(conversation: IIMConversationEn?, callback: IMResultCallback?) {
        val conversationId = conversation?.conversationGroupId
        if (conversationId == null) {
            callback?.onFailure(-1, "conversation is null")
            return
        }
        V2TIMManager.getConversationManager().deleteConversation(conversationId, object : V2TIMCallback {
            override fun onSuccess() {
                // The map changes only after the server confirms; a failed delete keeps the entry
                // and reports the SDK's code.
                conversationMap.remove(conversationId)
                callback?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                callback?.onFailure(code, desc)
            }
        })
    }

    fun clearMessageUnreadSingle(conversation: IIMConversationEn?, callback: IMResultCallback?) {
        clearMessageUnreadList(conversation?.let { mutableListOf(it) }, callback)
    }

    /**
     * Reports success once every conversation is cleared, or the first failure.
     */
    fun clearMessageUnreadList(conversationList: MutableList<IIMConversationEn>?, callback: IMResultCallback?) {
        // Entries without a conversation id are skipped: three conversations with one id missing
        // make two SDK calls.
        val ids = conversationList?.mapNotNull { it.conversationGroupId }
        if (ids.isNullOrEmpty()) {
            callback?.onFailure(-1, "conversation is empty")
            return
        }
        // Shared by all callbacks. With ids a and b, a succeeding leaves left at 1; b failing then
        // reports one failure, and success can no longer fire.
        var left = ids.size
        var failed = false
        for (id in ids) {
            V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(id, 0, 0,
                object : V2TIMCallback {
                    override fun onSuccess() {
                        left--
                        if (left == 0 && !failed) callback?.onSuccess()
                    }

                    override fun onError(code: Int, desc: String?) {
                        if (!failed) callback?.onFailure(code, desc)
                        failed = true
                    }
                })
        }
    }

    companion object {
        private const val PAGE_COUNT = 100
    }
}

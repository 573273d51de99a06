/*
 * Keeps an in-memory cache of group info fetched from the app's server and pushes it into RongIM's
 * group info cache. findGroup answers from the cache, and on a miss it starts an asynchronous
 * fetch for that one group, so the first lookup returns null. When a reply arrives, the results
 * are stored and RongIM refreshes each requested id. getTotalGroup loads a page of conversations,
 * fetches info for all their target ids, and replaces the cache with the reply.
 */
package com.weltavan.niumowang.im.common.init.manager.group

import android.net.Uri

import com.weltavan.niumowang.im.common.api.entity.GroupEn
import com.weltavan.niumowang.im.data.remote.api.MFIMRequester
import com.weltavan.niumowang.im.session.model.conversation.ConversationModelManager

import base.network.core.request.RequestAgent
import base.network.core.request.callback.RequestCallback

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group

class GroupModelManager private constructor() {
    private val groups: MutableList<GroupEn> = mutableListOf()
    private val groupInfoRequester: RequestAgent = RequestAgent(null)

    /**
     * Returns null when the id is not cached. A missing name or image URL becomes an empty value.
     */
    private fun buildGroup(groupId: String?): Group? = groups.find { it.groupId == groupId }?.run {
        Group(groupId, groupName ?: "", Uri.parse(groupImgUrl ?: ""))
    }

    private fun fetchGroupIfMissing(groupId: String?) {
        if (groupId.isNullOrEmpty()) return
        fetchGroupInfos(arrayListOf(groupId), false)
    }

    private fun fetchGroupInfos(groupIds: List<String>, isTotal: Boolean) {
        if (groupIds.isEmpty()) return
        MFIMRequester.groupInfoList(groupInfoRequester, groupIds, object : RequestCallback<List<GroupEn>>() {
            override fun onSuccess(t: List<GroupEn>?) {
                // A full refresh clears the cache first, while single fetches only append. A group
                // fetched twice is stored twice, and find returns the earlier entry.
                if (isTotal) groups.clear()
                groups.addAll(t ?: mutableListOf())
                groupIds.forEach {
                    RongIM.getInstance().refreshGroupInfoCache(buildGroup(it))
                }
            }
        })
    }

    fun findGroup(groupId: String?): Group? = buildGroup(groupId).also { if (it == null) fetchGroupIfMissing(groupId) }
    fun getTotalGroup() {
        ConversationModelManager.getConversationListByPage(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(conversations: List<Conversation>?) {
                if (conversations == null) {
                    return
                }
                fetchGroupInfos(conversations.map { it.targetId }, true)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {}
        }, 0L)
    }

    companion object {
        val instance by lazy { GroupModelManager() }
    }
}

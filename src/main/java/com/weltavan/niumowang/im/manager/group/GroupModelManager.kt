/*
 * Keeps an in-memory list of group entries loaded from a remote source and turns them into SDK
 * Group objects. findGroup answers from this list. On a miss it starts a fetch for that one ID and
 * returns null, and each loaded group is later pushed to RongIM through refreshGroupInfoCache.
 * getTotalGroup reads the conversation list, passing 0, and reloads the groups for all of those
 * target IDs, clearing the list first.
 */
package com.weltavan.niumowang.im.manager.group

import android.net.Uri

import com.weltavan.niumowang.im.entity.api.GroupEn
import com.weltavan.niumowang.im.helper.ConversationHelper

import base.util.android.core.log.Logger

import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group

class GroupModelManager private constructor() {

    companion object {
        val instance: GroupModelManager by lazy { GroupModelManager() }
    }

    private val remoteSource = GroupRemoteSource()

    private val groups = mutableListOf<GroupEn>()

    private fun findCachedGroup(groupId: String): Group? {
        // Takes the first entry with a matching ID; a null name or image URL becomes an empty
        // string.
        groups.find { it.groupId == groupId }?.let { group ->
            return Group(groupId, group.groupName ?: "", Uri.parse(group.groupImgUrl ?: ""))
        }
        return null
    }

    private fun fetchGroup(groupId: String) {
        loadGroups(arrayListOf(groupId))
    }

    private fun loadGroups(groupIds: List<String>, isClear: Boolean = false) {
        // An empty ID list sends no request and leaves the cache as it is, so a reload with no
        // conversations keeps the old groups.
        if (groupIds.isEmpty()) return

        remoteSource.getGroupList(groupIds).subscribe(
            {
                // The clear runs only after a successful response, so a failed full reload keeps
                // the previous cache.
                if (isClear) groups.clear()
                groups.addAll(it)
                groupIds.forEach { groupId ->
                    RongIM.getInstance().refreshGroupInfoCache(findCachedGroup(groupId))
                }
            },
            { throwable -> Logger.e("IMModelManager", throwable.message) })
    }

    fun findGroup(groupId: String): Group? {
        // Example: with an empty cache, findGroup("g1") calls loadGroups(["g1"]) and returns null
        // for now.
        return findCachedGroup(groupId) ?: run { fetchGroup(groupId); null }
    }

    fun getTotalGroup() {
        ConversationHelper.getConversationListByPage(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(conversations: List<Conversation>?) {
                conversations?.let { loadGroups(it.map { conv -> conv.targetId }, true)}
            }

            // Errors are ignored, so the cache and the SDK group info stay unchanged.
            override fun onError(errorCode: RongIMClient.ErrorCode) {}

        }, 0)
    }
}

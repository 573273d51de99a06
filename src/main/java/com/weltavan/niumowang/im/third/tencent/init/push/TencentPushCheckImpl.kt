/*
 * Walks the conversations in order and returns the first one whose last message qualifies for a
 * push: sent by someone else, unread, not of element type 2, not excluded from the unread count,
 * carrying push info with push enabled, and not older than the cutoff from settings. Returns null
 * if none qualifies.
 */
package com.weltavan.niumowang.im.third.tencent.init.push

import com.weltavan.module.manager.sp.SettingPreference
import com.tencent.imsdk.v2.V2TIMConversation

object TencentPushCheckImpl {

    /**
     * 获取可弹推送的会话
     * 1、必须是别人发给自己的未读消息
     * 2、必须是在推送时间段内
     * 3、自定义消息除外处理，因为自定义消息的标识位一直为未读
     */
    fun getValidPushConversation(
        conversationList: List<V2TIMConversation>?
    ): V2TIMConversation? {
        if (conversationList.isNullOrEmpty()) return null

        for (conversation in conversationList) {
            val lastMessage = conversation.lastMessage ?: continue
            if (lastMessage.isSelf) continue
            // 不受会话面板可见影响
            if (lastMessage.isRead) continue
            //自定义消息显示为未读
            if (lastMessage.elemType == 2 || lastMessage.isExcludedFromUnreadCount) continue
            val offlinePushInfo = lastMessage.offlinePushInfo
            if (offlinePushInfo == null || offlinePushInfo.isDisablePush) continue

            val pushCutTime = SettingPreference.getInstance().tempIMNotifyCutTime
            // 无效的时间段
            if (lastMessage.timestamp * 1000 < pushCutTime) continue

            return conversation
        }
        return null
    }

}

/*
 * Picks the first IM conversation, in list order, whose last message should raise a notification,
 * skipping any that fail a chain of checks. A null result means nothing to show.
 */
package com.weltavan.niumowang.message.thirdpush.tencent

import com.weltavan.module.manager.sp.SettingPreference
import com.tencent.imsdk.v2.V2TIMConversation

/** 腾讯广播消息，是否符合条件，进行通知显示的判定
 */
object TencentPushCheckImpl {

    /**返回值不为空，则说明可以显示通知*/
    fun getValidPushConversation(conversationList: List<V2TIMConversation>?): V2TIMConversation? {

        if (conversationList.isNullOrEmpty()) return null

        for (conversation in conversationList) {

            val lastMessage = conversation.lastMessage
            if (lastMessage == null) continue

            if (lastMessage.isSelf) continue

            // 已读的不展示
            if (lastMessage.isRead) continue

            // 类型为 2 的消息不展示
            if (lastMessage.elemType == 2) continue

            // 标记未读时不统计的 过滤掉
            if (lastMessage.isExcludedFromUnreadCount) continue

            // 推送信息为空不展示
            val offlinePushInfo = lastMessage.offlinePushInfo
            if (offlinePushInfo == null) continue

            if (offlinePushInfo.isDisablePush) continue

            // 消息生成时间早于通知截止时间的，不展示
            val tempIMNotifyCutTime =
                SettingPreference.getInstance().getTempIMNotifyCutTime()
            // The timestamp is in seconds and the cut time is in milliseconds, so it is scaled by
            // 1000. For example, timestamp 1700 becomes 1,700,000 ms and is skipped if the stored
            // cut time is larger.
            if (lastMessage.timestamp * 1000 < tempIMNotifyCutTime) continue

            // 上面都不满足，说明是有效推送
            return conversation
        }

        return null

    }

}

/*
 * Builds or refreshes a Rong IM Conversation that shows the latest activity message under a fixed
 * title, with a drawable id in avatarRes. A passed-in instance is changed in place and returned,
 * so callers can keep one object and refresh it.
 */
package com.weltavan.niumowang.message.im

import com.weltavan.niumowang.app.entity.api.LatestMsgsEn
import com.weltavan.niumowang.message.R
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import java.io.Serializable

class ActiveConversation(val avatarRes: Int) : Conversation(), Serializable {

    companion object {

        /**
         * 会话
         * @param conversation 会话对象，没有则新建
         * @param msg 活动消息
         */
        @JvmStatic
        fun activeConversation(conversation: ActiveConversation? , msg: LatestMsgsEn?) : ActiveConversation {
            val c : ActiveConversation = conversation ?: ActiveConversation(
                R.drawable.ic_msg_active
            )


            c.apply {
                setConversationTitle("为您推荐")
                // A null msg or missing activityMessage gives placeholder text, receivedTime 0 and
                // unread count 0.
                latestMessage = TextMessage.obtain(msg?.activityMessage?.messageContent ?: "暂无消息")
                receivedTime = msg?.activityMessage?.createTime_long ?: 0
                unreadMessageCount = msg?.activityMessage?.unReadMsgCount ?: 0
            }
            return c
        }
    }
}

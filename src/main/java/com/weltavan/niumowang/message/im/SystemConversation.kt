/*
 * Builds or refreshes a Rong IM Conversation for the latest system message under a fixed notice
 * title, with a drawable id in avatarRes. An existing instance is updated in place and returned;
 * otherwise a new one is made with the system icon.
 */
package com.weltavan.niumowang.message.im

import com.weltavan.niumowang.app.entity.api.LatestMsgsEn
import com.weltavan.niumowang.message.R
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import java.io.Serializable

class SystemConversation(val avatarRes: Int) : Conversation(), Serializable {

    companion object {

        /**
         * 会话
         * @param conversation 会话对象，没有则新建
         * @param msg 系统消息
         */
        @JvmStatic
        fun systemConversation(conversation: SystemConversation? , msg: LatestMsgsEn?) : SystemConversation {
            val c : SystemConversation = conversation ?: SystemConversation(
                R.drawable.ic_msg_system
            )


            c.apply {
                setConversationTitle("系统通知")
                // When msg or its systemMessage is null, placeholder text, receivedTime 0 and
                // unread count 0 are used.
                setLatestMessage(TextMessage.obtain(msg?.systemMessage?.messageContent ?: "暂无消息"))
                setReceivedTime(msg?.systemMessage?.createTime_long ?: 0)
                setUnreadMessageCount(msg?.systemMessage?.unReadMsgCount ?: 0)
            }
            return c
        }
    }

}

/*
 * Stores two millisecond values, one for system messages and one for active messages, in the
 * preference file named messageSp, through one shared instance.
 */
package com.weltavan.niumowang.message.common.sp

import com.weltavan.module.manager.sp.BaseSPUtil

class MessagePreference private constructor() : BaseSPUtil("messageSp") {


    companion object {

        private const val SYSTEM_MSG_NOTIFY_MILLIS = "sysMsgNotifyMillis"

        private const val MSG_NOTIFY_MILLIS = "msgsNotifyMillis"

        @JvmStatic
        val instance: MessagePreference
            get() = SingletonHolder.instance
    }

    private object SingletonHolder {
        val instance = MessagePreference()
    }

    /**
     * The ?: 0L turns a null read into 0, so callers always get a Long; the setters likewise write
     * 0 in place of a null argument.
     */
    fun getSystemMsgNotifyMillis(): Long = get(SYSTEM_MSG_NOTIFY_MILLIS, 0L) ?: 0L

    fun setSystemMsgNotifyMillis(notifyMillis: Long?) = put(SYSTEM_MSG_NOTIFY_MILLIS, notifyMillis ?: 0L)

    fun getActiveMsgNotifyMillis(): Long = get(MSG_NOTIFY_MILLIS, 0L) ?: 0L

    fun setActiveMsgNotifyMillis(notifyMillis: Long?) = put(MSG_NOTIFY_MILLIS, notifyMillis ?: 0L)

}

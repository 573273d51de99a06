/*
 * Keeps one process-wide registry of login listeners, keyed by string, and fans out login and
 * logout events to them. A caller registers under a fixed key, such as the constants below, or
 * without a key, in which case the listener's hash code is used. Unregistering stores null instead
 * of removing the entry, so the key remains in the map and in the dispatch log. Both dispatch
 * methods skip these null entries.
 */
package com.weltavan.niumowang.im.third.tencent.login

import com.weltavan.module.utils.LLogUtils

class IMLoginService {
    companion object {
        @JvmStatic
        val instance: IMLoginService
            get() = SingletonHolder.instance
        const val KeyMessageActivity = "MessageActivity"
        const val KeyAppPushUtil = "AppPushUtil"
        const val KeyTencentPushHelper = "TencentPushHelper"
    }


    private val accountListenerMap = HashMap<String, IMLoginChangeListener?>()


    fun register(key: String?, listener: IMLoginChangeListener?) {
        listener ?: return
        // A repeated key replaces the listener stored earlier, so each key holds at most one
        // listener.
        val s = key ?: listener.hashCode().toString()

        accountListenerMap[s] = listener
    }


    fun dispatchLogin() {
        LLogUtils.im("dispatchLogin ${accountListenerMap.keys.toTypedArray().contentToString()}")
        accountListenerMap.forEach {
            it.value ?: return@forEach
            it.value?.onLogin()
        }
    }

    fun dispatchLogout() {
        LLogUtils.im("dispatchLogout ${accountListenerMap.keys.toTypedArray().contentToString()}")
        accountListenerMap.forEach {
            it.value ?: return@forEach
            it.value?.onLogout()
        }
    }

    fun unRegisterByKey(key: String?) {
        if (key == null || key.isEmpty()) {
            return
        }
        accountListenerMap[key] = null
    }

    fun unRegister(listener: IMLoginChangeListener?) {
        listener ?: return
        // This hash-code key matches only listeners that were registered with a null key.
        val s = listener.hashCode().toString()
        accountListenerMap[s] = null
    }

    private object SingletonHolder {
        val instance = IMLoginService()
    }
}

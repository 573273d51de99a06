/*
 * Keeps a privacy-consent flag and a raw user JSON string in one preferences file through the base
 * class put and get. The single instance comes from getInstance and is created on its first call.
 */
package com.weltavan.module.manager.sp

import kotlin.jvm.JvmStatic

/**
 * 用户信息缓存工具
 */
class MFUserPreference private constructor() : BaseSPUtil("user250620Sp") {

    companion object {
        private const val KEY_PRIVACY_DONE = "privacy_done"//隐私授权
        private const val KEY_USER_INFO = "user_info"//用户信息

        @JvmStatic
        fun getInstance(): MFUserPreference {
            // Every caller gets the same object, so all of them share one view of the file.
            return SingletonHolder.instance
        }
    }

    /**
     * 是否已经授权过隐私协议
     */
    fun isPrivacyDone() = get(KEY_PRIVACY_DONE, false) ?: false

    /**
     * 设置当前已经授权隐私协议
     */
    fun setPrivacyDone(agree: Boolean) {
        put(KEY_PRIVACY_DONE, agree)
    }

    /**
     * 用户信息，使用时需要自行解析
     */
    fun getUserInfo() = get(KEY_USER_INFO, "")

    /**
     * 保存用户信息
     */
    fun setUserInfo(userJson: String?) {
        // The string is stored as given and is not checked as JSON.
        put(KEY_USER_INFO, userJson)
    }


    /**
     * The JVM initializes the holder once, on its first use, so the instance is not built until
     * getInstance runs.
     */
    private object SingletonHolder {
        val instance = MFUserPreference()
    }
}

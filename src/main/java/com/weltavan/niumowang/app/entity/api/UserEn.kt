/*
 * Holds a user's profile and session tokens as a serializable record, and converts part of it to
 * and from a flat JSON string map keyed id, mtcId, encryptCellphone, nickname and userIconUrl. The
 * phone number is decrypted only on first request through ApiV2Url.decryptAES and kept in a
 * private field, which getUserNameCompat falls back to when the nickname is empty.
 */
package com.weltavan.niumowang.app.entity.api

import com.google.gson.reflect.TypeToken
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.third.gson.GsonUtil
import java.io.Serializable

/**
 * 用户信息
 */
data class UserEn(
    val userId: String? = null,//用户id
    val encryptedCellphone: String? = null,//加密后的用户手机号
    val nickname: String? = null, //用户昵称
    val faviconUrl: String? = null,
    val isNew: Boolean = false,
    val tsessionid: String? = null,
    val uuid: String? = null,
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val mtcUserId: String? = null,  //MTC用户ID
    val allowPacketCapture: Boolean = false,
    /** 判断是否已绑定账号*/
    val bindUser: Boolean = false,
    val bindUserKey: String? = null
) : Serializable {
    // 解密后的手机号缓存
    private var cellPhone: String? = null

    fun getCellphoneWithoutEncrypt(): String? {
        // An empty cached value counts as missing, so a decryption that yields empty or null is
        // retried on every call.
        if (!cellPhone.isNullOrEmpty()) {
            return cellPhone
        }
        cellPhone = ApiV2Url.decryptAES(encryptedCellphone)
        return cellPhone
    }

    companion object {
        fun jsonMap2User(json: String?): UserEn? {
            val map: HashMap<String, String>? = GsonUtil.fromJson(json, object : TypeToken<HashMap<String, String>>() {})
            if (map == null) return null
            // Without a non-empty id the map is rejected, and tokens, flags and the other unmapped
            // fields keep their defaults in the result.
            if (map["id"].isNullOrEmpty()) return null
            return UserEn(
                userId = map["id"],
                mtcUserId = map["mtcId"],
                encryptedCellphone = map["encryptCellphone"],
                nickname = map["nickname"],
                faviconUrl = map["userIconUrl"],
            )
        }

        /**
         * A null user still yields a map with all five keys set to null, and how those nulls
         * serialize depends on GsonUtil.
         */
        fun user2JsonMap(userEn: UserEn?): String? {
            val map = hashMapOf<String, String?>()
            map["id"] = userEn?.userId
            map["mtcId"] = userEn?.mtcUserId
            map["encryptCellphone"] = userEn?.encryptedCellphone
            map["nickname"] = userEn?.nickname
            map["userIconUrl"] = userEn?.faviconUrl
            return GsonUtil.toJson(map)
        }
    }


    fun getUserNameCompat(): String? {
        return if (nickname.isNullOrEmpty()) {
            getCellphoneWithoutEncrypt()
        } else {
            nickname
        }
    }
}

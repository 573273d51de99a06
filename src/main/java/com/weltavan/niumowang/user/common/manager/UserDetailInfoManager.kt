/*
 * Keeps one process-wide UserDetailInfoEn in memory, reached through the companion's instance,
 * which the nested holder object creates on first access. Callers store, clear or read the whole
 * record, while the field setters edit the stored object in place.
 */
package com.weltavan.niumowang.user.common.manager

import com.weltavan.niumowang.user.entity.api.UserDetailInfoEn

class UserDetailInfoManager {

    companion object {
        val instance: UserDetailInfoManager = SingletonHolder.instance
    }

    // Lazily holds the single shared manager
    private object SingletonHolder {
        val instance: UserDetailInfoManager = UserDetailInfoManager()
    }

    private var userDetailInfoEn: UserDetailInfoEn? = null

    fun getUserDetailInfo(): UserDetailInfoEn? = userDetailInfoEn

    fun setUserDetailInfo(detailInfoEn: UserDetailInfoEn?) {
        this.userDetailInfoEn = detailInfoEn
    }

    /**
     * Each field setter does nothing while no record is stored, because of the safe call.
     */
    fun setUserSex(sex: Int) {
        userDetailInfoEn?.sex = sex
    }

    fun setCity(city: String?) {
        userDetailInfoEn?.city = city
    }

    fun setBirthday(birthday: Long) {
        userDetailInfoEn?.birthday = birthday
    }

    fun setNickname(nickname: String?) {
        userDetailInfoEn?.nickname = nickname
    }

    fun setFaviconUrl(faviconUrl: String?) {
        userDetailInfoEn?.faviconUrl = faviconUrl
    }
}

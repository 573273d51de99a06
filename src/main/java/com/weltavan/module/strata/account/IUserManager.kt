/*
 * Contract for the user session: starting login, logging out, reading the current user, and change
 * listeners registered and removed by the same string key.
 */
package com.weltavan.module.strata.account

import android.content.Context
import com.weltavan.niumowang.app.entity.api.UserEn

interface IUserManager {
    /**
     * 更多参考 [gotoLoginForNormal]
     */
    fun gotoLogin(context: Context?, reqCode: Int?)

    fun logout()
    fun gotoLoginForNormal(context: Context?, reqCode: Int?)
    fun getUserEn(): UserEn?
    fun registerUserListener(key: String?, listener: IUserChangedListener?)
    fun unRegisterUserListenerByKey(key: String?)
}

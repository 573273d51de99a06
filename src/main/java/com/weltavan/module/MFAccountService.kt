/*
 * Forwards account actions to a single IUserManager held in one mutable field. initUserManager
 * must run first: until then every method returns early or yields null, false or an empty string.
 * Login state is not cached; each getter reads the manager's current UserEn on every call, so a
 * logout or user switch shows up straight away.
 */
package com.weltavan.module

import android.content.Context

import com.weltavan.module.strata.account.IUserChangedListener
import com.weltavan.module.strata.account.IUserManager
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.app.entity.api.UserEn

object MFAccountService {

    private var userManager: IUserManager? = null

    /**
     * Replaces any earlier manager, and passing null turns every method below back into a no-op.
     */
    fun initUserManager(userManager: IUserManager?) {
        this.userManager = userManager
    }

    fun registerLoginListener(key: String?, listener: IUserChangedListener?) {
        // Without a manager the listener is dropped, not queued, so registering before
        // initUserManager has no effect.
        userManager?:return
        userManager?.registerUserListener(key, listener)
    }

    fun unRegisterUserListenerByKey(key: String?) {
        userManager?:return
        userManager?.unRegisterUserListenerByKey(key)
    }

    fun gotoLogin(context: Context?) {
        LLogUtils.v("gotoLogin")
        userManager?:return
        userManager?.gotoLogin(context, null)
    }

    @Deprecated(message = "registerLoginListener替代这种方式; 原因: 登录逻辑不一定是单个页面完成，难以保障setResult的实现")
    fun gotoLogin(context: Context?, requestCode: Int) {
        LLogUtils.v("gotoLogin")
        userManager?:return
        userManager?.gotoLogin(context, requestCode)
    }

    fun logout() {
        LLogUtils.v("logout")
        userManager?:return
        userManager?.logout()
    }

    fun isLogin(): Boolean {
        // Logged in means a UserEn exists and its userId is non-empty, so a missing manager, a
        // null user or an empty userId all give false.
        return !getUserEnInner()?.userId.isNullOrEmpty()
    }

    fun getLoginUserEn(): UserEn? {
        return getUserEnInner()
    }

    fun getLoginUserId(): String? {
        return getUserEnInner()?.userId
    }

    fun getLoginNickName(): String? {
        return getUserEnInner()?.nickname
    }

    fun getCellphone(): String {
        // Returns an empty string rather than null when there is no user, unlike the nickname and
        // id getters.
        return getUserEnInner()?.getCellphoneWithoutEncrypt() ?: ""
    }

    fun getEncryptCellphone(): String {
        return getUserEnInner()?.encryptedCellphone ?: ""
    }

    fun getMtcUserId(): String? {
        return getUserEnInner()?.mtcUserId
    }

    private fun getUserEnInner(): UserEn? {
        return userManager?.getUserEn()
    }
}

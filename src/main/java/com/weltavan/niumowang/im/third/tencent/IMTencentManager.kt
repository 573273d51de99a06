package com.weltavan.niumowang.im.third.tencent

import com.weltavan.module.MFAccountService
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.im.common.IMResultCallback
import com.weltavan.niumowang.im.third.tencent.init.TencentInitImpl
import com.weltavan.niumowang.im.third.tencent.login.IMLoginService
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * Tencent IM login state: logs the app user in with the token from /im/token and tells
 * IMLoginService listeners about login and logout.
 */
class IMTencentManager private constructor() {

    val isLogin: Boolean
        get() = V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED

    /**
     * The IM user is the app user; the token is its user signature.
     */
    fun loginIM(token: String?, callback: IMResultCallback?) {
        val userId = MFAccountService.getLoginUserId()
        if (userId.isNullOrEmpty() || token.isNullOrEmpty()) {
            callback?.onFailure(-1, "userId or token is empty")
            return
        }
        V2TIMManager.getInstance().login(userId, token, object : V2TIMCallback {
            override fun onSuccess() {
                LLogUtils.im("TIM: login success $userId")
                TencentInitImpl.compatAfterLogin()
                IMLoginService.instance.dispatchLogin()
                callback?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                LLogUtils.ime("TIM: login onError $code, $desc")
                callback?.onFailure(code, desc)
            }
        })
    }

    fun logout() {
        if (!isLogin) return
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                IMLoginService.instance.dispatchLogout()
            }

            override fun onError(code: Int, desc: String?) {
                LLogUtils.ime("TIM: logout onError $code, $desc")
            }
        })
    }

    /**
     * Runs the action only while IM is logged in.
     */
    fun checkImLogin(action: () -> Unit) {
        if (isLogin) action()
    }

    /**
     * Reports true when the group is not among the joined groups. Errors report false, so no quit
     * banner shows on a failed lookup.
     */
    fun checkIsQuitGroup(groupId: String?, callback: (Boolean) -> Unit) {
        if (groupId.isNullOrEmpty()) return
        V2TIMManager.getGroupManager().getJoinedGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
            override fun onSuccess(groupList: List<V2TIMGroupInfo>?) {
                callback(groupList?.none { it.groupID == groupId } ?: true)
            }

            override fun onError(code: Int, desc: String?) {
                LLogUtils.ime("TIM: getJoinedGroupList onError $code, $desc")
                callback(false)
            }
        })
    }

    companion object {
        @JvmStatic
        fun getInstance(): IMTencentManager = SingletonHolder.instance
    }

    private object SingletonHolder {
        val instance = IMTencentManager()
    }
}

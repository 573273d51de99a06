/*
 * Callback for one-tap login outcomes; subclasses override either hook, whose default only logs
 * the user id or reason.
 */
package com.weltavan.niumowang.user.loginok

import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.app.entity.api.UserEn

abstract class OneLoginAuthCallback {
    open fun onAuthSuccess(userEn: UserEn?){
        LLogUtils.v("auth success, " + userEn?.userId)
    }

    open fun gotoNormalLogin(reason: String?){
        LLogUtils.v("reason = $reason")
    }
}

/*
 * Reports a login to analytics: a new user is tracked as "register", and anything else, a null
 * user included, as "login", both with the encrypted phone; then the user id and the plain phone
 * go to MFTrackUtils.onLogin.
 */
package com.weltavan.niumowang.user.common.track

import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.niumowang.app.entity.api.UserEn
import org.json.JSONObject

object UserTrackImpl {

    fun trackLoginOrRegister(obj: UserEn?, smsCode: String?) {
        runCatching {
            val json = JSONObject()
            json.put("cellphone", obj?.encryptedCellphone)

            if (obj != null && obj.isNew) {
                MFTrackUtils.track("register", json)
            } else {
                MFTrackUtils.track("login", json)
            }
            MFTrackUtils.onLogin(obj?.mtcUserId, obj?.getCellphoneWithoutEncrypt())
        }
    }

}

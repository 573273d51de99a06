/*
 * Sends login-screen analytics events through MFTrackUtils.track, each under a fixed event name
 * with a JSONObject of properties. Show and hide events carry the page key "user_login", and the
 * click events send an empty object.
 */
package com.weltavan.niumowang.user.common.track

import android.content.Context
import com.weltavan.module.Lux
import com.weltavan.module.third.track.MFTrackUtils
import org.json.JSONObject

object LoginTrackImpl {

    fun displayPage(isQuickLogin: Boolean?) {
        // runCatching discards any exception from building the JSON or tracking, so analytics
        // never reaches the caller.
        runCatching {
            val json = JSONObject()
            json.put("page", "user_login")
            // Null counts as false, so only true sends 1.
            json.put("isQuickLogin", if (isQuickLogin == true) 1 else 0)
            MFTrackUtils.track("display_page", json)
        }
    }

    fun hidePage() {
        runCatching {
            val json = JSONObject()
            json.put("page", "user_login")
            MFTrackUtils.track("hide_page", json)
        }
    }

    fun clickLoginAgreement() {
        runCatching {
            val json = JSONObject()
            MFTrackUtils.track("click_user_login_agreement", json)
        }
    }

    fun clickLoginAgreementAlert() {
        runCatching {
            val json = JSONObject()
            MFTrackUtils.track("click_user_login_agreement_alert", json)
        }
    }

    fun clickUserQuickLogin() {
        runCatching {
            MFTrackUtils.track("click_user_quicklogin", JSONObject())
        }
    }

    private fun defaultContext(): Context {
        return Lux.appContext
    }

}

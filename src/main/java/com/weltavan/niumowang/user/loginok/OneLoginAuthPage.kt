/*
 * Starts one-tap phone login after loading the agreements, which are kept in a shared field and
 * reused only while their list is non-empty. gotoLogin asks fetchWithCacheAgreement for the
 * agreements. On success it configures the auth page with them, closes any open login page and
 * requests a token. A null context or a failed fetch hands control to the callback's normal-login
 * fallback.
 */
package com.weltavan.niumowang.user.loginok

import android.content.Context
import com.weltavan.module.api.api.CommonUserApi
import com.weltavan.module.api.entity.AgreementsEn
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

object OneLoginAuthPage {
    private const val LOGIN_TIMEOUT = 5000

    private var cacheAgreementsEn: AgreementsEn? = null

    fun gotoLogin(context: Context?, authHelper: PhoneNumberAuthHelper?, authCallback: OneLoginAuthCallback?) {
        if (context == null) {
            authCallback?.gotoNormalLogin("context is null")
            return
        }

        fetchWithCacheAgreement(object : MFRespListener<AgreementsEn>() {
            override fun onSuccess(t: AgreementsEn?) {
                val authPage = OneLoginConfigPage(authHelper, authCallback)
                authPage.configLoginPage(t)
                authHelper?.quitLoginPage()
                authHelper?.getLoginToken(context, LOGIN_TIMEOUT)
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                authCallback?.gotoNormalLogin(reason)
            }
        })
    }

    fun fetchWithCacheAgreement(listener: MFRespListener<AgreementsEn>?) {
        // A null cache and an empty agreement list both fall through to the network request, so an
        // empty response is fetched again on the next call.
        if (!cacheAgreementsEn?.agreements.isNullOrEmpty()) {
            listener?.onSuccess(cacheAgreementsEn)
            return
        }

        CommonUserApi.userAgreements(MFHttpNet(), object : MFRespListener<AgreementsEn>() {
            override fun onSuccess(t: AgreementsEn?) {
                // The response is stored even when it is null or empty, and the check above then
                // ignores it.
                cacheAgreementsEn = t
                listener?.onSuccess(t)
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                super.onFailure(statusCode, reason, error)
                listener?.onFailure(statusCode, reason, error)
            }
        })
    }
}

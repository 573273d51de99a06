/*
 * Wraps the gateway phone-number auth SDK in a singleton that keeps one pre-fetch state for the
 * whole process. init picks the SDK secret for the current environment and turns on SDK logging
 * outside production. preLogin pre-fetches the carrier number with a bounded retry chain.
 * gotoLogin hands the SDK helper to OneLoginAuthPage. SDK callbacks write preLoginSuccessOperator
 * and isPreLoginIng, and isPreLoginSuccess and the retry loop read them. The other methods get the
 * helper through getInstance without setting the secret, so init is expected to run first.
 */
package com.weltavan.niumowang.user.third.auth

import android.app.Application
import android.content.Context
import com.weltavan.module.Lux
import com.weltavan.module.MFAccountService
import com.weltavan.module.ktx.delayOnUiThread
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.app.app.AppEnvironment
import com.weltavan.niumowang.user.loginok.OneLoginAuthCallback
import com.weltavan.niumowang.user.loginok.OneLoginAuthPage
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener

/**
 * <p>
 * 阿里一键登陆
 */
object OneLoginAuthHelper {

    /**
     * Operator name from the last successful pre-fetch. Null or empty means no usable pre-fetch,
     * and a failed attempt resets it to null.
     */
    private var preLoginSuccessOperator: String? = null
    /**
     * True while an accelerateLoginPage request is pending, so a second request cannot start. Both
     * callbacks reset it.
     */
    private var isPreLoginIng = false

    //中国移动
    const val CMCC = "中国移动"

    //中国联通
    const val CUCC = "中国联通"

    //中国电信
    const val CTCC = "中国电信"

    //控制台的 Secret
    private const val KEY_ONLINE =
        "YOUR_ONLINE_AUTH_SDK_SECRET"
    private const val KEY_QA =
        "YOUR_QA_AUTH_SDK_SECRET"

    fun init(application: Application?) {
        // A null application falls back to Lux.appContext.
        val mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(application ?: Lux.appContext, defaultLogResultListener)

        //控制台的 Secret
        val appSecret = if (AppEnvironment.isOnline()) {
            KEY_ONLINE
        } else {
            KEY_QA
        }

        // SDK logging is on only outside the online environment.
        mPhoneNumberAuthHelper.reporter?.setLoggerEnable(!AppEnvironment.isOnline())
        mPhoneNumberAuthHelper.setAuthSDKInfo(appSecret)
    }

    /**
     * Passed to every getInstance call except the one in checkAuthAvailable. It only logs the
     * token or the error.
     */
    private val defaultLogResultListener = object : TokenResultListener {
        override fun onTokenSuccess(token: String?) {
            LLogUtils.v(token)
        }

        override fun onTokenFailed(token: String?) {
            LLogUtils.v(token)
        }
    }

    val isPreLoginSuccess: Boolean
        get() = !preLoginSuccessOperator.isNullOrEmpty()

    fun preLogin() {
        LLogUtils.v("preLogin")
        // A start count of 3 allows at most three pre-fetch attempts.
        preLoginDsfInner(3)
    }

    internal fun preLoginDsfInner(restCount: Int) {
        //已经重试过 3 次
        if (restCount <= 0) return
        //是否登陆，登陆中，不需要预拉去
        if (MFAccountService.isLogin()) return
        // A pending request or a success both stop the chain here, and no further retry is
        // scheduled.
        if (!isPreLoginIng && preLoginSuccessOperator.isNullOrEmpty()) {
            isPreLoginIng = true
            //预取号最长超时时间：10 秒。
            PhoneNumberAuthHelper.getInstance(Lux.appContext, defaultLogResultListener)
                .accelerateLoginPage(PRE_LOGIN_TIMEOUT, object : PreLoginResultListener {
                    // A success also preloads the agreement data for the auth page.
                    override fun onTokenSuccess(operator: String?) {
                        isPreLoginIng = false
                        preLoginSuccessOperator = operator
                        LLogUtils.v(operator)
                        //预加载协议数据
                        OneLoginAuthPage.fetchWithCacheAgreement(null)
                    }

                    override fun onTokenFailed(p0: String?, p1: String?) {
                        isPreLoginIng = false
                        preLoginSuccessOperator = null
                        LLogUtils.v("p0 = $p0, p1 = $p1")
                    }

                })

            // The next call is scheduled 5000 ms later whatever the outcome. The request timeout
            // is 10000 ms, so a request still pending at that point blocks the retry and ends the
            // chain. If each attempt fails quickly, calls run with 3, 2 and 1, and the call with 0
            // returns at once.
            delayOnUiThread(LOGIN_TIMEOUT.toLong()) { preLoginDsfInner(restCount - 1) }
        }
    }


    fun finishAuthLoginPage() {
        PhoneNumberAuthHelper.getInstance(Lux.appContext, defaultLogResultListener)
    }

    fun gotoLogin(context: Context?, authCallback: OneLoginAuthCallback?) {
        // The same SDK helper is passed to the page, which shows the auth screen.
        val mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(Lux.appContext, defaultLogResultListener)
        //显示授权页
        OneLoginAuthPage.gotoLogin(context, mPhoneNumberAuthHelper, authCallback)
    }

    /**
     * <p>
     *
     * 检测即将唤起的授权页的环境，检测结果通过回调输出日志。
     */
    fun checkAuthAvailable() {
        // Uses its own logging listener rather than the shared one.
        PhoneNumberAuthHelper.getInstance(Lux.appContext, object : TokenResultListener {
            override fun onTokenSuccess(token: String?) {
                LLogUtils.v(token)
            }

            override fun onTokenFailed(token: String?) {
                LLogUtils.v(token)
            }
        })
            .checkEnvAvailable(2)
    }

    //预取号最长超时时间：10 秒。
    private const val PRE_LOGIN_TIMEOUT = 10000

    //预取号 5 秒后，重试一次。
    private const val LOGIN_TIMEOUT = 5000
}

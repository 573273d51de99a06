/*
 * Sets up the one-tap phone-number login page run by PhoneNumberAuthHelper and handles what it
 * returns. configLoginPage installs the token listener, styles the page and its privacy alert, and
 * adds a custom "other login" button and a custom privacy confirm layout. A token from the helper
 * goes to the server through invokeAuthSuccess, and every token, parse or server failure goes
 * through invokeAuthFailed, which shows a hint dialog or hands off to normal login through
 * authCallback. The companion flag hasOneLoginPageShowing is shared by all instances: it is set
 * once the page is seen and cleared whenever quickLoginPageInner closes the page.
 */
package com.weltavan.niumowang.user.loginok

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.weltavan.module.Lux
import com.weltavan.module.api.entity.AgreementsEn
import com.weltavan.module.ktx.delayOnUiThread
import com.weltavan.module.ktx.safeJSONObject
import com.weltavan.module.ktx.toFragmentActivity
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.ktx.px2dp
import com.weltavan.module.manager.AppLifecycleManager
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.module.utils.lux.res2Drawable
import com.weltavan.module.utils.lux.LuxScreenUtil
import com.weltavan.module.view.dialog.LuxSingleHintDialog
import com.weltavan.niumowang.app.entity.api.UserEn
import com.weltavan.niumowang.user.R
import com.weltavan.niumowang.user.common.data.api.UserApi
import com.weltavan.niumowang.user.common.track.LoginTrackImpl
import com.weltavan.niumowang.user.common.track.UserTrackImpl
import com.weltavan.niumowang.user.databinding.UserLoginAgreementConfirmSwitchMsgBinding
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate

/**
 * Both dependencies are nullable. A null authHelper turns every helper call into a no-op, and a
 * null authCallback drops login results and hand-offs.
 */
class OneLoginConfigPage(
    private val authHelper: PhoneNumberAuthHelper?,
    private val authCallback: OneLoginAuthCallback?
) {

    /**
     * Stays null until configLoginMainUI stores the switch offset. configSwitchMsgBtn falls back
     * to the same 382 when it is still null.
     */
    private var cacheSwitchTopMargin: Int? = null

    companion object {
        /**
         * Lives in the companion, so a new OneLoginConfigPage sees the state left by an earlier
         * one until quickLoginPageInner resets it.
         */
        private var hasOneLoginPageShowing = false
    }

    /**
     * Order matters here. The listener is set before the UI, and configLoginMainUI must run before
     * configSwitchMsgBtn so that cacheSwitchTopMargin is already filled.
     */
    fun configLoginPage(agreementsEn: AgreementsEn?) {
        configListener(agreementsEn)

        authHelper?.prohibitUseUtdid()
        configLoginMainUI(agreementsEn)

        // 移除已注册的自定义控件
        authHelper?.removeAuthRegisterViewConfig()
        // 切换其他登陆按钮
        configSwitchMsgBtn(Lux.appContext) {
            // Marking the page as shown first lets the display event fire even when the user
            // leaves before any other callback has arrived.
            checkOneLoginOnResume()
            gotoNormalLoginWithQuit("用户切换其他登录方式")
        }
        // 配置隐私协议弹窗
        authHelper?.removePrivacyRegisterXmlConfig()
        configPrivacyDialogConfig()
    }


    /**
     * Fires the page-display event only on the false-to-true change of the flag, so repeated calls
     * while the page is open record it once.
     */
    private fun checkOneLoginOnResume() {
        if (!hasOneLoginPageShowing) {
            LoginTrackImpl.displayPage(true)
        }
        hasOneLoginPageShowing = true
    }

    /**
     * 回调监听 设置
     */
    private fun configListener(agreementsEn: AgreementsEn?) {
        // 授权页回调
        authHelper?.setAuthListener(object : TokenResultListener {
            // Only code "600000" with a non-empty token starts a server login. Code "600001" only
            // marks the page as shown, and any other code is treated as a failure with the raw
            // json as reason.
            override fun onTokenSuccess(json: String?) {
                LLogUtils.v("json = $json")
                try {
                    // 接受到 token
                    val ret = TokenRet.fromJson(json)
                    val token = ret.token
                    if (ret.code == "600000" && !token.isNullOrEmpty()) {

                        AppLifecycleManager.getInstance().presentActivity

                        invokeAuthSuccess(agreementsEn, token)
                    } else if (ret.code == "600001") {
                        checkOneLoginOnResume()
                    } else {
                        invokeAuthFailed(json)
                    }
                } catch (e: Throwable) {
                    invokeAuthFailed("catch ex: ${Log.getStackTraceString(e)}")
                }
            }

            override fun onTokenFailed(json: String?) {
                invokeAuthFailed(json)
            }
        })

        // 图标点击回调
        authHelper?.setUIClickListener { code, context, json ->
            LLogUtils.v("code = $code, json = $json")
            json.safeJSONObject()
            checkOneLoginOnResume()
        }
        // Only logs the codes; results are not used further.
        authHelper?.setActivityResultListener { requestCode, resultCode, data ->
            LLogUtils.v("requestCode = $requestCode, resultCode = $resultCode")
        }
    }

    /**
     * Sends the token and the full agreements list, not only the first three shown on the page. On
     * success the page is closed only after the callback and tracking have run.
     */
    private fun invokeAuthSuccess(agreementsEn: AgreementsEn?, token: String) {
        LoginTrackImpl.clickUserQuickLogin()
        UserApi.loginOneKey(MFHttpNet(), token, agreementsEn?.agreements,
            object : MFRespListener<UserEn?>() {
                override fun onSuccess(t: UserEn?) {
                    authCallback?.onAuthSuccess(t)
                    UserTrackImpl.trackLoginOrRegister(t, null)
                    quickLoginPageInner(authHelper)
                }

                // A server-side failure uses the same path as a token failure, so the user sees
                // the hint dialog if the page is open.
                override fun onFailure(statusCode: Int, reason: String?, throwable: Throwable?) {
                    super.onFailure(statusCode, reason, throwable)
                    invokeAuthFailed(reason)
                }
            })

    }

    /**
     * While the page is open, the user is offered a dialog whose confirm button leads to SMS
     * login. Otherwise the hand-off to normal login happens at once with the same reason.
     */
    private fun invokeAuthFailed(reason: String?) {
        LLogUtils.v("reason = $reason")

        if (hasOneLoginPageShowing) {
            authHelper?.hideLoginLoading()
            val presentActivity = AppLifecycleManager.getInstance().presentActivity
            val singleHintDialog =
                LuxSingleHintDialog.build {
                    closeIconVisible = true
                    title = "认证失败"
                    content = "请使用短信验证码登录"
                    confirmText = "短信验证码登录"
                    confirmListener = {
                        gotoNormalLoginWithQuit(reason)
                    }
                }
            singleHintDialog.show(presentActivity?.toFragmentActivity()?.supportFragmentManager)
        } else {
            gotoNormalLoginWithQuit(reason)
        }
    }

    /**
     * The callback is asked to open normal login first. The one-tap page is closed 500 ms later on
     * the UI thread.
     */
    private fun gotoNormalLoginWithQuit(reason: String?) {
        authCallback?.gotoNormalLogin(reason)
        delayOnUiThread(500L) {
            quickLoginPageInner(authHelper)
        }
    }

    /**
     * Clearing the auth listener stops later token callbacks from reaching this instance.
     * Resetting the flag lets the next page show fire the display event again.
     */
    private fun quickLoginPageInner(authHelper: PhoneNumberAuthHelper?) {
        authHelper?.apply {
            hideLoginLoading()
            quitPrivacyPage()
            quitLoginPage()
            setAuthListener(null)
        }
        hasOneLoginPageShowing = false
    }

    /**
     * 其他登陆方式
     * @param switchListener 切换其他登陆方式
     */
    private fun configSwitchMsgBtn(context: Context, switchListener: () -> Unit) {
        // Builds the custom button that replaces the page's built-in switch link, which
        // configLoginMainUI hides.
        val authRegisterViewConfigBuilder = AuthRegisterViewConfig.Builder()

        val switchBtnView = UserLoginAgreementConfirmSwitchMsgBinding
            .inflate(LayoutInflater.from(context))
        val lp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, 44.dp2px
        )
        // Uses the offset cached by configLoginMainUI, 382 by default, converted from dp to px. It
        // sits 16 below the login button, whose top 322 plus height 44 ends at 366.
        lp.topMargin = (cacheSwitchTopMargin ?: 382).dp2px
        switchBtnView.root.layoutParams = lp
        authRegisterViewConfigBuilder.setView(switchBtnView.root)
        authRegisterViewConfigBuilder.setRootViewId(0)
        authRegisterViewConfigBuilder.setCustomInterface { _ ->
            switchListener()
        }

        // Registered under the key "switch_msg". The earlier removeAuthRegisterViewConfig call
        // keeps repeated configLoginPage calls from stacking copies.
        authHelper?.addAuthRegistViewConfig("switch_msg", authRegisterViewConfigBuilder.build())
    }

    /**
     * checkbox未选中时唤起授权页预处理隐私dialog展示
     */
    private fun configPrivacyDialogConfig() {
        // Custom layout for the privacy confirm step. Its cancel button is sized to match the
        // alert's agree button.
        val builder = AuthRegisterXmlConfig.Builder()
        builder.setLayout(R.layout.user_login_agreement_confirm_cancel, object :
            AbstractPnsViewDelegate() {
            override fun onViewCreated(view: View?) {
                val cancelBtn = view?.findViewById<TextView>(R.id.lacBtnNo)
                val layoutParam = cancelBtn?.layoutParams
                // getDialogBtnWidth returns dp, so it is converted to px before it is assigned to
                // layout params.
                layoutParam?.width = getDialogBtnWidth().dp2px

                cancelBtn?.setOnClickListener {
                    // Closes only the privacy page and leaves the login page open.
                    authHelper?.quitPrivacyPage()
                }

            }
        })
        authHelper?.addPrivacyRegisterXmlConfig(builder.build())
    }

    /**
     * 配置 UI 界面
     */
    private fun configLoginMainUI(agreementsEn: AgreementsEn?) {
        val builder = AuthUIConfig.Builder()

        builder.setStatusBarColor(android.graphics.Color.WHITE)
        // 设置 导航栏
        builder.setNavColor(res2Color(android.R.color.transparent))
            .setNavReturnImgDrawable(res2Drawable(mf.common.res.R.drawable.common_arrow_back))
            .setNavReturnScaleType(ImageView.ScaleType.CENTER_CROP).setNavReturnImgWidth(16)
            .setNavReturnImgHeight(16)

        // 设置logo
        builder.setLogoOffsetY(48).setLogoImgDrawable(res2Drawable(R.drawable.user_login_ok_icon))
            .setLogoWidth(100).setLogoHeight(110)

        // 设置手机号
        builder.setNumFieldOffsetY(218).setNumberLayoutGravity(Gravity.CENTER_HORIZONTAL)
            .setNumberSizeDp(28).setNumberColor(res2Color(mf.common.res.R.color.color_1A1A1A))
            .setNumberTypeface(Typeface.DEFAULT_BOLD)

        // 设置 slogan
        builder.setSloganOffsetY(270).setSloganTextSizeDp(14)
            .setSloganTextColor(res2Color(mf.common.res.R.color.color_95949D))

        // 设置 按钮
        builder.setLogBtnOffsetY(322)
            .setLogBtnBackgroundDrawable(res2Drawable(mf.common.res.R.drawable.common_app_btn_main))
            .setLogBtnText("本机号码一键登录")
            .setLogBtnTextSizeDp(16).setLogBtnTextColor(res2Color(android.R.color.white))
            .setLogBtnHeight(44).setLogBtnToastHidden(true)

        // 一键登录下方切换登陆方式
        cacheSwitchTopMargin = 382
        // The built-in switch link is hidden. Its offset is kept equal to cacheSwitchTopMargin so
        // the custom button takes the same place.
        builder.setSwitchAccHidden(true).setSwitchOffsetY(382).setSwitchAccText("其它手机号登录")
            .setSwitchAccTextSizeDp(16).setSwitchAccTextColor(res2Color(mf.common.res.R.color.color_323038))

        builder.setUncheckedImgDrawable(res2Drawable(mf.common.res.R.drawable.common_icon_app_un_selected))
            .setCheckedImgDrawable(res2Drawable(mf.common.res.R.drawable.common_icon_app_selected))
            .setAppPrivacyColor(
                res2Color(mf.common.res.R.color.color_98979B),
                res2Color(mf.common.res.R.color.color_334BFF)
            )
            .setProtocolGravity(Gravity.START)
            .setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》")
        // 自定义协议 一、传入数据渲染
        agreementsEn?.agreements?.getOrNull(0)?.let {
            // Only the first three agreements are rendered. Any further entries are left off the
            // page.
            builder.setAppPrivacyOne("《${it.agreementName}》", it.agreementUrl)
        }
        agreementsEn?.agreements?.getOrNull(1)?.let {
            builder.setAppPrivacyTwo("《${it.agreementName}》", it.agreementUrl)
        }
        agreementsEn?.agreements?.getOrNull(2)?.let {
            builder.setAppPrivacyThree("《${it.agreementName}》", it.agreementUrl)
        }
        // 当传入三个协议时，则number为3， 传入两个协议时，number为2，否则为1
        when (agreementsEn?.agreements?.size) {
            2 -> builder.setPrivacyConectTexts(arrayOf("、", "和"))
            3 -> builder.setPrivacyConectTexts(arrayOf("、", "、", "和"))
            else -> builder.setPrivacyConectTexts(arrayOf("、"))
        }
        setPrivacyAlertUIConfig(builder)
        // 设置webView导航栏UI
        builder.setWebNavColor(res2Color(android.R.color.white))
            .setWebNavTextColor(res2Color(android.R.color.black))

        authHelper?.setAuthUIConfig(builder.create())
    }

    /**
     * 隐私弹窗按钮宽度（dp）
     */
    private fun getDialogBtnWidth(): Int {
        // Works in dp. For a 360 dp wide screen, (360 - 136) / 2 = 112.
        return (LuxScreenUtil.getScreenWidth().px2dp - 136) / 2
    }

    private fun setPrivacyAlertUIConfig(builder: AuthUIConfig.Builder) {
        // 授权页隐私弹窗配置
        builder.setPrivacyAlertIsNeedShow(true)
            .setPrivacyAlertIsNeedAutoLogin(true)
            .setPrivacyAlertEntryAnimation("login_in")
            .setPrivacyAlertExitAnimation("login_out")

        // For a 360 dp screen the alert is 284 wide. Two 112 buttons plus 24 margins on each side
        // total 272, which leaves 12 of that width.
        val dialogWidth = LuxScreenUtil.getScreenWidth().px2dp - 76

        builder.setPrivacyAlertMaskIsNeedShow(true)
            .setPrivacyAlertCornerRadiusArray(intArrayOf(12, 12, 12, 12))
            .setPrivacyAlertWidth(dialogWidth)
            .setPrivacyAlertHeight(280)

        builder
            .setPrivacyAlertTitleAlignment(Gravity.CENTER_HORIZONTAL).setPrivacyAlertTitleOffsetY(
                24
            )
            .setPrivacyAlertTitleContent("服务协议和隐私政策").setPrivacyAlertTitleColor(
                res2Color(mf.common.res.R.color.color_1A1A1A)
            )
            .setPrivacyAlertTitleTextSize(18).setPrivacyAlertTitleTypeface(Typeface.DEFAULT_BOLD)

        builder.setPrivacyAlertCloseBtnShow(false)

        builder.setPrivacyAlertBefore("为保障您的合法权益，请先阅读并同意")
            .setPrivacyAlertContentAlignment(Gravity.START)
            .setPrivacyAlertContentHorizontalMargin(24)
            .setPrivacyAlertContentBaseColor(res2Color(mf.common.res.R.color.color_323038))
            .setPrivacyAlertContentColor(res2Color(mf.common.res.R.color.color_334BFF))
            .setPrivacyAlertContentTextSize(14)
            .setPrivacyAlertContentVerticalMargin(12)
            .setPrivacyAlertEnd("的全部条款")

        // The button width comes from the same getDialogBtnWidth as the custom cancel button, so
        // both buttons match for any screen width.
        builder.setPrivacyAlertBtnGrivaty(intArrayOf(21, 12))
            .setPrivacyAlertBtnHeigth(40)
            .setPrivacyAlertBtnWidth(getDialogBtnWidth())
            .setPrivacyAlertBtnBackgroundImgDrawable(
                res2Drawable(
                    mf.common.res.R.drawable.common_app_btn_main
                )
            )
            .setPrivacyAlertBtnContent("同意").setPrivacyAlertBtnTextColor(
                res2Color(
                    android.R.color.white
                )
            )
            .setPrivacyAlertBtnTextSize(16)
            .setPrivacyAlertBtnTypeface(Typeface.DEFAULT_BOLD)
            .setPrivacyAlertBtnHorizontalMargin(24)
            .setPrivacyAlertBtnVerticalMargin(20)
    }

}

/*
 * Sets up the Tencent IM SDK and its chat and call UI kits, then keeps the IM login in step with
 * the app account. init runs its configuration steps in a fixed order, tries an automatic IM
 * login, and registers an account listener so that every later app login repeats that check and
 * every logout also logs out of IM. The automatic login is a two-call chain: the server first says
 * whether this account should connect, and only then, if IM is not already logged in, is a token
 * fetched and handed to IMTencentManager. The SDK listener field is added during SDK init and
 * removed in unInit.
 */
package com.weltavan.niumowang.im.third.tencent.init

import android.content.Context
import com.weltavan.module.Lux
import com.weltavan.module.MFAccountService
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.manager.property.PropertyManager
import com.weltavan.module.manager.sp.SettingPermissionPreference
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.strata.account.IUserChangedListener
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.app.app.AppEnvironment
import com.weltavan.niumowang.im.R
import com.weltavan.niumowang.im.common.api.entity.IMConnect
import com.weltavan.niumowang.im.common.api.entity.Token
import com.weltavan.niumowang.im.common.manager.IMApiManager
import com.weltavan.niumowang.im.third.tencent.IMTencentManager
import com.weltavan.niumowang.im.third.tencent.init.custommsg.IMCustomMsgConfig
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuicore.TUIMFChatConfig
import com.tencent.qcloud.tuicore.TUIThemeManager
import com.tencent.qcloud.tuikit.timcommon.config.classicui.TUIConfigClassic
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit
import com.tencent.qcloud.tuikit.tuicallkit.common.data.Constants
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic
import org.json.JSONObject

class TencentInitImpl {

    /**
     * A null context returns at once, so nothing is configured and no account listener is
     * registered.
     */
    fun init(context: Context?) {
        if (context == null) {
            return
        }
        val timAppKey = PropertyManager.getInstance().getTIMAppKey()
        LLogUtils.im("TencentInitImpl 初始化: " + timAppKey + ", " + V2TIMManager.getInstance().version)
        // These steps set UI kit globals and run even if initSDK fails, because its Boolean result
        // is ignored here.
        initTheme()
        initTencentIM(context, timAppKey)
        initIMSettingPrivacy()
        initInfoProvider()
        IMCustomMsgConfig.initMessageAndTemplate()
        initInputMoreConfig()
        initAudioVideoCall()

        // Covers a session that is already logged in when init runs; the listener below repeats
        // the same check on each later login.
        checkAutoLoginAfterIM()
        MFAccountService.registerLoginListener("IMInitTencent", object : IUserChangedListener {
            override fun onLogin(userId: String?) {
                checkAutoLoginAfterIM()
            }

            override fun onLogout(logoutUserId: String?) {
                IMTencentManager.getInstance().logout()
            }
        })
    }

    /**
     * Makes no network call while the app account is logged out. Only onSuccess is overridden, so
     * a failed request does nothing and is not retried here.
     */
    private fun checkAutoLoginAfterIM() {
        if (!MFAccountService.isLogin()) {
            return
        }
        LLogUtils.im("自动连接IM，检查开关: imNeedConnect")
        IMApiManager.instance.imNeedConnect(object : MFRespListener<IMConnect>() {
            override fun onSuccess(imConnect: IMConnect?) {
                // A null IMConnect or a null needConnect is treated as false, so the account stays
                // disconnected.
                fetchTokenThenLogin(imConnect?.needConnect?:false)
            }
        })
    }

    /**
     * Example: needConnect true and not logged in fetches a token; needConnect true and already
     * logged in only logs; needConnect false only logs, whatever the login state.
     */
    private fun fetchTokenThenLogin(needConnect: Boolean) {
        val isLogin = IMTencentManager.getInstance().isLogin
        LLogUtils.im("TIM: fetchTokenThenLogin: $needConnect, $isLogin")
        if (needConnect && !isLogin) {
            IMApiManager.instance.getToken(object : MFRespListener<Token>() {
                override fun onSuccess(token: Token?) {
                    // A null response passes a null token straight to loginIM; a failed token
                    // request does nothing.
                    IMTencentManager.getInstance().loginIM(token?.token, null)
                }
            })
        } else {
            LLogUtils.im("自动连接IM，" + if (needConnect) "状态-已连接" else "本账号不连接")
        }
    }

    fun unInit(context: Context?) {
        // Removes the same listener instance that initTencentIM added, before the SDK is torn
        // down.
        V2TIMManager.getInstance().removeIMSDKListener(timSdkListener)
        V2TIMManager.getInstance().unInitSDK()
    }

    //设置是否需要"已读"回执，关闭后将不会上报"已读"事件，同时也收不到已读事件。
    private fun initInputMoreConfig() {
        // Read receipts are on only when AppEnvironment.isOnline() is true, and off in every other
        // environment.
        TUIChatConfigs.getGeneralConfig().msgNeedReadReceipt = (AppEnvironment.isOnline())

        // 30 dp is converted to pixels for the current screen before it is used as the avatar
        // corner radius.
        TUIConfigClassic.setMessageListAvatarRadius(30.dp2px)
        TUIChatConfigClassic.hideItemsWhenLongPressMessage(
            3,
            12, 9,
            1, 11,
            8, 4
        )
        TUIChatConfigClassic.hideItemsInMoreMenu(
            1,
            6,
            7
        )
        //禁止语音切视频
        TUIMFChatConfig.audioSwitch2VideoDisable = true
        //屏蔽 [摄像头] 按钮
        CallManager.getInstance().disableControlButton(Constants.ControlButton.Camera)

    }

    private fun initAudioVideoCall() {
        //关闭音视频聊天来电时的横幅
        TUIChatConfigs.getGeneralConfig().isEnableIncomingBanner = false
        //开启音视频通话多端登录
        TUIChatConfigs.getGeneralConfig().isEnableMultiDeviceForCall = true
    }

    private fun initTheme() {
        //聊天界面主题设置
        TUIThemeManager.addLightTheme(R.style.MFChatLightTheme)
    }

    /**
     * The SDK log level follows the app's own logging switch: debug when it is enabled, none
     * otherwise. The listener is added before initSDK so it is already in place when the SDK
     * starts.
     */
    private fun initTencentIM(context: Context, sdkAppId: Int): Boolean {
        val v2TIMSDKConfig = V2TIMSDKConfig()
        if (LLogUtils.logEnable()) {
            v2TIMSDKConfig.logLevel = V2TIMSDKConfig.V2TIM_LOG_DEBUG
        } else {
            v2TIMSDKConfig.logLevel = V2TIMSDKConfig.V2TIM_LOG_NONE
        }
        V2TIMManager.getInstance().addIMSDKListener(timSdkListener)
        return V2TIMManager.getInstance().initSDK(context, sdkAppId, v2TIMSDKConfig)
    }

    private fun initIMSettingPrivacy() {
        // 发送图片(3)或视频(5)消息时累计隐私上传次数
        TUIMFChatConfig.setOnSendMessageListener { message: V2TIMMessage ->
            val type = message.elemType == 3
            // Only element types 3 and 5 add to the privacy counter, once per matching message;
            // all other types are just logged.
            val video = message.elemType == 5
            LLogUtils.im("type = ${message.elemType}, 图片or视频: ${type || video}")
            if (type || video) {
                SettingPermissionPreference.getInstance().addPrivacyUploadMessageFreq()
            }
        }
    }

    private fun initInfoProvider() {
    }

    /**
     * Each callback calls super first and then only logs; nothing here reconnects or logs in
     * again, even after a kick-off or an expired signature. A kick-off is logged at error level,
     * the others on the IM channel.
     */
    private val timSdkListener: V2TIMSDKListener = object : V2TIMSDKListener() {
        override fun onConnecting() {
            super.onConnecting()
            LLogUtils.im("timSdkListener: onConnecting")
        }

        override fun onConnectSuccess() {
            super.onConnectSuccess()
            LLogUtils.im("timSdkListener: onConnectSuccess")
        }

        override fun onConnectFailed(code: Int, error: String?) {
            super.onConnectFailed(code, error)
            LLogUtils.im("timSdkListener: onConnectFailed")
        }

        override fun onKickedOffline() {
            super.onKickedOffline()
            LLogUtils.e("timSdkListener: onKickedOffline")
        }

        override fun onUserSigExpired() {
            super.onUserSigExpired()
            LLogUtils.im("timSdkListener: onUserSigExpired")
        }

        override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
            super.onSelfInfoUpdated(info)
            LLogUtils.im("timSdkListener: onSelfInfoUpdated, $info")
        }
    }

    companion object {
        /**
         * Sends the kit the JSON {"api":"forceUseV2API","params":{"enable":true}} as a string,
         * using the application context. runCatching discards any exception, so a failure never
         * reaches the caller.
         */
        fun compatAfterLogin() {
            runCatching {
                val params = JSONObject()
                params.put("enable", true)
                val jsonObjectNew = JSONObject()
                jsonObjectNew.put("api", "forceUseV2API")
                jsonObjectNew.put("params", params)
                TUICallKit.createInstance(Lux.appContext).callExperimentalAPI(jsonObjectNew.toString())
            }
        }
    }

}

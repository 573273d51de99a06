/*
 * Registers this device for Tencent TIM push and reports the resulting registration ID to tracking
 * and to the push client manager. registerPush first tries to bind the logged-in user ID as the
 * registration ID, then always continues to registerPushInner. That either fetches the ID straight
 * away when IM is already logged in, or registers with the app ID and secret and fetches on both
 * success and error. Each fetch also requests the device token into cacheDeviceToken.
 * cacheRegistrationId filters out repeat reports, and initPush adds a listener that routes
 * notification clicks to AppPushUtil.
 */
package com.weltavan.niumowang.message.thirdpush.tencent

import android.annotation.SuppressLint
import android.content.Context
import com.weltavan.module.MFAccountService
import com.weltavan.module.manager.property.PropertyManager
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.im.third.tencent.IMTencentManager
import com.weltavan.niumowang.message.AppPushUtil
import com.weltavan.niumowang.message.common.manager.PushClientManager
import com.weltavan.niumowang.message.common.util.PushTrackImpl
import com.tencent.qcloud.tim.push.TIMPushCallback
import com.tencent.qcloud.tim.push.TIMPushListener
import com.tencent.qcloud.tim.push.TIMPushManager
import com.tencent.qcloud.tim.push.TIMPushMessage

object TencentPushImpl {

    /**
     * Last registration ID passed on to tracking and the client manager. It starts null, so the
     * first non-null ID always gets through.
     */
    private var cacheRegistrationId: String? = null
    /**
     * Raw device token from the getPushToken callback. It stays null until that call succeeds, and
     * an error leaves the previous value in place.
     */
    var cacheDeviceToken: String? = null

    fun registerPush(context: Context?) {
        val loginUserId = MFAccountService.getLoginUserId()
        // With no logged-in user the binding step is skipped, and the tag only shows up in the
        // log.
        if (loginUserId.isNullOrEmpty()) {
            registerPushInner(context, "SetUn")
        } else {
            // Both callbacks go on to registerPushInner, so a failed bind never stops
            // registration; only the log tag differs.
            TIMPushManager.getInstance().setRegistrationID(
                loginUserId,
                object : TIMPushCallback<Any?>() {
                    override fun onSuccess(data: Any?) {
                        super.onSuccess(data)
                        registerPushInner(context, "setSuc")
                    }

                    override fun onError(errCode: Int, errMsg: String?, data: Any?) {
                        super.onError(errCode, errMsg, data)
                        registerPushInner(context, "setErr")
                    }
                })
        }
    }

    @SuppressLint("MLogUtilsNotSafeUse")
    internal fun registerPushInner(context: Context?, fromTag: String) {
        val imIsLogin = IMTencentManager.getInstance().isLogin
        LLogUtils.im("registerPushInner start: imIsLogin = $imIsLogin, fromTag = $fromTag")
        // When IM is already logged in, the credential registration is skipped and only the ID is
        // fetched.
        if (imIsLogin) {
            fetchRegistrationId()
        } else {
            val sdkAppId = PropertyManager.getInstance().getTIMAppKey()
            val appKey = PropertyManager.getInstance().timAppSecret
            // the app secret is kept out of the log
            LLogUtils.im("registerPushInner start: sdkAppId = $sdkAppId")
            TIMPushManager.getInstance()
                .registerPush(
                    context,
                    sdkAppId,
                    appKey,
                    object : TIMPushCallback<Any?>() {
                        override fun onSuccess(data: Any?) {
                            super.onSuccess(data)
                            LLogUtils.im("registerPushInner onSuccess: ${GsonUtil.toJson(data)}")
                            fetchRegistrationId()
                        }

                        override fun onError(errCode: Int, errMsg: String?, data: Any?) {
                            super.onError(errCode, errMsg, data)
                            LLogUtils.ime("registerPushInner onError: $errCode, $errMsg, ${GsonUtil.toJson(data)}")
                            // An error still goes on to the fetch, so an ID is requested whatever
                            // the registration outcome.
                            fetchRegistrationId()
                        }
                    })
        }
    }

    @SuppressLint("MLogUtilsNotSafeUse")
    internal fun fetchRegistrationId() {
        // The token request runs alongside the ID request. Each fills its own state in its own
        // callback, and neither waits for the other.
        getPushToken()
        TIMPushManager.getInstance().getRegistrationID(object : TIMPushCallback<Any?>() {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                // A null data becomes the string "null" here, which differs from the cache and is
                // reported like any other ID.
                val registrationID = data.toString()
                notifyRegistrationIdChange(registrationID)
                LLogUtils.im("getRegistrationID: $registrationID")
            }
        })
    }

    internal fun notifyRegistrationIdChange(registrationID: String?) {
        // Repeat callbacks are dropped. For example, the IDs "a", "a", "b" give two reports.
        if (registrationID == cacheRegistrationId) {
            return
        }
        cacheRegistrationId = registrationID
        PushTrackImpl.profilePushId(registrationID)
        PushClientManager.instance.clientRegister(registrationID)
    }

    fun initPush() {
        LLogUtils.im("initPush")
        TIMPushManager.getInstance().disablePostNotificationInForeground(false)
        TIMPushManager.getInstance().addPushListener(object : TIMPushListener() {
            override fun onRecvPushMessage(msg: TIMPushMessage?) {
                super.onRecvPushMessage(msg)
                // Received messages are only logged; only clicks trigger handling.
                LLogUtils.ime("onRecvPushMessage: $msg")
            }

            override fun onNotificationClicked(ext: String?) {
                super.onNotificationClicked(ext)
                LLogUtils.im("onNotificationClicked: $ext")
                // The click's ext payload, possibly null, is passed on unchanged.
                AppPushUtil.handlePushMessage(ext)
            }
        })
    }

    /**
     * This is false before the first successful token callback and after an empty one.
     */
    fun hasDeviceToken(): Boolean = !cacheDeviceToken.isNullOrEmpty()

    @SuppressLint("MLogUtilsNotSafeUse")
    internal fun setGTDeviceToken() {
        val parseTimToken = DeviceTokenCompatPBrand.parseTimToken(cacheDeviceToken)
        // A null parse result is only logged, and cacheDeviceToken is kept as it is.
        if (parseTimToken == null) {
            LLogUtils.ime("getPushToken failed; deviceToken = $cacheDeviceToken")
        } else {
            // brandPrefix and imToken are joined with no separator, and the result is only logged.
            val gtToken = parseTimToken.brandPrefix + parseTimToken.imToken
            LLogUtils.im("getPushToken success; gtToken = $gtToken")
        }
    }

    private fun getPushToken() {
        TIMPushManager.getInstance()
            .callExperimentalAPI("getPushToken", null, object : TIMPushCallback<Any?>() {
                override fun onSuccess(data: Any?) {
                    // data.toString() turns a null result into "null", which makes hasDeviceToken
                    // return true.
                    cacheDeviceToken = data.toString()
                    setGTDeviceToken()
                }

                override fun onError(errorCode: Int, errMsg: String, data: Any?) {
                    LLogUtils.ime("getPushToken errorCode = $errorCode, errMsg = $errMsg")
                }
            })
    }
}

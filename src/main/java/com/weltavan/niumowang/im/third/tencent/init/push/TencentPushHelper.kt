/*
 * Turns Tencent IM conversation changes into in-app notifications, handles taps on vendor push
 * notifications, and hands a cached vendor device token to the Tencent push service. Conversation
 * events reach checkPushAndNotify through one listener, and that method filters by app state, page
 * blacklist, conversation validity and a 500 ms throttle before showing a notification. The three
 * mutable fields are shared state: cacheDeviceToken is written by setDeviceToken and read by both
 * the notify filter and the token upload. setDeviceToken has to run before
 * initTencentIMTokenByGTToken, and that upload also needs a logged-in IM session; registerPush and
 * unRegisterPush add and remove the listener.
 */
package com.weltavan.niumowang.im.third.tencent.init.push

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.util.Log
import com.chenenyu.router.Router
import com.weltavan.module.Lux
import com.weltavan.module.commonui.notification.MFNotification
import com.weltavan.module.ktx.safeInt
import com.weltavan.module.manager.AppLifecycleManager
import com.weltavan.module.manager.sp.SettingPreference
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.im.tencentui.groupchat.MFGroupChatActivity
import com.weltavan.niumowang.im.third.tencent.IMTencentManager
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.push.TIMPushManager
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.interfaces.ITUINotification
import com.tencent.qcloud.tuicore.interfaces.TUIServiceCallback
import com.tencent.qcloud.tuicore.push.OfflinePushExtInfo

/**
 * Description：腾讯推送统一工具类，包括初始化，注册监听，反注册监听等
 */
object TencentPushHelper {

    /**
     * A non-empty token means the vendor channel is active: it suppresses in-app notifications
     * while backgrounded and is the only input initTencentIMTokenByGTToken converts.
     */
    private var cacheDeviceToken: String? = null

    /**
     * 会话消息监听
     */
    private val conversationListener: V2TIMConversationListener = object : V2TIMConversationListener() {
        // Changed and new conversations both go through the same filter; the listener is one
        // instance held in a val, so unRegisterPush removes the same object registerPush added.
        override fun onConversationChanged(conversationList: List<V2TIMConversation>?) {
            super.onConversationChanged(conversationList)
            checkPushAndNotify(conversationList)
        }

        override fun onNewConversation(conversationList: List<V2TIMConversation>?) {
            super.onNewConversation(conversationList)
            checkPushAndNotify(conversationList)
        }
    }

    /**
     *  最后一次通知时间
     */
    private var lastNotifyTime = -1L

    /**
     * 黑名单
     */
    private val blackNotifyPageSet = HashSet<String>()

    /**
     * 黑名单添加
     */
    fun addBlackNotifyPage(pageName: String?) {
        // Null or empty names are ignored, and adding a name twice has no effect because this is a
        // set.
        if (pageName.isNullOrEmpty()) {
            return
        }
        blackNotifyPageSet.add(pageName)
    }

    /**
     * 是否需要进行IM通知检查与执行
     */
    private fun checkPushAndNotify(conversationList: List<V2TIMConversation>?) {
        //1.后台且持有厂商推送 token 时，不需要内部提示
        val isForeground = AppLifecycleManager.getInstance().isInForeground
        // Only backgrounded with a token returns here; backgrounded without a token still falls
        // through and can show an in-app notification.
        if (!isForeground && !cacheDeviceToken.isNullOrEmpty()) {
            LLogUtils.v("TIM: checkPush, 后台厂商通道，生效")
            return
        }

        // 2.页面黑名单，该页面不需要进行新通知提示
        val activity = AppLifecycleManager.getInstance().presentActivity
        // With no current activity the literal string "null" is used as the page name.
        val pageName = if (activity == null) "null" else activity.javaClass.name
        // The blacklist applies only in the foreground.
        if (isForeground && blackNotifyPageSet.contains(pageName)) {
            LLogUtils.v("TIM: checkPush，当前页面不展示通知；$pageName")
            return
        }

        // 3.是否存在需要提示的会话
        val validConversation = TencentPushCheckImpl.getValidPushConversation(conversationList)
        // A null result means no conversation in the list qualified, including when the list
        // itself is null or empty.
        if (validConversation == null) {
            LLogUtils.v("TIM: checkPush, 该消息无需提示")
            return
        }

        // 4.500ms 内只通知一次
        val currentTimeMillis = System.currentTimeMillis()
        // Example: last notify at 10_000 ms, call at 10_300 ms gives 300 < 500 and skips; a call
        // at 10_600 passes and becomes the new reference, since skipped calls never move
        // lastNotifyTime.
        if (currentTimeMillis - lastNotifyTime < 500) {
            LLogUtils.e("TIM: checkPush, 500ms 内，已经通知过了")
            return
        }
        lastNotifyTime = currentTimeMillis

        // 重置本地通知页面时间
        SettingPreference.getInstance().setTempIMNotifyCutTime()

        // 展示一次通知
        LLogUtils.v("TIM: checkPush, 展示IM通知")
        val offlinePushInfo = validConversation.lastMessage?.offlinePushInfo
        // IM timestamps are seconds, so 12 becomes 12_000 ms; with no last message the time is 0,
        // and title and desc are null without offline push info.
        val timeMillis = (validConversation.lastMessage?.timestamp ?: 0L) * 1000
        val intent = MFGroupChatActivity.createMessageListIntent(Lux.getAppContext())
        MFNotification.showIMNotify(intent, timeMillis, offlinePushInfo?.title, offlinePushInfo?.desc)
    }

    /**
     * 注册推送
     * */
    fun registerPush(context: Context?) {
        // A null context skips registration; the context is otherwise unused.
        if (context == null) return
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
    }

    fun unRegisterPush() {
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
    }

    /**
     * 初始化推送
     */
    fun initPush(context: Context?) {
        // 关闭 push 自动注册
        TIMPushManager.getInstance().disableAutoRegisterPush()

        //  用于注册监听 IM SDK 发出的通用事件 TUINotification 事件
        TUICore.registerEvent("TIMPushNotifyEvent", "TIMPushNotifyEvent", object : ITUINotification {
            override fun onNotifyEvent(key: String?, subkey: String?, param: Map<String, Any>?) {
                // The stack trace of a freshly created exception is logged only to record the call
                // path.
                LLogUtils.v("TIM: onNotifyEvent1 厂商点击 -- $key, $subkey, ${param?.size} ${Log.getStackTraceString(NullPointerException())}")
                if ("TIMPushNotifyEvent" == key && "TIMPushNotifyEvent" == subkey) {
                    // A missing ext gives null; ext2 can also end up null, and then chatType and
                    // senderId are passed as null.
                    val ext = if (param?.get("ext") != null) param["ext"].toString() else null
                    val ext2 = GsonUtil.fromJson(ext, OfflinePushExtInfo::class.java)
                    LLogUtils.v("TIM: onNotifyEvent2 $key, $subkey, ${param?.size}, $ext")
                    // Uses the context captured when initPush ran, not one supplied with the
                    // event.
                    jumpForTencentImPushClick(context = context, chatType = ext2?.businessInfo?.chatType, senderId = ext2?.businessInfo?.senderId)
                }
            }
        })
    }

    /**
     * 腾讯IM - 推送消息跳转
     */
    internal fun jumpForTencentImPushClick(context: Context?, chatType: Int?, senderId: String?) {
        // Login state, chatType and senderId are only logged; every tap opens the IM tab of the
        // main page.
        val isLogin = IMTencentManager.getInstance().isLogin
        LLogUtils.v("TIM: onNotifyEvent Clicked: type: $chatType, id = $senderId, isLogin = $isLogin")

        // 跳转到主页的 im tab 页
        Router.build("app_main")
            .with("TAB_TYPE", "im_tab")
            .go(context)
    }

    /**
     * Only stores the token; nothing is uploaded until initTencentIMTokenByGTToken runs.
     */
    fun setDeviceToken(token: String?) {
        cacheDeviceToken = token
    }

    /**
     * 根据缓存的设备 token 向 TUICore 设置推送 token
     */
    fun initTencentIMTokenByGTToken() {
        // Returns early when the token is null or empty or IM is not logged in.
        val isLogin = IMTencentManager.getInstance().isLogin
        LLogUtils.v("TIMPush-TIM: initTencentIMTokenByGTToken, token = $cacheDeviceToken, isLogin = $isLogin, isMainThread: ${Looper.getMainLooper() == Looper.myLooper()}")

        // 需要有缓存的设备 token 且已登录
        if (cacheDeviceToken.isNullOrEmpty() || !isLogin) return

        // businessID imToken 的转换
        TencentPushCompatPBrand.createByGtToken(cacheDeviceToken)?.let { pBody ->
            initTencentIMToken(pBody.businessID, pBody.imToken, pBody.brandPrefix)
        } ?: LLogUtils.e("TIMPush-TIM: initTencentIMTokenByGTToken error, pBrand failed")
    }

    /**
     * @param businessID 推送业务 ID
     * @param imToken 推送 token
     * @param prefix 厂商前缀，仅用于日志
     */
    private fun initTencentIMToken(businessID: String?, imToken: String?, prefix: String?) {
        LLogUtils.v("TIMPush-TIM: initTencentIMToken, businessID = $businessID, imToken = $imToken, prefix = $prefix")

        val map = HashMap<String, Any>()
        // The business ID goes through safeInt, and a null token is sent as an empty string.
        map["pushBussinessIdKey"] = businessID.safeInt()
        map["pushTokenKey"] = imToken ?: ""
        TUICore.callService("TIMPushService", "setPushToken", map, object : TUIServiceCallback() {
            override fun onServiceCallback(errorCode: Int, errorMessage: String?, b: Bundle?) {
                // Zero means success; both outcomes are only logged, with no retry.
                if (errorCode == 0) {
                    //说明成功了
                    LLogUtils.v("TIM: 兼容策略 errorCode = $errorCode, errorMessage = $errorMessage")
                } else {
                    //说明失败了
                    LLogUtils.e("TIM: 兼容策略 errorCode = $errorCode, errorMessage = $errorMessage")
                }
            }
        })
    }
}

/*
 * Sets up Tencent IM push, shows in-app IM notifications when no vendor push token is held, and
 * routes clicks on IM pushes to the IM tab. init starts the push channel and registers push once
 * IM login is confirmed. It also fills the set of pages that suppress notifications and subscribes
 * to login changes, which add or remove the conversation listener. Conversation changes pass
 * through checkPushAndNotify, which filters by vendor token, current page, TencentPushCheckImpl
 * and a 500 ms throttle. The listener, last notify time and page set live in this object and are
 * shared across calls.
 */
package com.weltavan.niumowang.message.thirdpush.tencent

import android.content.Context
import com.chenenyu.router.Router
import com.weltavan.module.Lux
import com.weltavan.module.commonui.notification.MFNotification
import com.weltavan.module.ktx.safeGetInt
import com.weltavan.module.ktx.safeGetJSONObject
import com.weltavan.module.ktx.safeGetString
import com.weltavan.module.manager.AppLifecycleManager
import com.weltavan.module.manager.sp.SettingPreference
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.im.tencentui.groupchat.MFGroupChatActivity
import com.weltavan.niumowang.im.third.tencent.IMTencentManager
import com.weltavan.niumowang.im.third.tencent.login.IMLoginChangeListener
import com.weltavan.niumowang.im.third.tencent.login.IMLoginService
import com.weltavan.niumowang.message.message.MessageTabFragment
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import org.json.JSONObject

/** 腾讯推送和自定义通知管理
 */
object TencentPushHelper {

    // 从腾讯过来通知；
    private const val CLICK_FROM_PUSH_TENCENT = 1
    // 从 App 推送过来通知；
    private const val CLICK_FROM_PUSH_APP = 2

    /**
     * Repeated calls re-add the same page names, which the HashSet ignores as duplicates.
     */
    fun init(context: Context) {

        // 初始化腾讯推送通道
        TencentPushImpl.initPush()

        // 检查 IM 登录后，注册推送
        IMTencentManager.getInstance().checkImLogin {
            TencentPushImpl.registerPush(context)
        }

        // 初始化不弹出通知的页面
        initBlackNotifyPage()

        // 登录时注册推送及监听、退出登录时取消监听
        IMLoginService.instance.register("TencentPushHelper", object : IMLoginChangeListener{

            // In-app notifications start on each login, when push is registered again and the
            // listener is added, and they stop on logout.
            override fun onLogin() {
                TencentPushImpl.registerPush(context)
                registerPushListener(context)
            }

            override fun onLogout() {
                unRegisterPushListener()
            }
        })

    }

    //腾讯会话变化的监听，用于展示应用内通知
    private val conversationListener: V2TIMConversationListener =
        object : V2TIMConversationListener() {

            override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
                super.onConversationChanged(conversationList)
                checkPushAndNotify(conversationList)
            }

            override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
                super.onNewConversation(conversationList)
                checkPushAndNotify(conversationList)
            }
        }

    /**
     * -1 means no notification has been shown yet, so the first throttle check always passes.
     */
    private var lastNotifyTime: Long = -1

    // 前台处于这些页面时，不弹出通知
    private val blackNotifyPageSet: HashSet<String> = HashSet()

    private fun initBlackNotifyPage() {
        addBlackNotifyPage(MessageTabFragment::class.java.name)
        addBlackNotifyPage(MFGroupChatActivity::class.java.name)
    }

    private fun addBlackNotifyPage(pageName: String?) {
        if (!pageName.isNullOrEmpty()) {
            blackNotifyPageSet.add(pageName)
        }
    }

    private fun checkPushAndNotify(conversationList: MutableList<V2TIMConversation>?) {

        val frontDesk = AppLifecycleManager.getInstance().isInForeground

        // 已有厂商推送 token 时，交由厂商通道，不再进行应用内的通知提醒；
        if (TencentPushImpl.hasDeviceToken()) {
            LLogUtils.v("TIM: checkPush, 后台厂商通道，生效")
            return
        }

        // 当前页面是指定的页面时，不显示通知提醒；
        val nowActivity =
            AppLifecycleManager.getInstance().presentActivity
        // A missing activity becomes the string "null", which is never in the page set, so
        // notifications are not suppressed in that case.
        val nowPageName: String = nowActivity?.javaClass?.name ?: "null"
        // Page suppression applies only in the foreground; in the background any page passes this
        // check.
        if (frontDesk && blackNotifyPageSet.contains(nowPageName)) {
            LLogUtils.v("TIM: checkPush，当前页面不展示通知；$nowPageName")
            return
        }

        // 没有需要提醒的会话，则不显示
        val validPushConversation = TencentPushCheckImpl.getValidPushConversation(conversationList)
        if (validPushConversation == null) {
            LLogUtils.v("TIM: checkPush, 该消息无需提示")
            return
        }


        val nowTime = System.currentTimeMillis()
        // Throttles bursts. For example, a call at 10,300 ms after one at 10,000 ms is dropped,
        // but one at 10,500 ms goes ahead, and only then is lastNotifyTime moved.
        if (nowTime - lastNotifyTime < 500) {
            LLogUtils.e("TIM: checkPush, 500ms 内，已经通知过了")
            return
        }
        lastNotifyTime = nowTime

        // 记录通知截止时间；
        SettingPreference.getInstance()
            .setTempIMNotifyCutTime()

        // The cut time just stored is the value TencentPushCheckImpl compares message timestamps
        // against on later calls.
        LLogUtils.v("TIM: checkPush, 展示IM通知")

        val lastMessage = validPushConversation.lastMessage
        val offlinePushInfo = lastMessage?.offlinePushInfo
        // Seconds are scaled to milliseconds; a missing message gives a time of 0.
        val time: Long = (validPushConversation.lastMessage?.timestamp ?: 0L) * 1000

        // 点击通知进入消息列表；
        val intent = MFGroupChatActivity.createMessageListIntent(Lux.appContext )

        // 显示通知
        MFNotification.showIMNotify(intent, time, offlinePushInfo?.title, offlinePushInfo?.desc)

    }

    internal fun registerPushListener(context: Context?) {
        if (context == null) return
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
    }

    internal fun unRegisterPushListener() {
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
    }

    /** 是否是 im 的推送，如果是，则调起IM页面
     * @return true - 调起成功，该消息是IM消息且已处理；此时不再走其他渠道的解析了；
     *         false - 调起失败，不是 im 的推送；
     */
    fun checkImNotifyThenJump(context: Context?, extJson: JSONObject?): Boolean {

        if (context == null || extJson == null) return false

        // A missing chatType or sender is passed on as null, and any exception while parsing or
        // jumping makes the method return false.
        try {
            val entityJson = extJson.safeGetJSONObject("entity")

            if (entityJson == null) return false

            val type = entityJson.safeGetInt("chatType")
            val id = entityJson.safeGetString("sender")
            jumpForTencentImPushClick(
                context,
                CLICK_FROM_PUSH_TENCENT,
                type,
                id
            )

            // True is returned as soon as an entity object exists, even if chatType or sender is
            // absent.
            return true
        } catch (e: Throwable) {
        }
        return false
    }

    /** 跳转到 IM 页签
     *  @param from 腾讯，还是 app 推送处理；
     *  1； 腾讯；       2； App推送；
     *  @param chatType 推送的消息群聊/单聊
     *  @param senderId 消息的发送方 IM id
     */
    private fun jumpForTencentImPushClick(context: Context, from: Int, chatType: Int?, senderId: String?) {
        val isLogin = IMTencentManager.getInstance().isLogin
        // from and isLogin are only logged; they do not change where the user is sent.
        LLogUtils.v("TIM: onNotifyEvent Clicked: from = $from, type: $chatType, id = $senderId, isLogin = $isLogin")

        // 都跳转到 IM 页签；chatType 为 2 时，带上要自动进入的群 id
        val autoToImId: String? = if (chatType == 2) {
            senderId
        } else {
            null
        }
        // Every click opens app_main on im_tab. autoJumpGroupId carries the sender id only when
        // chatType is 2; for chatType 1 it is null and just the tab opens.
        Router.build("app_main")
            .with("TAB_TYPE", "im_tab")
            .with("autoJumpGroupId", autoToImId)
            .go(context)
    }

}

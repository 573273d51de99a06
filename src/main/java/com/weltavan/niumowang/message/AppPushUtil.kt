/*
 * Routes a tapped push payload, a JSON string, to the matching screen. handlePushMessage moves to
 * the UI thread and logs any failure. If a task of this app is running, it opens the target page
 * directly. Otherwise it launches the app's launcher activity with the payload attached and opens
 * the page again after 2.5 seconds. startPushPage hands IM notifications to TencentPushHelper,
 * records click tracking, then dispatches on the integer "type" field. Login-only pages store the
 * payload in toLoginExt and open login, and the listener registered by init replays that payload
 * once on the next IM login.
 */
package com.weltavan.niumowang.message

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.util.Log
import com.chenenyu.router.Router
import com.weltavan.module.Lux
import com.weltavan.module.MFAccountService
import com.weltavan.module.ktx.delayOnUiThread
import com.weltavan.module.ktx.runOnUiThread
import com.weltavan.module.ktx.safeGetIntWithDefault
import com.weltavan.module.ktx.safeGetString
import com.weltavan.module.ktx.safeJSONObject
import com.weltavan.module.third.react.OrderDetailIntent
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.utils.UrlStringUtils.isHttpUrl
import com.weltavan.niumowang.im.third.tencent.login.IMLoginChangeListener
import com.weltavan.niumowang.im.third.tencent.login.IMLoginService
import com.weltavan.niumowang.message.common.util.PushTrackImpl
import com.weltavan.niumowang.message.thirdpush.tencent.TencentPushHelper

object AppPushUtil {
    private const val TAG = "AppPushUtil"

    fun init(context: Context) {
        IMLoginService.instance.register(TAG, object : IMLoginChangeListener {
            override fun onLogin() {
                // Cleared even when empty, so a stored payload is replayed at most once.
                if (!toLoginExt.isNullOrEmpty()) {
                    startPushPage(context, toLoginExt)
                }
                toLoginExt = null
            }

            override fun onLogout() {
            }
        })
    }

    fun handlePushMessage(ext: String?) {
        runOnUiThread {
            LLogUtils.im("$TAG start: $ext")
            // Exceptions are logged, not rethrown, so a bad payload never crashes the caller.
            kotlin.runCatching {
                handlePushMessageInner(Lux.appContext, ext)
            }.onFailure { throwable ->
                LLogUtils.ime("$TAG catch ${Log.getStackTraceString(throwable)}")
            }
        }
    }

    private const val PUSH_MSG = "pushMsg"

    private fun handlePushMessageInner(context: Context, ext: String?) {
        if (isAppAlive(context, context.packageName)) {
            startPushPage(context, ext)
        } else {
            LLogUtils.im("${TAG} app在后台")
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                ?.setAction(Intent.ACTION_MAIN)?.addCategory(Intent.CATEGORY_LAUNCHER)
            intent?.putExtra(PUSH_MSG, ext)
            context.startActivity(intent)
            // Runs after the launch no matter how it went, and any failure in this delayed attempt
            // is dropped silently.
            delayOnUiThread(2500) {
                runCatching {
                    startPushPage(context, ext)
                }
            }
        }
    }

    private fun startPushPage(context: Context, ext: String?) {
        LLogUtils.im("${TAG} startPushPage ext = $ext")
        // A null or unparsable payload ends here without any logging beyond the line above.
        val map = ext.safeJSONObject() ?: return
        if (TencentPushHelper.checkImNotifyThenJump(context, map)) {
            //IM 消息，在函数checkImNotifyThenJump 里面已经截获，不需要再处理
            LLogUtils.im("${TAG} startPushPage isImNotify")
            return
        }

        val type = map.safeGetIntWithDefault("type", 0)
        val channel = map.safeGetString("channel")
        val oid = map.safeGetString("oid")
        val pushUrl = map.safeGetString("url")
        val keywords = map.safeGetString("keywords")

        // Both click events are tracked for every non-IM payload before dispatch, even when its
        // type turns out unsupported.
        if (channel?.isNotEmpty() == true) {
            PushTrackImpl.registerChannelProperties(context, channel)
        }
        PushTrackImpl.trackClickPushMsg(context, map)
        PushTrackImpl.trackClickNotification(context, map)

        LLogUtils.im("${TAG} startPushPage type = $type")
        // A missing type defaults to 0 and lands in the else branch. Types 1, 3, 5 and 8 open
        // directly, while 2, 6, 7, 10 and 11 first require login.
        when (type) {
            // 演出详情
            1 -> {
                PushTrackImpl.registerShowEntranceProperties(context, "外部推广")
                Router.build("show_detail").with("showOID", oid).go(context)
            }
            // 订单详情
            2 -> {
                checkLoginThenDo(context, ext) {
                    OrderDetailIntent.launchOrderDetail(
                        context, oid, false
                    )
                }
            }
            // H5 页面
            3, 8 -> {
                Router.build("home_web").with("data:url", pushUrl).go(context)
            }
            // 搜索
            5 -> {
                Router.build("show_search").with("keyword", keywords).go(context)
            }
            // 优惠券列表
            6 -> {
                checkLoginThenDo(context,ext){
                    Router.build("coupon_list").go(context)
                }
            }
            // 订单列表
            7->{
                checkLoginThenDo(context,ext){
                    Router.build("order_list").go(context)
                }
            }
            // 积分明细
            10->{
                checkLoginThenDo(context,ext){
                    Router.build("app_react").with("module", "award_point_detail").go(context)
                }
            }
            // 个人信息
            11->{
                checkLoginThenDo(context,ext){
                    Router.build("user_info").go(context)
                }
            }
            else -> {
                // This fallback opens the web page when either the whole payload or its url field
                // looks like an http URL, passing the url field in both cases.
                if (ext.isHttpUrl() || pushUrl.isHttpUrl()) Router.build("home_web")
                    .with("data:url", pushUrl)
                    .go(context)
                else LLogUtils.ime("${TAG} 暂不支持，push 协议 ")
            }
        }
    }

    /**
     * The payload waiting for login; only the latest one is kept, so a second login-only push
     * overwrites the first.
     */
    private var toLoginExt: String? = null

    private fun checkLoginThenDo(
        context: Context,
        ext: String?,
        nextCallback: (() -> Unit)?
    ) {
        if (MFAccountService.isLogin()) {
            LLogUtils.im("${TAG} app存活 + 已登录; ext = $ext")
            nextCallback?.invoke()
        } else {
            // The action is not run now; it is reached only when init's login listener replays
            // this payload through startPushPage.
            toLoginExt = ext
            LLogUtils.im("${TAG} app存活 + 未登录，先跳转登录页; ext = $ext")
            MFAccountService.gotoLogin(context)
        }
    }

    /**
     * 当前应用是否有任务在运行
     */
    private fun isAppAlive(context: Context?, packageName: String?): Boolean {
        if (context == null) return false
        if (packageName.isNullOrEmpty()) return false
        try {
            val manager: ActivityManager? =
                context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // Inspects at most 10 running tasks and matches on either the top or the base
            // activity's package. A missing service or any exception counts as not alive, which
            // takes the launch-and-retry path.
            val infos = manager?.getRunningTasks(10) ?: return false
            for (info in infos) {
                if (packageName == info.topActivity?.packageName || packageName == info.baseActivity?.packageName) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            return false
        }
    }

}

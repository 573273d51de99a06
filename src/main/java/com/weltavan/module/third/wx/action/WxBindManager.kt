/*
 * Runs WeChat account binding in two stages. First, authorize launches the WeChat auth request
 * through WxLauncher and parks one listener until onWxAuthEvent receives the matching response
 * over EventBus. Then bind sends the returned code, with the app id, to
 * CommonPrimeApi.markWeiBanTag. The bindingInProgress flag and pendingAuthorizeListener each
 * reject an overlapping call with an "in progress" message. Only finishBind and
 * takePendingAuthorizeListener clear them, so every exit path has to go through those two methods.
 */
package com.weltavan.module.third.wx.action

import com.weltavan.module.api.api.CommonPrimeApi
import com.weltavan.module.api.entity.WeiBanMarkTagEn
import com.weltavan.module.manager.appenv.AppEnvService
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.third.eventbus.app.WxAuthEvent
import com.tencent.mm.opensdk.modelbase.BaseResp

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object WxBindManager {

    /**
     * True from bind's start until finishBind runs; it blocks overlapping bind flows separately
     * from the authorize guard.
     */
    @Volatile
    private var bindingInProgress = false

    /**
     * Listener of the single outstanding authorize request; null means nothing is waiting, and
     * onWxAuthEvent then drops responses.
     */
    @Volatile
    private var pendingAuthorizeListener: OnAuthorizeResultListener? = null

    private val httpNet = MFHttpNet(null)

    /**
     * Registration happens when the object is first accessed, so onWxAuthEvent receives events
     * only after bind or authorize (or another member) has been touched.
     */
    init {
        EventBus.getDefault().register(this)
    }

    @JvmStatic
    @Synchronized
    fun bind(listener: OnBindResultListener?) {
        if (bindingInProgress) {
            listener?.onResult(false, null, "微信授权正在处理中")
            return
        }

        bindingInProgress = true

        authorize(object : OnAuthorizeResultListener {
            override fun onResult(success: Boolean, code: String?, message: String?) {
                // A failed or codeless authorization ends the bind here and forwards authorize's
                // message, which is null when WeChat returned a non-OK error code.
                if (!success || code.isNullOrEmpty()) {
                    finishBind(listener, false, null, message)
                    return
                }

                CommonPrimeApi.markWeiBanTag(
                    httpNet,
                    AppEnvService.getWeixinAppIdNew(),
                    code,
                    object : MFRespListener<WeiBanMarkTagEn>() {
                        override fun onSuccess(entity: WeiBanMarkTagEn?) {
                            if (entity == null || !entity.success) {
                                finishBind(listener, false, entity, "绑定失败，请重试~")
                            } else {
                                finishBind(listener, true, entity, null)
                            }
                        }

                        override fun onFailure(errorCode: Int, codeMsg: String?, flag: Throwable?) {
                            super.onFailure(errorCode, codeMsg, flag)
                            // Falls back to the generic retry message when the server supplied no
                            // codeMsg.
                            finishBind(
                                listener,
                                false,
                                null,
                                codeMsg ?: "绑定失败，请重试~"
                            )
                        }
                    }
                )
            }
        })
    }

    @JvmStatic
    @Synchronized
    fun authorize(listener: OnAuthorizeResultListener?) {
        // A second authorize while one is waiting is rejected at once; the original listener stays
        // pending.
        if (pendingAuthorizeListener != null) {
            listener?.onResult(false, null, "微信授权正在处理中")
            return
        }

        pendingAuthorizeListener = listener
        // If WeChat can't be launched (not installed, or sendReq returned false), the listener is
        // taken back and failed immediately so the guard is released.
        if (!WxLauncher.launchWxBind()) {
            val pending = takePendingAuthorizeListener()
            pending?.onResult(false, null, "微信打开失败，请重试")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxAuthEvent(event: WxAuthEvent?) {
        // Responses that arrive with no pending request are dropped.
        val resp = event?.resp ?: return
        if (pendingAuthorizeListener == null) return

        val expectedState = WxLauncher.authState
        // The response state must equal the UUID WxLauncher stored at launch; a mismatched or
        // stale response is ignored and leaves the listener pending. Clearing authState afterwards
        // makes a repeated delivery of the same response fail this check.
        if (expectedState.isNullOrEmpty() || resp.state != expectedState) return
        WxLauncher.authState = null

        // Any non-OK error code reports failure with a null message.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            takePendingAuthorizeListener()?.onResult(false, null, null)
            return
        }

        val code = resp.code
        if (code.isNullOrEmpty()) {
            takePendingAuthorizeListener()?.onResult(false, null, "授权数据异常，请重试")
            return
        }

        takePendingAuthorizeListener()?.onResult(true, code, null)
    }

    /**
     * Reads and clears the pending listener under the object lock, so only one caller gets to
     * complete it.
     */
    @Synchronized
    private fun takePendingAuthorizeListener(): OnAuthorizeResultListener? {
        val listener = pendingAuthorizeListener
        pendingAuthorizeListener = null
        return listener
    }

    @Synchronized
    private fun finishBind(
        listener: OnBindResultListener?,
        success: Boolean,
        data: WeiBanMarkTagEn?,
        message: String?
    ) {
        // Reset before calling the listener, so the listener may start a new bind from inside its
        // callback.
        bindingInProgress = false
        listener?.onResult(success, data, message)
    }

    fun interface OnAuthorizeResultListener {
        fun onResult(success: Boolean, code: String?, message: String?)
    }

    interface OnBindResultListener {
        fun onResult(success: Boolean, data: WeiBanMarkTagEn?, message: String?)
    }
}

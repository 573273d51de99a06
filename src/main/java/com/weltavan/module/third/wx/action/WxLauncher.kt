/*
 * Sends requests to the WeChat app through its open SDK. launchWxBind starts an authorization
 * carrying a fresh random state, which WxBindManager later compares against the response.
 * launchWxMiniProgram opens a path in the assist mini program. Each call builds a new IWXAPI and
 * returns false when WeChat isn't installed; otherwise it returns sendReq's result.
 */
package com.weltavan.module.third.wx.action

import com.weltavan.module.Lux
import com.weltavan.module.manager.appenv.AppEnvService
import com.weltavan.module.utils.LLogUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mm.opensdk.utils.ILog

import java.util.UUID

object WxLauncher {

    /**
     * UUID of the latest auth request; every launchWxBind overwrites it, and WxBindManager clears
     * it once a response matches.
     */
    @Volatile
    internal var authState: String? = null

    fun launchWxBind(): Boolean {
        val appId = AppEnvService.getWeixinAppIdNew()
        val iwxapi = WXAPIFactory.createWXAPI(Lux.appContext, appId, true)
        iwxapi.registerApp(appId)
        // SDK logging is routed to LLogUtils only outside the online environment.
        if(!AppEnvService.isOnline()) {
            iwxapi.setLogImpl(debugLogger)
        }

        if (!iwxapi.isWXAppInstalled) {
            LLogUtils.v("launchWxBind failed, 未安装; $appId")
            return false
        }

        // Random state sent with the request so the callback can be tied back to this launch.
        val csrfId = UUID.randomUUID().toString()
        authState = csrfId
        LLogUtils.v("launchWxBind start; $appId, csrfId = $csrfId")
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = csrfId
        }
        return iwxapi.sendReq(req)
    }

    fun launchWxMiniProgramForShowBind(qrCodePath: String?): Boolean {
        // A null qrCodePath is written into the query as "null", so the path is never empty and
        // launchWxMiniProgram proceeds.
        return launchWxMiniProgram("/package-member-center/diamond-customer-service/qrcode?qrcodeUrl=$qrCodePath")
    }

    fun launchWxMiniProgram(path: String?): Boolean {
        // A null or empty path returns false before any SDK call.
        if (path.isNullOrEmpty()) return false
        // Uses a different app id getter from launchWxBind and does not call registerApp.
        val appId = AppEnvService.getWeXinAppId()
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(Lux.appContext, appId)
        if(!iwxapi.isWXAppInstalled){
            return false
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = AppEnvService.getWeixinAssistMiniProgramId()
        req.path = path
        req.miniprogramType = 0
        LLogUtils.v("appId = $appId")
        LLogUtils.v("userName = ${req.userName}")
        LLogUtils.v("path = ${req.path}")
        LLogUtils.v("miniprogramType = ${req.miniprogramType}")
        return iwxapi.sendReq(req)
    }

    /**
     * Funnels every SDK log level into LLogUtils.v, prefixed with the level letter, so all levels
     * share one verbose channel.
     */
    private val debugLogger = object : ILog {
        override fun v(tag: String?, msg: String?) {
            LLogUtils.v("v: $tag, $msg")
        }

        override fun d(tag: String?, msg: String?) {
            LLogUtils.v("d: $tag, $msg")
        }

        override fun i(tag: String?, msg: String?) {
            LLogUtils.v("i: $tag, $msg")
        }

        override fun w(tag: String?, msg: String?) {
            LLogUtils.v("w: $tag, $msg")
        }

        override fun e(tag: String?, msg: String?) {
            LLogUtils.v("e: $tag, $msg")
        }
    }
}

/*
 * Routes a scheme string to a screen. Null or empty schemes are logged and ignored. Two special
 * URI paths are then handled directly. Next, MFRouterUtilImpl helpers are tried in a fixed order,
 * stopping at the first that reports success. Anything left goes to a plain Router.build of the
 * scheme. A null context is replaced by Lux.appContext.
 */
package com.weltavan.module.route

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.chenenyu.router.Router
import com.weltavan.module.Lux
import com.weltavan.module.route.impl.MFRouterUtilImpl
import com.weltavan.module.utils.LLogUtils
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import java.util.Locale

object MFRouteUtil {

    @SuppressLint("UseKtx")
    fun navigation(paramsContext: Context?, scheme: String?) {
        val context = paramsContext ?: defaultContext()
        LLogUtils.v("scheme: $scheme")
        if (scheme.isNullOrEmpty()) {
            LLogUtils.e("scheme: isNullOrEmpty")
            return
        }

        // The path check runs before the helpers, so these two paths win even when a helper would
        // also accept them.
        if (handleSchemeByPath(context, scheme)) {
            LLogUtils.e("scheme: handleSchemeByPath")
            return
        }

        try {
            // The first helper that returns true ends the chain. For example, a scheme both
            // gotoShowList and gotoWeb accept opens the show list.
            when {
                MFRouterUtilImpl.gotoHome(context, scheme) -> LLogUtils.v("scheme: gotoHome-首页")
                MFRouterUtilImpl.gotoShowList(context, scheme) -> LLogUtils.v("scheme: gotoShowList-演出列表")
                MFRouterUtilImpl.gotoOrderDetail(context, scheme) -> LLogUtils.v("scheme: gotoOrderDetail-订单详情")
                MFRouterUtilImpl.gotoMemberShip(context, scheme) -> LLogUtils.v("scheme: gotoMemberShip-会员中心")
                MFRouterUtilImpl.gotoReactNative(context, scheme) -> LLogUtils.v("scheme: gotoReactNative-RN页面")
                MFRouterUtilImpl.gotoWeb(context, scheme) -> LLogUtils.v("scheme: gotoWeb-WebActivity")
                else -> {
                    LLogUtils.v("scheme: default")
                    Router.build(scheme).skipImplicitMatcher().go(context)
                }
            }
        } catch (ex: Throwable) {
            // If a helper throws, the raw scheme is still routed the default way. An exception
            // from this fallback call itself is not caught here.
            LLogUtils.e("scheme: catch ex and continue", ex)
            Router.build(scheme).skipImplicitMatcher().go(context)
        }
    }

    private fun handleSchemeByPath(context: Context?, scheme: String): Boolean {
        try {
            val uri = Uri.parse(scheme)
            // Lowercased with Locale.ROOT, so "/Show_Detail" matches on any device locale.
            val path = uri.path?.lowercase(Locale.ROOT)

            if (path == "/snapup_order_detail") {
                val properties = Bundle()
                val order = Bundle()
                // The id goes under two keys. When it is missing or empty, the order bundle
                // carries only backToList.
                val orderId = uri.getQueryParameter("orderId")
                if (!orderId.isNullOrEmpty()) {
                    order.putString("orderId", orderId)
                    order.putString("orderOID", orderId)
                }
                order.putBoolean("backToList", true)
                properties.putBundle("order", order)
                // Opens the React Native container with the ticket-order-detail module and passes
                // the order bundle nested inside properties.
                Router.build("app_react")
                    .with("module", MTLScreenTrackEnum.MY_GRAP_TICKET_ORDER_DETAIL.screenUrl)
                    .with("properties", properties)
                    .go(context)
                return true
            }
            else if (path == "/show_detail") {
                // showId may be null and is passed on as showOID without a check.
                val showId = uri.getQueryParameter(MFRouteConst.PARAM_SHOW_ID)
                Router.build("show_detail")
                        .with("showOID", showId)
                        .go(context)
                return true
            }
        } catch (ignore: Throwable) {
        }
        // Unmatched paths and any thrown error both return false, so navigation moves on to the
        // helpers.
        return false
    }

    private fun defaultContext() : Context{
        return Lux.appContext
    }
}

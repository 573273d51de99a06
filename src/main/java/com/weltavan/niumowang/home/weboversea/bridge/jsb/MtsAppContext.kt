/*
 * Answers the page's app-context request with one JSON object built from session cookies, app
 * manager values, fixed locale strings, and the status-bar and navigation-menu heights converted
 * with px2dp.
 */
package com.weltavan.niumowang.home.weboversea.bridge.jsb

import com.weltavan.module.Lux
import com.weltavan.module.ktx.px2dp
import com.weltavan.module.network.convert.MFNetCookies
import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.module.utils.lux.LuxScreenUtil
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.home.weboversea.bridge.AbsH5PayloadMessage

class MtsAppContext : AbsH5PayloadMessage<Any>() {
    override fun buildBridgeJsonResp(): String? {
        // The arguments are positional in MtsAppContextResp's field order, so language, currency,
        // channel and source come from the literals here.
        val resp = MtsAppContextResp(
            MFNetCookies.get().getAccessToken(), MFNetCookies.get().getTSessionId(),
            NMWAppManager.get().locationCityOID, "zh-CN", "CNY",
            "MTL_LAUNCH", "ANDROID",NMWAppManager.get().versionName,
            LuxStatusBarHelper.getStatusBarHeight(Lux.appContext).px2dp,
            LuxScreenUtil.getNavMenuHeight(Lux.appContext).px2dp
        )
        return GsonUtil.toJson(resp)
    }
}

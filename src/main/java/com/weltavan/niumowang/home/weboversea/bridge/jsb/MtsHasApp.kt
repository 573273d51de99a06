/*
 * Tells the page whether a payment app is installed: the request type selects one
 * PackageCompatUtil check, and a missing or unknown type leaves success false.
 */
package com.weltavan.niumowang.home.weboversea.bridge.jsb

import com.weltavan.module.third.gson.GsonUtil
import com.weltavan.module.utils.compat.PackageCompatUtil
import com.weltavan.niumowang.home.weboversea.bridge.AbsH5PayloadMessage

class MtsHasApp : AbsH5PayloadMessage<MtsMtsHasAppReq>() {
    override fun buildBridgeJsonResp(): String? {
        val resp = MtsMtsHasAppResp(false)
        when (data?.type) {
            MtsMtsHasAppReq.TYPE_WX -> resp.success = PackageCompatUtil.isWXInstall
            MtsMtsHasAppReq.TYPE_ALIPAY -> resp.success = PackageCompatUtil.isAliPayInstall
        }
        return GsonUtil.toJson(resp)
    }

}

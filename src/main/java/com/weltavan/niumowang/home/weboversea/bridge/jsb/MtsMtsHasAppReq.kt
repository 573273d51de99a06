/*
 * Request type for MtsHasApp; the constants match only on the exact string, including case.
 */
package com.weltavan.niumowang.home.weboversea.bridge.jsb

import java.io.Serializable

data class MtsMtsHasAppReq(val type: String?) : Serializable {
    companion object {
        const val TYPE_WX = "WX"
        const val TYPE_ALIPAY = "Alipay"
    }
}

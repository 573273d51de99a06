/*
 * Serializable result holding a single success flag, false by default.
 */
package com.weltavan.niumowang.home.weboversea.bridge.jsb

import java.io.Serializable

data class MtsMtsHasAppResp(var success: Boolean = false) : Serializable {

}

package com.weltavan.niumowang.home.weboversea.bridge.jsb

import java.io.Serializable

/**
 * {tsessionid, locationCityId, language, currency, channel, source}
 */
data class MtsAppContextResp(
    val token: String? = null,
    val tsessionid: String? = null,
    val locationCityId: String? = null,
    val language: String? = null,
    val currency: String? = null,
    val channel: String? = null,
    val source: String? = null,
    val version: String? = null,
    val statusBarHeight: Int = 0,
    val safeAreaBottom: Int = 0
) : Serializable {
}

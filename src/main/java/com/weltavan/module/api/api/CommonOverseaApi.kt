/*
 * Fetches overseas order info with a parameterless GET to a fixed path and passes the result to
 * the listener; a null httpNet sends nothing.
 */
package com.weltavan.module.api.api

import com.weltavan.module.api.entity.UserOverseaOrderInfo
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener

object CommonOverseaApi {

    fun fetchOrderInfo(httpNet: MFHttpNet?, listener: MFRespListener<UserOverseaOrderInfo>?) {
        val apiUrl = ApiV2Url.getApiUrl("/mtl_overseasapi/mts/user/order/v1/order_info")
        httpNet?.get(apiUrl, listener)
    }
}

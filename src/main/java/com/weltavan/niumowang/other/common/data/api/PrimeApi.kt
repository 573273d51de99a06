/*
 * Requests the coupons that match a chosen price, show, session and seat plan, posting them as a
 * JSON body. The matching list comes back through the listener, and nothing is sent when httpNet
 * is null.
 */
package com.weltavan.niumowang.other.common.data.api

import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.app.entity.api.CouponEn

object PrimeApi {

    fun getMatchCouponList(httpNet: MFHttpNet?, price: Float, showId: String?, showSessionId: String?, seatPlanId: String?, listener: MFRespListener<ArrayList<CouponEn>>?) {
        val url: String = ApiV2Url.getApiUrl("/mtl_primeapi/buyer/order_coupon/v1/match_coupons")

        val params: MutableMap<String, Any?> = HashMap()
        params["price"] = price
        params["showId"] = showId
        params["showSessionId"] = showSessionId
        params["seatPlanId"] = seatPlanId

        httpNet?.postJson(url, params, listener)
    }
}

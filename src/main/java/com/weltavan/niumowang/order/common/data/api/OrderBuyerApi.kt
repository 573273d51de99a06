/*
 * Fetches the buyer's orders together with payment information as OrderLockEn items, and cancels
 * several of them with one POST. The two calls share nothing, and a null httpNet skips either
 * request.
 */
package com.weltavan.niumowang.order.common.data.api

import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.order.common.data.entity.OrderLockEn

object OrderBuyerApi {
    fun getLockOrderList(httpNet: MFHttpNet?, listener: MFRespListener<ArrayList<OrderLockEn>>?) {
        val apiURL = "/buyerapi/buyer/v1/orders/with_payment_info"
        httpNet?.get(ApiV2Url.getApiUrl(apiURL), listener)
    }

    fun cancelLockOrderList(httpNet: MFHttpNet?, orderLockEns: List<OrderLockEn>?, listener: MFRespListener<ArrayList<OrderLockEn>>?) {
        val apiURL = "/buyerapi/buyer/v1/orders/cancel_by_batch"
        val map = HashMap<String, Any?>()
        // Only each entry's orderId is sent, as the list orderIds. A null input sends orderIds as
        // null, and an empty list sends an empty list.
        val list = orderLockEns?.map {
            it.orderId
        }
        map["orderIds"] = list
        httpNet?.postJson(ApiV2Url.getApiUrl(apiURL), map, listener)
    }
}

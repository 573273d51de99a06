/*
 * Builds the HTTP calls for ticket-grabbing agent orders: each method turns its arguments into a
 * URL from ApiV2Url.getApiUrl, adds a JSON body or query string, and hands it to MFHttpNet. Except
 * in getAgentReserveTime, the caller's listener is passed straight through and receives whatever
 * MFHttpNet produces for its declared type. The object keeps no state, and no call here depends on
 * another. When httpNet is null, the safe call skips the request and the listener is never
 * notified.
 */
package com.weltavan.niumowang.order.common.data.api

import com.weltavan.module.api.entity.OrderReserveTimeEntity
import com.weltavan.module.api.entity.OrderReserveTimeResultEn
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.niumowang.app.entity.api.PriceDetailEn
import com.weltavan.niumowang.app.entity.internal.GrapTicketOrderEn
import com.weltavan.niumowang.order.common.data.entity.GrabAgentOrderEn
import com.weltavan.niumowang.order.common.data.entity.GrapPreOrderEn
import com.weltavan.niumowang.order.entity.api.GrapTicketSuccessRateEn

object OrderAgentApi {
    fun getAgentReserveTime(
        httpNet: MFHttpNet?,
        transactionId: String?,
        listener: MFRespListener<OrderReserveTimeEntity>?
    ) {
        // The transaction id goes into the query string under the key transactionOID, and the
        // response is read as an OrderReserveTimeResultEn envelope rather than as the caller's
        // type.
        val apiURL = String.format("/orderagentapi/pub/agentorder/reserve_time?transactionOID=%s", transactionId)
        httpNet?.getPure<OrderReserveTimeResultEn>(
            ApiV2Url.getApiUrl(apiURL),
            object : MFRespListener<OrderReserveTimeResultEn>() {
                override fun onSuccess(respEntity: OrderReserveTimeResultEn?) {
                    // Only a non-null envelope with statusCode 200 counts as success, and the
                    // caller gets just the inner result. For example, statusCode 500 with comments
                    // "busy" ends as onFailure(500, "busy", null), and a null envelope ends as
                    // onFailure(0, null, null).
                    if (respEntity != null && respEntity.statusCode == 200) {
                        listener?.onSuccess(respEntity.result)
                    } else {
                        listener?.onFailure(respEntity?.statusCode ?: 0, respEntity?.comments, null)
                    }
                }

                override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                    // Transport failures reach the caller unchanged, after the superclass
                    // implementation has been called.
                    super.onFailure(statusCode, reason, error)
                    listener?.onFailure(statusCode, reason, error)
                }
            }
        )
    }

    /** 抢票预下单：场次、票面与数量对应的配送方式、观演人要求和截止时间 */
    fun getAgentPreOrder(
        httpNet: MFHttpNet?,
        showId: String?,
        showSessionId: String?,
        seatPlanId: String?,
        qty: Int?,
        listener: MFRespListener<GrapPreOrderEn?>?
    ) {
        // The four values become the JSON body; a null argument still leaves its key in the map,
        // and nothing here checks qty.
        val params: MutableMap<String, Any?> = HashMap()
        params["showId"] = showId
        params["showSessionId"] = showSessionId
        params["seatPlanId"] = seatPlanId
        params["qty"] = qty
        httpNet?.postJson(ApiV2Url.getApiUrl("/orderagentapi/buyer/agentorder/v1/preorder"), params, listener)
    }

    /** 各抢票速度（成功率策略）及其服务包费用 */
    fun getAgentSuccessRate(
        httpNet: MFHttpNet?,
        seatPlanId: String?,
        qty: Int?,
        listener: MFRespListener<ArrayList<GrapTicketSuccessRateEn>?>?
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        params["seatPlanId"] = seatPlanId
        params["qty"] = qty
        // Unlike the pre-order call, the seat plan and quantity are combined with the URL by
        // UrlStringUtils.wrapParams and fetched with GET, so no body is sent.
        val url = UrlStringUtils.wrapParams(ApiV2Url.getApiUrl("/orderagentapi/pub/agentorder/v1/success_rate"), params)
        httpNet?.get(url, listener)
    }

    /** 抢票订单的价格项（票价、服务费、邮费等），reqMap 原样作为请求体 */
    fun getAgentServiceFee(
        httpNet: MFHttpNet?,
        reqMap: Map<String, Any?>?,
        listener: MFRespListener<ArrayList<PriceDetailEn>?>?
    ) {
        httpNet?.postJson(ApiV2Url.getApiUrl("/orderagentapi/buyer/agentorder/v1/service_fee"), reqMap, listener)
    }

    /** 提交抢票订单，reqMap 原样作为请求体 */
    fun commitAgentOrder(
        httpNet: MFHttpNet?,
        reqMap: Map<String, Any?>?,
        listener: MFRespListener<GrapTicketOrderEn?>?
    ) {
        httpNet?.postJson(ApiV2Url.getApiUrl("/orderagentapi/buyer/agentorder/v1/create"), reqMap, listener)
    }

    /** 抢票订单列表，按 offset/length 分页 */
    fun <T> requestAgentGrabList(
        httpNet: MFHttpNet?,
        offset: Int,
        length: Int,
        listener: MFRespListener<ArrayList<T>?>?
    ) {
        // T is fixed only by the caller's listener. Offset and length are non-null Ints, so both
        // keys are always sent, e.g. offset 20 and length 10.
        val params: MutableMap<String, Any?> = HashMap()
        params["offset"] = offset
        params["length"] = length
        httpNet?.postJson(ApiV2Url.getApiUrl("/orderagentapi/buyer/agentorder/v1/list"), params, listener)
    }

    fun getAgentOrderDetail(httpNet: MFHttpNet?, agentOrderId: String?, listener: MFRespListener<GrapTicketOrderEn?>?) {
        // Detail, cancel and hide all send the same body, the agent order id under the key
        // orderId, and differ only in the endpoint path.
        val params: MutableMap<String, Any?> = HashMap()
        params["orderId"] = agentOrderId
        httpNet?.postJson(ApiV2Url.getApiUrl("/orderagentapi/buyer/agentorder/v1/detail"), params, listener)
    }

    fun cancelAgentOrder(httpNet: MFHttpNet?, agentOrderId: String?, listener: MFRespListener<Any?>?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["orderId"] = agentOrderId
        httpNet?.postJson(ApiV2Url.getApiUrl("/orderagentapi/buyer/agentorder/v1/cancel"), params, listener)
    }

    /** 从列表中删除（隐藏）一个已结束的抢票订单 */
    fun deleteAgentOrder(httpNet: MFHttpNet?, agentOrderId: String?, listener: MFRespListener<Any?>?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["orderId"] = agentOrderId
        httpNet?.postJson(ApiV2Url.getApiUrl("/orderagentapi/buyer/agentorder/v1/hidden"), params, listener)
    }
}

/*
 * Wraps the buyer order endpoints as one-shot calls. Each method resolves a relative path through
 * ApiV2Url.getApiUrl and fills a parameter map, then hands the URL, the map and the caller's
 * listener to the given MFHttpNet, so results arrive only through that listener. No state is kept
 * between calls, and a null httpNet makes every call a silent no-op that never invokes the
 * listener. Several calls put the order ID in the path and read the login user ID from
 * NMWAppManager when the call is made. getOrderReserveTime is the only method that inspects the
 * response, unwrapping a status envelope before it reports to the listener.
 */
package com.weltavan.module.api.api

import android.util.ArrayMap
import com.weltavan.module.api.entity.OrderCountUnfinishedEn
import com.weltavan.module.api.entity.OrderFulfillmentV3En
import com.weltavan.module.api.entity.OrderFulfillmentV4En
import com.weltavan.module.api.entity.OrderReserveTimeEntity
import com.weltavan.module.api.entity.OrderReserveTimeResultEn
import com.weltavan.module.network.ApiNetCode
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn

object CommonOrderApi {

    /**
     * Posts a null parameter map, and the resulting list of OrderEn goes straight to the listener.
     */
    fun getCardList(httpNet: MFHttpNet?, listener: MFRespListener<ArrayList<OrderEn>>?) {
        val url = ApiV2Url.getApiUrl("/orderapi/buyer/order_base/v2/get_card_list")
        httpNet?.postJson(url,null,listener)
    }

    /**
     * offset and length pass unchecked into the shared order_list request; the listType value
     * ONGOING is the only difference from getOrderListHistory.
     */
    fun getOrderListNow(httpNet: MFHttpNet?,offset: Int, length: Int, listener: MFRespListener<ArrayList<OrderEn>>?) {
        getOrderList(httpNet,offset, length, "ONGOING",listener)
    }

    fun getOrderListHistory(httpNet: MFHttpNet?,offset: Int, length: Int, listener: MFRespListener<ArrayList<OrderEn>>?) {
        getOrderList(httpNet,offset, length, "TERMINATED",listener)
    }

    /**
     * Shared by the two public list calls; listType selects the list, and all three keys go into
     * one JSON body.
     */
    private fun getOrderList(httpNet: MFHttpNet?,offset: Int, length: Int, listType:String, listener: MFRespListener<ArrayList<OrderEn>>?) {
        val apiUrl = ApiV2Url.getApiUrl("/orderapi/buyer/order_base/v2/order_list")
        val paramMap: MutableMap<String, Any?> = HashMap()
        paramMap["offset"]=offset
        paramMap["length"]=length
        paramMap["listType"]=listType
        httpNet?.postJson(apiUrl, paramMap, listener)
    }

    fun orderCancel(httpNet: MFHttpNet?,orderOID:String?, listener: MFRespListener<OrderEn>?) {
        // orderOID goes into both the path and the body, and a null orderOID is formatted into the
        // path as the text null. userOID is read at call time, so it reflects whoever is logged in
        // at that moment.
        val apiUrl = ApiV2Url.getApiUrl(String.format("/orderapi/order/%s/cancel", orderOID))
        val paramMap: MutableMap<String, Any?> = HashMap()
        paramMap["orderOID"] = orderOID
        paramMap["userOID"] = NMWAppManager.get().loginUserId
        httpNet?.put(apiUrl, paramMap, listener)
    }

    fun orderHidden(httpNet: MFHttpNet?,orderOID:String?, listener: MFRespListener<Any>?) {
        // Same path-and-body shape as orderCancel; only the action segment of the path differs.
        val apiUrl = ApiV2Url.getApiUrl(String.format("/orderapi/order/%s/hidden", orderOID))
        val paramMap: MutableMap<String, Any?> = HashMap()
        paramMap["orderOID"] = orderOID
        paramMap["userOID"] = NMWAppManager.get().loginUserId
        httpNet?.put(apiUrl, paramMap, listener)
    }

    fun requestOperation(httpNet: MFHttpNet?,orderId: String?, listener: MFRespListener<java.util.ArrayList<OperationEn>>?) {
        val url = ApiV2Url.getApiUrl("/orderapi/buyer/order_base/v2/operations")
        val paramMap: MutableMap<String, Any?> = HashMap()
        // This body key is orderId, while cancel, hidden and remind use orderOID.
        paramMap["orderId"] = orderId
        httpNet?.postJson(url,paramMap,listener)
    }

    fun countOrderUnfinished(httpNet: MFHttpNet?, listener: MFRespListener<OrderCountUnfinishedEn>?) {
        // A v1 endpoint with no parameters; the count arrives as OrderCountUnfinishedEn.
        val url = ApiV2Url.getApiUrl("/orderapi/buyer/order_base/v1/count_unfinished")
        httpNet?.postJson(url, null, listener)
    }

    /**
     * The v1 fulfilment detail (OrderFulfillmentV3En: fulfillmentVO2 or fulfillmentVO3), read by the
     * e-ticket v3 voucher screen. The path is our choice: the v2 one below with v1.
     */
    fun getFulfillmentDetailById(httpNet: MFHttpNet?,orderId: String?,orderOperationCode:String?, listener: MFRespListener<OrderFulfillmentV3En?>?) {
        val url = ApiV2Url.getApiUrl("/orderapi/buyer/order_fulfillment/v1/get_detail_by_id")
        // Null IDs are replaced by empty strings, so both keys are always present, and
        // LinkedHashMap keeps them in insertion order with orderId first.
        val paramMap: MutableMap<String, Any?> = LinkedHashMap()
        paramMap["orderId"] = orderId?:""
        paramMap["orderOperationCode"] = orderOperationCode?:""
        httpNet?.postJson(url, paramMap, listener)
    }

    fun getFulfillmentDetailByIdV4(httpNet: MFHttpNet?,orderId: String?,orderOperationCode:String?, listener: MFRespListener<OrderFulfillmentV4En>?) {
        // Takes the same parameters and blanking as the v1 call above; only the v2 path and the
        // OrderFulfillmentV4En result type differ.
        val url = ApiV2Url.getApiUrl("/orderapi/buyer/order_fulfillment/v2/get_detail_by_id")
        val paramMap: MutableMap<String, Any?> = LinkedHashMap()
        paramMap["orderId"] = orderId?:""
        paramMap["orderOperationCode"] = orderOperationCode?:""
        httpNet?.postJson(url, paramMap, listener)
    }

    /**
     * 获取订单详情
     *
     */
    fun getOrderDetailById(httpNet: MFHttpNet?,orderId: String?, listener: MFRespListener<OrderEn>?) {
        val url = ApiV2Url.getApiUrl("/orderapi/buyer/order_base/v1/get_detail_by_id")
        // The map holds a single key, and unlike the fulfilment calls a null orderId stays null
        // instead of being blanked.
        val paramMap: MutableMap<String, Any?> = ArrayMap()
        paramMap["orderId"]=orderId
        httpNet?.postJson(url, paramMap, listener)
    }

    /**
     * 获取订单详情
     *
     */
    fun getOrderDetailByTransaction(
        httpNet: MFHttpNet?,
        transactionId: String?,
        listener: MFRespListener<OrderEn>?
    ) {
        // A GET with the transaction ID as the last path segment and no parameter map.
        val url = ApiV2Url.getApiUrl(String.format("/orderapi/v1_2/orderWithItem/transaction/%s", transactionId))
        httpNet?.get(url, listener)
    }


    /**
     * 获取订单保留时间
     *
     */
    fun getOrderReserveTime(
        httpNet: MFHttpNet?,
        transactionId: String?,
        listener: MFRespListener<OrderReserveTimeEntity>?
    ) {
        // String.format does no URL encoding, so the transaction ID is inserted into the query
        // exactly as given.
        val url = ApiV2Url.getApiUrl(String.format("/orderapi/order/reserve_time?transactionOID=%s", transactionId))
        // getPure hands back the whole envelope, so this adapter maps it for the caller. A SUCCESS
        // statusCode forwards only result, and any other code becomes onFailure carrying
        // statusCode and comments.
        httpNet?.getPure(url, object : MFRespListener<OrderReserveTimeResultEn?>() {
            override fun onSuccess(t: OrderReserveTimeResultEn?) {
                if (t?.statusCode == ApiNetCode.SUCCESS) {
                    listener?.onSuccess(t?.result)
                } else {
                    // If the envelope itself is null, this reports code 0 with no reason and no
                    // throwable.
                    listener?.onFailure(t?.statusCode ?: 0, t?.comments, null)
                }
            }

            override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                // The base handler runs first, then the transport failure passes to the caller
                // unchanged.
                super.onFailure(statusCode, reason, error)
                listener?.onFailure(statusCode, reason, error)
            }
        })
    }

    /**
     * 支付后刷新订单状态
     *
     */
    fun refreshOrderStatusAfterPay(
        httpNet: MFHttpNet?,
        transactionId: String?,
        listener: MFRespListener<Any>?
    ) {
        // Posts no parameters; the transaction ID travels only in the path.
        val url = ApiV2Url.getApiUrl(String.format("/orderapi/pub/transaction/%s/refreshOrder", transactionId))
        httpNet?.postJson(url, null, listener)
    }

    /**
     * 订单提醒
     *
     * @param orderOID
     * @param listener
     */
    fun orderRemind(httpNet: MFHttpNet?,orderOID: String?, listener: MFRespListener<Any>?) {
        // Same shape as orderCancel, using the remind segment.
        val apiUrl = ApiV2Url.getApiUrl(String.format("/orderapi/order/%s/remind", orderOID))
        val paramMap: MutableMap<String, Any?> = HashMap()
        paramMap["orderOID"] = orderOID
        paramMap["userOID"] = NMWAppManager.get().loginUserId
        httpNet?.put(apiUrl, paramMap, listener)
    }

    fun orderRefund(httpNet: MFHttpNet?,orderOID: String?, listener: MFRespListener<Any>?) {
        // Posted as multipart with only userOID in the body, so the path alone identifies the
        // order. Lacking the type field is the only difference from orderRefundOverdue.
        val apiUrl = ApiV2Url.getApiUrl(String.format("/orderapi/order/%s/refund", orderOID))
        val paramMap: MutableMap<String, Any?> = HashMap()
        paramMap["userOID"] = NMWAppManager.get().loginUserId
        httpNet?.postMultipart(apiUrl,  paramMap, listener)
    }

    /**
     * 逾期退票
     *
     * @param orderOID
     * @param listener
     */
    fun orderRefundOverdue(httpNet: MFHttpNet?,orderOID: String?, listener: MFRespListener<Any>?) {
        val apiUrl = ApiV2Url.getApiUrl(String.format("/orderapi/order/%s/refund", orderOID))
        val paramMap: MutableMap<String, Any?> = HashMap()
        paramMap["userOID"] = NMWAppManager.get().loginUserId
        // This extra field is all that separates the request from orderRefund, which uses the same
        // path.
        paramMap["type"] = "overdue"
        httpNet?.postMultipart(apiUrl, paramMap, listener)
    }

}

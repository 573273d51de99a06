/*
 * Builds the HTTP requests for ordinary orders: fulfillment and e-ticket access, reminders,
 * tracking, payment lookup, pre-order and creation, service fees, points and the default address.
 * Every method only composes a URL from ApiV2Url.getApiUrl and hands the caller's listener to
 * MFHttpNet. Bodies go through postJson, path or query values through get, and the user
 * confirmation alone through put. The order_fulfillment calls build a LinkedHashMap of non-null
 * strings and send null ids as empty strings, while the other body calls use a HashMap that keeps
 * null values. Three calls read the logged-in user id from NMWAppManager when they run. A null
 * httpNet skips the request and leaves the listener uncalled.
 */
package com.weltavan.niumowang.order.common.data.api

import com.weltavan.module.api.entity.ServiceFeeItemEn
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.utils.UrlStringUtils
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.api.AddressEn
import com.weltavan.niumowang.app.entity.api.OrderAvailablePointEn
import com.weltavan.niumowang.app.entity.api.OrderETicketEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.common.data.entity.EnsureOrderV2En
import com.weltavan.niumowang.order.common.data.entity.OrderDirectTransferCheckEn
import com.weltavan.niumowang.order.common.data.entity.OrderProcessItemEn
import com.weltavan.niumowang.order.common.data.entity.UpdateScrapeV3En
import com.weltavan.niumowang.order.entity.api.UrgeTicketsDescEn
import com.weltavan.niumowang.user.entity.api.PhotoCodeEn

object OrderApi {

    fun fulUpdateScrape(
        httpNet: MFHttpNet?,
        orderId: String?,
        msgCode: String?,
        listener: MFRespListener<UpdateScrapeV3En>?
    ) {
        // orderId and msgCode are always both in the body, with null becoming an empty string, and
        // the LinkedHashMap iterates in that insertion order.
        val apiURL = "/orderapi/buyer/order_fulfillment/v2/update_scrape"
        val params: MutableMap<String, String> = LinkedHashMap()
        params["orderId"] = orderId ?: ""
        params["msgCode"] = msgCode ?: ""
        httpNet?.postJson(ApiV2Url.getApiUrl(apiURL), params, listener)
    }

    /**
     * The old e-ticket pages' requests (checkin: ETicketModel, ETicketPresenter,
     * ETicketVerifyPresenter, ETicketFulfillmentPresenter). Their paths are in no file; these follow
     * the order_fulfillment paths above.
     */
    fun eTicketInfo(
        httpNet: MFHttpNet?,
        orderId: String?,
        msgCode: String?,
        listener: MFRespListener<OrderETicketEn>?
    ) {
        val apiURL = "/orderapi/buyer/order_fulfillment/v1/eticket_info"
        val params: MutableMap<String, String> = LinkedHashMap()
        params["orderId"] = orderId ?: ""
        // An empty code reads the tickets without the SMS check.
        params["msgCode"] = msgCode ?: ""
        httpNet?.postJson(ApiV2Url.getApiUrl(apiURL), params, listener)
    }

    /**
     * Sends the SMS code that unlocks an order's e-tickets to the buyer's phone; photoCode is the
     * picture code typed by the buyer, left out when empty.
     */
    fun sendETicketMsgCode(
        httpNet: MFHttpNet?,
        orderId: String?,
        photoCode: String?,
        listener: MFRespListener<Any>?
    ) {
        val apiURL = "/orderapi/buyer/order_fulfillment/v1/send_msg_code"
        val params: MutableMap<String, String> = LinkedHashMap()
        params["orderId"] = orderId ?: ""
        // A null or empty photoCode leaves the key out, whereas a null orderId is sent as an empty
        // string. The check also smart-casts photoCode to the non-null String the map needs.
        if (!photoCode.isNullOrEmpty()) {
            params["photoCode"] = photoCode
        }
        httpNet?.postJson(ApiV2Url.getApiUrl(apiURL), params, listener)
    }

    /**
     * The picture code asked for before the e-ticket SMS code is sent again.
     */
    fun eTicketPhotoCode(httpNet: MFHttpNet?, orderId: String?, listener: MFRespListener<PhotoCodeEn>?) {
        // The body carries only the order id, with null sent as an empty string, the same as in
        // renounceRefundRight below.
        val apiURL = "/orderapi/buyer/order_fulfillment/v1/photo_code"
        val params: MutableMap<String, String> = LinkedHashMap()
        params["orderId"] = orderId ?: ""
        httpNet?.postJson(ApiV2Url.getApiUrl(apiURL), params, listener)
    }

    /**
     * The buyer confirms the ticketing information (CONFIRM_TICKETING_INFORMATION) and gives up the
     * refund right of the order.
     */
    fun renounceRefundRight(httpNet: MFHttpNet?, orderId: String?, listener: MFRespListener<Any>?) {
        val apiURL = "/orderapi/buyer/order_fulfillment/v1/renounce_refund_right"
        val params: MutableMap<String, String> = LinkedHashMap()
        params["orderId"] = orderId ?: ""
        httpNet?.postJson(ApiV2Url.getApiUrl(apiURL), params, listener)
    }

    fun orderRemindDesc(
        httpNet: MFHttpNet?,
        orderOID: String?,
        listener: MFRespListener<ArrayList<UrgeTicketsDescEn>>?
    ) {
        val apiURL = "/orderapi/buyer/order_remind/v1/remind_desc"
        // From here on the body maps allow nulls, so a null order id is passed on as null instead
        // of an empty string; the parameter orderOID is still sent under the key orderId.
        val params: MutableMap<String, String?> = HashMap()
        params["orderId"] = orderOID
        httpNet?.postJson(ApiV2Url.getApiUrl(apiURL), params, listener)
    }

    //读取订单配送状态列表
    fun orderTrackList(
        httpNet: MFHttpNet?,
        orderOID: String?,
        listener: MFRespListener<ArrayList<OrderProcessItemEn>>?
    ) {
        val apiURL = "/orderapi/buyer/order_track/v2/list"
        val params: MutableMap<String, String?> = HashMap()
        params["orderId"] = orderOID
        httpNet?.postJson(ApiV2Url.getApiUrl(apiURL), params, listener)
    }

    /**
     * 通过 transactionId 获取 order 所有数据
     * @param httpNet
     * @param transactionId
     * @param listener
     */
    fun getDetailByTransactionId(
        httpNet: MFHttpNet?,
        transactionId: String?,
        listener: MFRespListener<OrderEn?>?
    ) {
        // The lookup key is transactionId rather than an order id, and the listener type allows a
        // null OrderEn.
        val apiURL = "/orderapi/buyer/order_payment/v1/get_detail_by_transaction_id"
        val params: MutableMap<String, String?> = HashMap()
        params["transactionId"] = transactionId
        httpNet?.postJson(ApiV2Url.getApiUrl(apiURL), params, listener)
    }

    fun directTransferPopup(
        httpNet: MFHttpNet?,
        orderId: String?,
        listener: MFRespListener<OrderDirectTransferCheckEn>?
    ) {
        val apiURL = "/orderapi/buyer/direct_transfer/v1/popup"
        val params: MutableMap<String, String?> = HashMap()
        params["orderId"] = orderId
        httpNet?.postJson(ApiV2Url.getApiUrl(apiURL), params, listener)
    }

    /**
     * Sends the same one-key body as directTransferPopup; only the path differs.
     */
    fun requestGuaranteeCancel(httpNet: MFHttpNet?, orderId: String?, listener: MFRespListener<Any>?) {
        val apiURL = "/orderapi/buyer/distance_guarantee/v1/cancel"
        val params: MutableMap<String, String?> = HashMap()
        params["orderId"] = orderId
        httpNet?.postJson(ApiV2Url.getApiUrl(apiURL), params, listener)
    }

    fun preorder(
        httpNet: MFHttpNet?,
        reqMap: Map<String, Any?>?,
        listener: MFRespListener<EnsureOrderV2En>?
    ) {
        // reqMap is posted as given; this method adds no keys and does no checks, so the caller
        // builds the whole pre-order body.
        val apiURL = "/orderapi/v2/preorder"
        httpNet?.postJson(ApiV2Url.getApiUrl(apiURL), reqMap, listener)
    }

    fun refreshPayment(httpNet: MFHttpNet?, transactionId: String?, listener: MFRespListener<Any>?) {
        // The transaction id goes into the path, and the request is a GET with no parameters, e.g.
        // T1 gives /orderapi/order/transaction/T1/payment.
        val apiURL = String.format("/orderapi/order/transaction/%s/payment", transactionId)
        httpNet?.get(ApiV2Url.getApiUrl(apiURL), listener)
    }

    fun loadingDefaultAddress(httpNet: MFHttpNet?, listener: MFRespListener<AddressEn>?) {
        // The user id comes from the login state at the time of the call, not from an argument.
        val apiURL = String.format("/userapi/client/%s/address/default", NMWAppManager.get().loginUserId)
        httpNet?.get(ApiV2Url.getApiUrl(apiURL), listener)
    }

    fun fetchOrderServiceFee(
        httpNet: MFHttpNet?,
        reqMap: Map<String, Any?>?,
        listener: MFRespListener<ArrayList<ServiceFeeItemEn>>?
    ) {
        val apiURL = "/orderapi/v1/order/service_fee"
        // preorder and createOrder post the same kind of map, but here every entry of reqMap is
        // combined with the URL by UrlStringUtils.wrapParams and sent as a GET.
        val url = UrlStringUtils.wrapParams(ApiV2Url.getApiUrl(apiURL), reqMap)
        httpNet?.get(url, listener)
    }

    /**
     * 读取可用积分值
     */
    fun fetchAwardPointAvailable(
        httpNet: MFHttpNet?,
        orderAmount: String?,
        discountAmount: String?,
        deliverFee: String?,
        listener: MFRespListener<OrderAvailablePointEn>?
    ) {
        // The path carries the logged-in user id, and the three amounts, kept as strings, go
        // through wrapParams into the GET URL.
        val apiURL = String.format("/userapi/pub/user/%s/awardPoint/avaliable", NMWAppManager.get().loginUserId)
        val params: MutableMap<String, String?> = HashMap()
        params["orderAmount"] = orderAmount
        params["discountAmount"] = discountAmount
        params["deliverFee"] = deliverFee
        val url = UrlStringUtils.wrapParams(ApiV2Url.getApiUrl(apiURL), params)
        httpNet?.get(url, listener)
    }

    fun createOrder(
        httpNet: MFHttpNet?,
        reqMap: Map<String, Any?>?,
        listener: MFRespListener<OrderEn>?,
    ) {
        val apiURL = "/orderapi/buyer/order/v4/create"
        // reqMap is posted unchanged as the whole creation body; nothing is added here.
        httpNet?.postJson(ApiV2Url.getApiUrl(apiURL), reqMap, listener)
    }

    fun getOrderWithItemV2(
        httpNet: MFHttpNet?,
        orderId: String?,
        listener: MFRespListener<OrderEn>?
    ) {
        // The order id goes into the path, and the request is a GET with no body.
        val apiURL = String.format("/orderapi/v1_2/orderWithItem/%s", orderId)
        httpNet?.get(ApiV2Url.getApiUrl(apiURL), listener)
    }

    fun getOrderUserConfirm(
        httpNet: MFHttpNet?,
        orderId: String?,
        listener: MFRespListener<OrderEn>?
    ) {
        // This is the only PUT here. The order id appears both in the path and in the body as
        // orderOID, next to the logged-in user id as userOID.
        val apiURL = String.format("/orderapi/order/%s/userConfirm", orderId)
        val reqMap: MutableMap<String, String?> = HashMap()
        reqMap["userOID"] = NMWAppManager.get().loginUserId
        reqMap["orderOID"] = orderId
        httpNet?.put(ApiV2Url.getApiUrl(apiURL), reqMap, listener)
    }


}

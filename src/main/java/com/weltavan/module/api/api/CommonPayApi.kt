/*
 * Wraps the buyer payment endpoints. Each call builds a URL with ApiV2Url.getApiUrl, packs
 * transaction and payment fields into a map, and posts or gets it through the supplied MFHttpNet,
 * with results delivered only to the listener. Nothing is stored between calls, and a null httpNet
 * means no request and no callback. Cashier lists come in preorder and regular variants, and two
 * lookups also take the payable amount. Two entry points submit to the same pay endpoint, one from
 * a request object and one from raw web values.
 */
package com.weltavan.module.api.api

import com.google.gson.JsonArray
import com.weltavan.module.api.apiconst.PaymentTypeEnum
import com.weltavan.module.api.entity.CommonPaymentEn
import com.weltavan.module.api.entity.PaymentDeltaInfo
import com.weltavan.module.api.entity.PaymentMarketInfo
import com.weltavan.module.api.entity.PaymentTypeEn
import com.weltavan.module.api.entity.PaymentTypeRecoveryEn
import com.weltavan.module.api.entityreq.PaymentPayReqEn
import com.weltavan.module.network.ApiV2Url
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.niumowang.app.NMWAppManager
import com.weltavan.niumowang.app.entity.api.RedPacketEn
import java.math.BigDecimal

object CommonPayApi {

    fun getPaymentMethodPreorder(
        httpNet: MFHttpNet?,
        transactionId: String?,
        listener: MFRespListener<ArrayList<PaymentTypeEn?>?>?
    ) {
        // Preorder variant of getPaymentMethod: the same single transactionId parameter on a
        // different v2 path.
        val apiUrl = ApiV2Url.getApiUrl("/payapi/buyer/payment/v2/preorder_cashiers")
        val paramMap: MutableMap<String, Any?> = HashMap()
        paramMap["transactionId"] = transactionId
        httpNet?.postJson(apiUrl, paramMap, listener)
    }

    fun getPaymentMarketInfo(
        httpNet: MFHttpNet?,
        transactionId: String?,
        amount: BigDecimal?,
        listener: MFRespListener<ArrayList<PaymentMarketInfo?>?>?
    ) {
        val apiUrl = ApiV2Url.getApiUrl("/payapi/buyer/payment/v1/get_marketing_info")
        val paramMap: MutableMap<String, Any?> = HashMap()
        paramMap["transactionId"] = transactionId
        // The BigDecimal is converted to Float before serialising, so it is sent at float
        // precision; a null amount is sent as null.
        paramMap["amount"] = amount?.toFloat()
        httpNet?.postJson(apiUrl, paramMap, listener)
    }

    fun getPaymentDeltaInfo(
        httpNet: MFHttpNet?,
        transactionId: String?,
        amount: BigDecimal?,
        listener: MFRespListener<PaymentDeltaInfo?>?
    ) {
        val apiUrl = ApiV2Url.getApiUrl("/payapi/buyer/payment/v1/get_pcredit_fenqi_items")
        val paramMap: MutableMap<String, Any?> = HashMap()
        paramMap["transactionId"] = transactionId
        // Handles the amount the same way as getPaymentMarketInfo.
        paramMap["amount"] = amount?.toFloat()
        httpNet?.postJson(apiUrl, paramMap, listener)
    }

    fun getPaymentMethod(
        httpNet: MFHttpNet?,
        transactionId: String?,
        listener: MFRespListener<ArrayList<PaymentTypeEn?>?>?
    ) {
        val apiUrl = ApiV2Url.getApiUrl("/payapi/buyer/payment/v2/cashiers")
        val paramMap: MutableMap<String, Any?> = HashMap()
        paramMap["transactionId"] = transactionId
        httpNet?.postJson(apiUrl, paramMap, listener)
    }

    fun getPaymentMethodRecovery(
        httpNet: MFHttpNet?,
        transactionId: String?,
        paymentProduct: String?,
        listener: MFRespListener<PaymentTypeRecoveryEn?>?
    ) {
        // Sends paymentProduct alongside transactionId, and the answer is a single
        // PaymentTypeRecoveryEn rather than a list.
        val apiUrl = ApiV2Url.getApiUrl("/payapi/buyer/payment_cashier/v1/exit_recovery")
        val paramMap: MutableMap<String, Any?> = HashMap()
        paramMap["transactionId"] = transactionId
        paramMap["paymentProduct"] = paymentProduct
        httpNet?.postJson(apiUrl, paramMap, listener)
    }


    fun doPayPayment(
        httpNet: MFHttpNet?,
        payReqEn: PaymentPayReqEn?,
        listener: MFRespListener<CommonPaymentEn?>?
    ) {
        val apiUrl = ApiV2Url.getApiUrl("/payapi/buyer/v2/payment/pay")
        // The request object builds the whole body; when payReqEn is null the map is null and
        // postJson receives null.
        val paramMap = payReqEn?.buildReqParam()
        httpNet?.postJson(apiUrl, paramMap, listener)
    }

    fun doPayPaymentForWeb(
        httpNet: MFHttpNet?,
        transactionIdJson: JsonArray?,
        paymentType: PaymentTypeEnum?,
        listener: MFRespListener<CommonPaymentEn?>?
    ) {
         // Same pay endpoint as doPayPayment, but the body is assembled here. App ID and version
         // come from NMWAppManager at call time, src is fixed to android, and the transaction IDs
         // pass through as a Gson JsonArray.
         val apiUrl = ApiV2Url.getApiUrl("/payapi/buyer/v2/payment/pay")
         val paramMap: MutableMap<String, Any?> = HashMap()
         paramMap["nmwAppID"] = NMWAppManager.get().getNMWAppID()
         paramMap["src"] = "android"
         paramMap["ver"] = NMWAppManager.get().versionName
         paramMap["transactionIds"] = transactionIdJson
         // The enum constant's name is the value sent, and a null paymentType sends null.
         paramMap["paymentProduct"] = paymentType?.name

        httpNet?.postJson(apiUrl, paramMap, listener)
    }




    /**
     * The share red packet an order earns once paid; an order without one answers with no data.
     */
    fun getOrderRedPacket(httpNet: MFHttpNet?, orderId: String?, listener: MFRespListener<RedPacketEn>?) {
        // A GET with the order ID as a path segment; a null orderId is formatted as the text null.
        val apiUrl = ApiV2Url.getApiUrl(String.format("/payapi/buyer/v1/orders/%s/red_packet", orderId))
        httpNet?.get(apiUrl, listener)
    }
}

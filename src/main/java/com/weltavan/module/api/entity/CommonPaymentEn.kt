/*
 * Carries a payment order and turns it into LibPay options: a non-empty paymentInfo string selects
 * Alipay, otherwise a present paymentInfoMap selects weixin. A separate helper builds an Alipay
 * scheme URL for one product code only.
 */
package com.weltavan.module.api.entity

import com.google.gson.JsonElement
import com.weltavan.android.libpay.LibPay
import java.io.Serializable
import org.json.JSONObject

data class CommonPaymentEn(
    val paymentInfo: String?,
    val paymentInfoMap: JsonElement? = null,
    val paymentProduct: String?,
    val paymentProductName: String?
) : Serializable {

    fun getAliPayJumpUrlWithCheck(): String? {
        // Only the CYL_A_APP product yields a URL, and paymentInfo is inserted without URL
        // encoding.
        return if ("CYL_A_APP" == paymentProduct) {
            "alipays://platformapi/startapp?saId=10000007&qrcode=${paymentInfo}"
        } else null
    }

    /**
     * 构建支付参数：有 paymentInfo 时走支付宝，否则有 paymentInfoMap 时走微信
     */
    fun buildPayOption(): LibPay.Options? {
        if (!paymentInfo.isNullOrEmpty()) {
            val options = LibPay.Options("Alipay")
            options.alipayData = paymentInfo
            return options
        } else if (paymentInfoMap != null) {
            val options = LibPay.Options("weixin")
            try {
                // The Gson element is re-encoded as text and parsed into an org.json object; if
                // parsing fails, the options are still returned without weixinData assigned.
                val jsonData = JSONObject(paymentInfoMap.toString())
                options.weixinData = jsonData
            } catch (e: Throwable) {
            }
            return options
        }
        // Reached when paymentInfo is null or empty and no map is present.
        return null
    }

}

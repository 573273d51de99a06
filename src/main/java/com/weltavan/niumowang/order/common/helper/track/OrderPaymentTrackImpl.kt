/*
 * Builds JSON property sets for payment-page analytics events and passes each to
 * MFTrackUtils.track under a fixed event name. Every public method wraps building and sending in
 * runCatching, so any exception is dropped and never reaches the caller. The first five events
 * combine a page marker, order fields from mergePaymentJson and the request's own
 * mergePaymentJson. The last four use the request's mergePaymentJsonV2 instead and add
 * payment-method, timing or result fields. The object keeps no state, so calls may come in any
 * order.
 */
package com.weltavan.niumowang.order.common.helper.track

import android.content.Context
import com.weltavan.module.Lux
import com.weltavan.module.api.entity.PaymentTypeEn
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.niumowang.app.entity.api.OrderEn
import org.json.JSONObject

/**
 * description: 订单支付相关埋点
 */
object OrderPaymentTrackImpl {

    /**
     * 显示订单支付页面
     * display_page fromPage:order_pay
     */
    fun displayPage(paymentRequestEn: PayRequestEn?, orderEn: OrderEn?) {
        // The Result of runCatching is discarded, so a failed event is simply not sent; the same
        // holds for every method below.
        runCatching {
            JSONObject().apply {
                // Only this event labels the page with "fromPage"; the click events use "page" or
                // "pitName".
                put("fromPage", "order_pay")
                mergePaymentJson(orderEn)
                // The request is merged after the order fields, so any key it writes with the same
                // name replaces the order's value, because JSONObject.put overwrites.
                paymentRequestEn?.mergePaymentJson(this)
            }.also { jsonObject ->
                MFTrackUtils.track("display_page", jsonObject)
            }
        }
    }

    /**
     * 支付页面点击返回
     * click_pay_back page:order_pay
     */
    fun clickPayBack(paymentRequestEn: PayRequestEn?, orderEn: OrderEn?) {
        runCatching {
            JSONObject().apply {
                put("page", "order_pay")
                mergePaymentJson(orderEn)
                paymentRequestEn?.mergePaymentJson(this)
            }.also { jsonObject ->
                MFTrackUtils.track("click_pay_back", jsonObject)
            }
        }
    }

    /**
     * 支付页面点击放弃支付
     * click_pay_abandon_cancel page:order_pay
     */
    fun clickPayRecoveryAbandon(paymentRequestEn: PayRequestEn?, orderEn: OrderEn?) {
        runCatching {
            JSONObject().apply {
                put("page", "order_pay")
                mergePaymentJson(orderEn)
                paymentRequestEn?.mergePaymentJson(this)
            }.also { jsonObject ->
                MFTrackUtils.track("click_pay_abandon_cancel", jsonObject)
            }
        }
    }

    /**
     * 支付页面点击继续支付
     * click_pay_abandon_continue page:order_pay
     */
    fun clickPayRecoveryContinue(paymentRequestEn: PayRequestEn?, orderEn: OrderEn?) {
        runCatching {
            JSONObject().apply {
                put("page", "order_pay")
                mergePaymentJson(orderEn)
                paymentRequestEn?.mergePaymentJson(this)
            }.also { jsonObject ->
                MFTrackUtils.track("click_pay_abandon_continue", jsonObject)
            }
        }
    }

    /**
     * 支付页面点击支付
     * click_pay_pay_action pitName:order_pay
     */
    fun clickPayPayAction(paymentRequestEn: PayRequestEn?, paymentType: PaymentTypeEn?, orderEn: OrderEn?) {
        runCatching {
            JSONObject().apply {
                put("pitName", "order_pay")
                mergePaymentJson(orderEn)
                paymentRequestEn?.mergePaymentJson(this)
                // Written after both merges, so this value wins over a same-named key from either
                // of them; a null type or displayName drops the key.
                put("paymentType", paymentType?.displayName)
            }.also { jsonObject ->
                MFTrackUtils.track("click_pay_pay_action", jsonObject)
            }
        }
    }

    /**
     * [click_pay_alert_cancel]
     */
    fun trackClickPayAlertCancel(payRequestEn: PayRequestEn?) {
        runCatching {
            JSONObject().apply {
                payRequestEn?.mergePaymentJsonV2(this)
            }.also { jsonObject ->
                MFTrackUtils.track("click_pay_alert_cancel", jsonObject)
            }
        }
    }

    /**
     * [click_pay_alert_pay]
     */
    fun trackClickPayAlertPay(payRequestEn: PayRequestEn?) {
        runCatching {
            JSONObject().apply {
                payRequestEn?.mergePaymentJsonV2(this)
            }.also { jsonObject ->
                MFTrackUtils.track("click_pay_alert_pay", jsonObject)
            }
        }
    }

    /**
     * [confirm_pay]
     */
    fun trackClickPay(
        paymentRequest: PayRequestEn?,
        methodEnum: PaymentTypeEn?,
        leftMillis: Long
    ) {
        runCatching {
            JSONObject().apply {
                // Negative remaining time is clamped to zero, e.g. -500 becomes 0 while 1200 stays
                // 1200.
                put("reserveTime", leftMillis.toDouble().coerceAtLeast(0.0).toLong())
                put("paymentMethod_name", methodEnum?.name)
                put("paymentMethod_displayName", methodEnum?.displayName)
                paymentRequest?.mergePaymentJsonV2(this)
            }.also { jsonObject ->
                MFTrackUtils.track("confirm_pay", jsonObject)
            }
        }
    }

    /**
     * [complete_pay]
     */
    fun trackPaymentResult(
        paymentRequest: PayRequestEn?,
        payMethodEnum: PaymentTypeEn?,
        result: Boolean?,
        error: String?
    ) {
        runCatching {
            JSONObject().apply {
                // A null request or price removes the key instead of storing null, since
                // org.json's put with a null value deletes the mapping.
                put("total", paymentRequest?.payPrice)
                put("paymentMethod_name", payMethodEnum?.name)
                put("paymentMethod_displayName", payMethodEnum?.displayName)
                paymentRequest?.mergePaymentJsonV2(this)
                // A null result leaves the key out rather than recording false.
                put("result", result)
                // Both null and an empty string omit "error", so the event carries the key only
                // with real text.
                if (!error.isNullOrEmpty()) {
                    put("error", error)
                }
            }.also { jsonObject ->
                MFTrackUtils.track("complete_pay", jsonObject)
            }
        }
    }

    private fun JSONObject.mergePaymentJson(orderEn: OrderEn?) {
        // Only the first order item feeds the show and ticket fields; a null or empty item list
        // leaves those three keys out.
        val orderItem = orderEn?.items?.getOrNull(0)
        this.put("showName", orderItem?.showName)
        this.put("showOID", orderItem?.showOID)
        this.put("ticketOID", orderItem?.ticketOID)
        this.put("orderOID", orderEn?.orderOID)
        this.put("orderNumber", orderEn?.orderNumber)
    }

    private fun defaultContext(): Context = Lux.appContext
}

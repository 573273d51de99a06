/*
 * Carries one payment request: where the payment was started, its transaction ids, whether it is
 * an agent order and a fallback order id, all fixed when a companion factory builds it. The order
 * detail is attached later through initPayDetail. Until then, orderId uses the fallback id,
 * payPrice reads 0.0f, and showName and qty are null. The two merge methods copy these derived
 * values into a JSONObject the caller supplies, and the V2 variant also adds show, session, ticket
 * and seat fields.
 */
package com.weltavan.module.route.info

import com.weltavan.module.api.apiconst.OrderStatusEnum
import com.weltavan.module.api.apiconst.PaymentFromEnum
import com.weltavan.module.utils.MFStringUtils
import com.weltavan.niumowang.app.entity.api.OrderEn
import org.json.JSONObject
import java.io.Serializable

/**
 * The constructor is private, so instances come only from the newInstance factories.
 */
class PayRequestEn private constructor(
    /**
     * 支付入口来自
     */
    val intentFrom: PaymentFromEnum,
    /**
     * 支付单子集合
     */
    val transactionIds: List<String>?,
    /**
     * 是否是抢单支付详情请求
     */
    private val orderType: OrderType?,
    /**
     * 没有获取到payDetailEn，使用orderId标识
     */
    private val fallbackOrderId: String?
) : Serializable {

    /**
     * 支付单详情，通过 initPayDetail 传入
     */
    private var payDetailEn: OrderEn? = null// 支付单

    /**
     * @return 是否是常规支付
     */
    val isOrderNormalType: Boolean
        get() = OrderType.TYPE_AGENT != orderType

    /**
     * @return 获取第一个transactionId
     */
    val transactionId: String?
        get() = transactionIds?.getOrNull(0)

    /**
     * 支付详情
     * @param orderEn 支付详情
     */
    fun initPayDetail(orderEn: OrderEn?) {
        // Keeps the given reference. orderId, payPrice, showName, qty and mergePaymentJsonV2 all
        // read it, so call this before using them; passing null puts them back to their defaults.
        this.payDetailEn = orderEn
    }

    /**
     * 获取 OrderId
     */
    val orderId: String?
        get() = payDetailEn?.orderOID ?: fallbackOrderId

    /**
     *  获取支付价格
     */
    val payPrice: Float
        get() {
            // When the order status code equals the compensating code, the additional offer is
            // charged instead of the total. For example, a compensating order with an additional
            // offer of 30 gives 30.0f, whatever its total is.
            if (payDetailEn != null &&
                payDetailEn?.orderStatus != null && payDetailEn?.orderStatus?.code == OrderStatusEnum.ORDER_STATUS_COMPENSATING.code
            ) {
                return payDetailEn?.getAdditionalOffer()?.toFloat() ?: 0.0f
            }
            // For any other status the total is used, for example 120.0f. With no detail attached,
            // the result is 0.0f.
            return payDetailEn?.total ?: 0.0f
        }

    /**
     * 获取价格
     */
    val formatPrice: Float
        get() = payPrice

    /**
     * 合并商品信息
     * @param jsonObject JsonObject
     */
    fun mergePaymentJson(jsonObject: JSONObject?) {
        // If jsonObject is null, every put here does nothing.
        jsonObject?.put("total", payPrice)
        jsonObject?.put("transactionOID", transactionId)
        // snapUp is true only for TYPE_AGENT. A null orderType counts as normal, so it gives
        // false.
        jsonObject?.put("snapUp", !isOrderNormalType)
    }

    /**
     * 合并商品信息 v2
     * @param jsonObject JsonObject
     */
    fun mergePaymentJsonV2(jsonObject: JSONObject?) {
        // Every value in this block is read from payDetailEn, so all of them are null when no
        // detail has been attached.
        jsonObject?.put("orderOID", payDetailEn?.orderOID)
        jsonObject?.put("orderNumber", payDetailEn?.orderNumber)
        jsonObject?.put("showOID", payDetailEn?.orderItemEn?.showOID)
        jsonObject?.put("showName", payDetailEn?.orderItemEn?.showName)
        jsonObject?.put("showTime", payDetailEn?.orderItemEn?.showTime)
        jsonObject?.put("showSessionOID", payDetailEn?.orderItemEn?.showSessionOID)
        jsonObject?.put("sessionName", payDetailEn?.orderItemEn?.sessionName)
        jsonObject?.put("originalPrice", payDetailEn?.originalPrice)
        jsonObject?.put("ticketOID", payDetailEn?.orderItemEn?.ticketOID)
        jsonObject?.put("seatPlanOID", payDetailEn?.orderItemEn?.seatPlanOID)
        jsonObject?.put("qty", payDetailEn?.qty)
        // The list goes through MFStringUtils.stringList2StringCommaNull before it is stored.
        jsonObject?.put("transactionIds", MFStringUtils.stringList2StringCommaNull(transactionIds))
        // These last three keys match mergePaymentJson, so V2 writes everything the first version
        // writes and more.
        jsonObject?.put("total", payPrice)
        jsonObject?.put("transactionOID", transactionId)
        jsonObject?.put("snapUp", !isOrderNormalType)
    }

    /**
     * @return 剧目名称
     */
    val showName: String?
        get() = payDetailEn?.orderItemEn?.showName

    /**
     * 获取 剧目数量
     */
    val qty: Int?
        get() = payDetailEn?.qty

    /**
     * Only TYPE_AGENT changes behaviour, through isOrderNormalType.
     */
    enum class OrderType {
        TYPE_NORMAL,
        TYPE_AGENT
    }

    override fun toString(): String {
        // Prints fallbackOrderId rather than the orderId getter, so it shows the creation-time id
        // even after a detail is attached.
        return "PayRequestEn: intentFrom = $intentFrom, orderId = $fallbackOrderId, orderType = $orderType"
    }

    companion object {

        fun newInstance(
            fromEnum: PaymentFromEnum,
            transactionIds: List<String>?,
            orderType: OrderType?,
            orderId: String?
        ): PayRequestEn {
            return newInstanceInner(fromEnum, transactionIds, orderType, orderId)
        }

        /**
         * Builds the request from an order, using its unpaid transaction ids, the normal type and
         * its OID as the fallback id. It does not call initPayDetail, so payPrice stays 0.0f until
         * the caller does.
         */
        fun newInstance(fromEnum: PaymentFromEnum, orderEn: OrderEn?): PayRequestEn {
            return newInstanceInner(
                fromEnum, orderEn?.unPaidTransactionIds,
                OrderType.TYPE_NORMAL, orderEn?.orderOID
            )
        }

        private fun newInstanceInner(
            fromEnum: PaymentFromEnum,
            transactionIds: List<String>?,
            orderType: OrderType?,
            orderId: String?
        ): PayRequestEn {
            return PayRequestEn(fromEnum, transactionIds, orderType, orderId)
        }
    }
}

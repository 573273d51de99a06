/*
 * Maps order status name keys to numeric codes and Chinese hints, and answers status questions by
 * comparing a server name with an entry's nameKey, ignoring case.
 */
package com.weltavan.module.api.apiconst

import kotlin.text.equals

enum class OrderStatusEnum(val code: Int, val nameKey: String, private val hint: String) {

    /**
     * Both unpaid entries share code 1 and their nameKeys differ only in letter case, so isSameKey
     * treats them as equal, and "UNPAID" matches both.
     */
    AGENT_ORDER_UNPAID(1, "unpaid", "待付款"),
    ORDER_STATUS_UNPAID(1, "Unpaid", "待支付"),
    ORDER_STATUS_CANCEL(2, "Canceled", "订单已取消"),
    ORDER_STATUS_PAYING(3, "Paying", "付款中"),
    ORDER_STATUS_PAID(4, "Paid", "订单提交成功"),
    ORDER_STATUS_DELIVERING(5, "Delivering", "已发货/等待上门自取/等待现场自取/已出票"),

    ORDER_STATUS_SUCCESS(6, "Succeeded", "交易成功"),

    ORDER_STATUS_FAILED(7, "Failed", "交易失败"),

    ORDER_STATUS_REFUNDING(8, "Refunding", "正在退款"),

    ORDER_STATUS_REFUNDED(9, "Refunded", "已取消（退票）"),

    ORDER_STATUS_COMPENSATING(12, "Compensating", "待补差价"),

    ORDER_STATUS_COMPENSATED(13, "Compensated", "已补款"),

    ORDER_STATUS_PARTIAL_REFUNDING(14, "Partial_Refunding", "待退差价"),

    ORDER_STATUS_PARTIAL_REFUNDED(15, "Partial_Refunded", "已部分退款"),

    ORDER_STATUS_MARCHING(18, "Matching", "待出票"),

    ORDER_STATUS_ACCEPTED(19, "Ticket_accepted", "待配送"),

    ORDER_STATUS_ALLOCATION(20, "Ticket_Allocating", "卖家已接单");

    /**
     * A null name gives false, since the key is never null; "paid" and "PAID" both match
     * ORDER_STATUS_PAID.
     */
    fun isSameKey(name: String?): Boolean {
        return name.equals(nameKey, true)
    }

    companion object {
        //当前是否为支付成功/卖家已接单
        fun isPaySuccess(name: String?): Boolean {
            // True for "Paid" or "Ticket_Allocating" in any case; for example, "Paying" gives
            // false.
            return ORDER_STATUS_PAID.isSameKey(name) || ORDER_STATUS_ALLOCATION.isSameKey(name)
        }
    }
}

/*
 * Maps operation codes and name keys to the order actions the app knows, and matches an incoming
 * OperationEn to one of them. Each constant's nameKey equals its constant name and every code is
 * distinct; a companion array lists the name keys of the four fulfilment-sheet operations.
 */
package com.weltavan.module.strata.operate

import com.weltavan.niumowang.app.entity.api.OperationEn

/**
 * code and nameKey are the two keys isSameCase compares; hint text repeats across entries, as
 * REFUND, OVERDUE_REFUND and AP_ORDER_APPLY share one.
 */
enum class OperateV2Enum(
    val code: Int,
    val nameKey: String,
    private val hint: String
) {
    /**
     * Codes are not contiguous: a code in a gap such as 2 to 6 matches no constant by code.
     */
    REFUND(1, "REFUND", "申请退款"),
    OVERDUE_REFUND(7, "OVERDUE_REFUND", "申请退款"),
    ORDER_REMIND(8, "ORDER_REMIND", "去催票"),
    CONFIRM_RECEIVED(10, "CONFIRM_RECEIVED", "确认收票"),
    COMMENT(12, "COMMENT", "评论获取积分"),
    CONTACT_SELLER(17, "CONTACT_SELLER", "联系商家"),
    SHOW_VENUE_ADDRESS(18, "SHOW_VENUE_ADDRESS",  "取票地点"),
    VENUE_SUPPORT(19, "VENUE_SUPPORT", "我要求助"),
    COMPLAIN(20, "COMPLAIN", "投诉"),
    CONTACT_CUSTOMER_SERVICE(21, "CONTACT_CUSTOMER_SERVICE", "联系客服"),
    CANCEL_ORDER(33, "CANCEL_ORDER", "取消订单"),
    NOW_PAYMENT(34, "NOW_PAYMENT", "立即支付"),
    COMPENSATING(35, "COMPENSATING", "去补款"),
    TICKET_CODE(37, "TICKET_CODE", "取票码"),
    AUDIENCES_SUPPLEMENT(38, "AUDIENCES_SUPPLEMENT", "实名信息补录"),
    ADDRESS_SUPPLEMENT(39, "ADDRESS_SUPPLEMENT", "收货地址补录"),
    ADDRESS_UPDATE(40, "ADDRESS_UPDATE", "收货地址修改"),
    USER_TRANSFER(42, "USER_TRANSFER","我要转票"),
    SHOW_ADDRESS(43, "SHOW_ADDRESS", "演出地点"),
    VENUE_COMMENT(44, "VENUE_COMMENT", "去评论"),
    AP_ORDER_APPLY(45, "AP_ORDER_APPLY", "申请退款"),
    EXPRESS(54, "EXPRESS", "查看物流"),
    DELETE_ORDER(55, "DELETE_ORDER", "删除订单"),
    STOCK_TICKET_CODE(56, "STOCK_TICKET_CODE", "出票凭证"),
    AP_ORDER_VIEW(58, "AP_ORDER_VIEW", "售后查看"),
    VIEW_INVOICE(59, "VIEW_INVOICE", "查看发票"),
    /**
     * The e-ticket fulfilment operations (ETicketFulfillmentFragment, TicketScreenshotActivity).
     * Their codes are in no file: these take the next free numbers.
     */
    VIEW_EXCHANGE_CODE(60, "VIEW_EXCHANGE_CODE", "查看兑换码"),
    VIEW_ACCOUNT_PASSWORD(61, "VIEW_ACCOUNT_PASSWORD", "查看账号密码"),
    CONFIRM_TICKETING_INFORMATION(62, "CONFIRM_TICKETING_INFORMATION", "确认出票信息"),
    TO_BIND(63, "TO_BIND", "去绑定")
    ;

    companion object {
        /**
         * The e-ticket fulfilment sheets' operations: no order list or detail button handles them
         * (OperateSupportImpl keeps them off both).
         */
        val FULFILLMENT_SHEET_OPERATIONS: Array<String> = arrayOf(
            VIEW_EXCHANGE_CODE.nameKey, VIEW_ACCOUNT_PASSWORD.nameKey,
            CONFIRM_TICKETING_INFORMATION.nameKey, TO_BIND.nameKey
        )
    }

    /**
     * Either key suffices: a null operate gives false, and an OperationEn named REFUND with code 7
     * matches both REFUND, by name, and OVERDUE_REFUND, by code.
     */
    fun isSameCase(operate: OperationEn?): Boolean {
        if (operate == null) return false
        return nameKey == operate.name || code == operate.code
    }

}

/*
 * Keeps order flags in the "orderSp" preference store through BaseSPUtil, reached through one
 * instance created on first access. Help flags are stored per order under a prefix plus the order
 * id, while the grab-protocol agreement is a single global flag.
 */
package com.weltavan.niumowang.order.common.sp

import com.weltavan.module.manager.sp.BaseSPUtil

class OrderPreference private constructor() : BaseSPUtil("orderSp") {

    /**
     * 该订单是否提供过帮助
     *
     * @param orderId 订单Id
     * @return true, 提供过帮助
     */
    fun isOrderIdHelp(orderId: String?): Boolean {
        // String concatenation turns a null id into the text "null", so every null id reads and
        // writes the same entry; a missing value counts as false.
        return get(KEY_HELP_ORDER_ID + orderId, false) ?: false
    }

    /**
     * 设置该订单已提供帮助
     *
     * @param orderId 订单Id
     * @param value true,提供过帮助
     */
    fun setOrderIdHelp(orderId: String?, value: Boolean) {
        put(KEY_HELP_ORDER_ID + orderId, value)
    }

    /**
     * 是否已同意抢票预定协议
     */
    var isGrabProtocolAgree: Boolean
        get() = get(KEY_GRAB_PROTOCOL_AGREE, false) ?: false
        set(value) = put(KEY_GRAB_PROTOCOL_AGREE, value)

    companion object {
        private const val KEY_HELP_ORDER_ID = "helpOrderId_"
        private const val KEY_GRAB_PROTOCOL_AGREE = "grabProtocolAgree"

        @JvmStatic
        val instance: OrderPreference
            get() = SingletonHolder.instance
    }

    private object SingletonHolder {
        val instance: OrderPreference = OrderPreference()
    }
}

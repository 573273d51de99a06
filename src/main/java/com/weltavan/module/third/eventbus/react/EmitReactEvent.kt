/*
 * Defines a named event with optional JSON, plus a helper that posts an order-refresh event on the
 * default EventBus.
 */
package com.weltavan.module.third.eventbus.react

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * ReactEvent，通知原生属性变化时，调用即可
 */
class EmitReactEvent(val eventName: String, val jsonObject: JSONObject?) {
    companion object {
        //订单状态变化
        private const val EventOrderDetailRefresh = "event_order_detail_refresh"

        fun postOrderDetailRefresh(orderId: String?) {
            val jo = JSONObject()
            // A null orderId leaves "orderId" out, because put with null removes the key.
            jo.put("orderId", orderId)

            val reactEvent = EmitReactEvent(EventOrderDetailRefresh, jo)
            EventBus.getDefault().post(reactEvent)
        }
    }
}

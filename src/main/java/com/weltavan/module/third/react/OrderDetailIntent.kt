/*
 * Opens React Native screens through the router's "app_react" route. Each launcher passes a module
 * taken from a screen tracking enum entry, along with a "properties" Bundle that holds the
 * arguments and the screen name from that same entry. Every launcher builds its Bundle first and
 * then routes in a single chain, so the Bundle keys are what the target screen receives.
 */
package com.weltavan.module.third.react

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.chenenyu.router.Router
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum

object OrderDetailIntent {

    const val ORDER_DETAIL_ROUTE_URL = "order_detail"

    fun launchOrderDetail(context: Context?, orderId: String?, backToList: Boolean?) {
        val properties = Bundle().apply {
            putString("orderId", orderId)
            // backToList is written only when it is non-null, so a null leaves the key absent
            // instead of false.
            backToList?.let { putBoolean("backToList", it) }
            putString("screenName", MTLScreenTrackEnum.ORDER_DETAIL.screenName)
        }
        Router.build("app_react")
                .with("module", MTLScreenTrackEnum.ORDER_DETAIL.screenUrl)
                .with("properties", properties)
                .go(context)
    }

    fun launchServiceEvaluate(context: Context?, imGroupId: String?) {
        val properties = Bundle().apply {
            putString("imGroupId", imGroupId)
            putString("screenName", MTLScreenTrackEnum.RN_SERVICE_EVALUATE.screenName)
        }
        Router.build("app_react")
                .with("module", MTLScreenTrackEnum.RN_SERVICE_EVALUATE.screenUrl)
                .with("properties", properties)
                .go(context)
    }

    fun launchOrderDetailWithClearTop(context: Context?, orderId: String?, fromBuy: Boolean) {
        val properties = Bundle().apply {
            putString("orderId", orderId)
            // Unlike launchOrderDetail, backToList is always false here, and showCashier mirrors
            // fromBuy.
            putBoolean("backToList", false)
            putBoolean("showCashier", fromBuy)
            putString("screenName", MTLScreenTrackEnum.ORDER_DETAIL.screenName)
        }
        Router.build("app_react")
                .with("module", MTLScreenTrackEnum.ORDER_DETAIL.screenUrl)
                .with("properties", properties)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .go(context)
    }

    /**
     * 抢票订单详情: the RN snapup_order_detail screen, with the order under "order" as the
     * snapup_order_detail app link passes it.
     */
    fun toGrabTicketOrderDetail(context: Context?, orderId: String?) {
        // The same id is stored under both orderId and orderOID.
        val order = Bundle().apply {
            putString("orderId", orderId)
            putString("orderOID", orderId)
        }
        val properties = Bundle().apply {
            putBundle("order", order)
            putString("screenName", MTLScreenTrackEnum.MY_GRAP_TICKET_ORDER_DETAIL.screenName)
        }
        Router.build("app_react")
                .with("module", MTLScreenTrackEnum.MY_GRAP_TICKET_ORDER_DETAIL.screenUrl)
                .with("properties", properties)
                .go(context)
    }
}

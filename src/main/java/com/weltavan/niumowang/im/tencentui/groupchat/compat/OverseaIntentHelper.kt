/*
 * Routes two group-chat actions, opening order details and opening service evaluation, to either
 * an in-app web page or native screens. Each method checks isFromOverSea. When it is true, the
 * method builds the "home_web_oversea" route with a URL from the GroupOrder under "data:url".
 * Otherwise it calls OrderDetailIntent.
 */
package com.weltavan.niumowang.im.tencentui.groupchat.compat

import android.content.Context
import com.chenenyu.router.Router
import com.weltavan.module.third.react.OrderDetailIntent
import com.weltavan.niumowang.im.common.api.entity.GroupOrder

object OverseaIntentHelper {

    fun handleJump2OrderDetail(context: Context?, groupOrder: GroupOrder?, isFromOverSea: Boolean) {
        if (isFromOverSea) {
            Router.build("home_web_oversea").with("data:url", groupOrder?.orderDetailUrl).go(context)
        } else {
            OrderDetailIntent.launchOrderDetail(context, groupOrder?.orderInfo?.orderId, false)
        }
    }

    fun handleJump2ServiceEvaluate(
        context: Context?,
        groupOrder: GroupOrder?,
        isFromOverSea: Boolean
    ) {
        if (isFromOverSea) {
            Router.build("home_web_oversea").with("data:url", groupOrder?.imEvaluationUrl)
                .go(context)
        } else {
            // Unlike the order-detail branch, the native evaluation screen is keyed by the group's
            // id rather than the order id.
            OrderDetailIntent.launchServiceEvaluate(context, groupOrder?.groupId)
        }
    }
}

/*
 * Opens the screen a message points to, choosing the route by the message's behaviorType and
 * passing behaviorTarget as the id or url; it returns quietly when the context or the message is
 * null.
 */
package com.weltavan.niumowang.message.common.util

import android.content.Context
import com.chenenyu.router.Router
import com.weltavan.module.third.react.OrderDetailIntent
import com.weltavan.niumowang.app.entity.api.MessageEn
import com.weltavan.niumowang.message.common.EntityConstants

object MessageIntentHelper {

    fun openView(context: Context?, messageEn: MessageEn?) {
        context ?: return
        messageEn ?: return
        // Discount and search types open nothing, and since the when has no else branch, an
        // unknown code is ignored as well.
        when (messageEn.behaviorType) {
            EntityConstants.BEHAVIOR_TYPE_SHOW.code -> {//演出详情
                // Sets the show-entrance tracking property before navigating, so tracking that
                // follows records the message screen as the show entrance.
                MessageTrackerHelper.registerShowEntranceProperties(context)
                Router.build("show_detail").with("showOID", messageEn.behaviorTarget).go(context)
            }
            EntityConstants.BEHAVIOR_TYPE_ORDER.code -> {//订单详情页
                OrderDetailIntent.launchOrderDetail(context, messageEn.behaviorTarget, false)
            }
            EntityConstants.BEHAVIOR_TYPE_ACTIVITY.code -> {//H5页
                Router.build("home_web").with("data:url",messageEn.behaviorTarget).go(context)
            }
            EntityConstants.BEHAVIOR_TYPE_DISCOUNT.code, EntityConstants.BEHAVIOR_TYPE_SEARCH.code -> {
                // 不跳转
            }
            EntityConstants.BEHAVIOR_TYPE_COUPON.code -> {
                Router.build("coupon_list").go(context)
            }
            EntityConstants.BEHAVIOR_TYPE_TRANSORDER_DETAIL.code -> {
                // 转让详情
                Router.build("transfer_order_detail").with("transfer:orderOid", messageEn.behaviorTarget).go(context)
            }
        }

    }
}

/*
 * Opens the comment detail page through the app_react route for an order in the list that has
 * already been commented. The detail entry point only resolves the context and returns. The Bundle
 * carries the order id, an isCommenter flag and the screen name, while the route's module comes
 * from the screen URL of the same track enum.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.os.Bundle
import android.view.View
import com.chenenyu.router.Router
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum

class OperateCode44Impl : OperateImplCallback() {
    override fun doOrderDetailClick(
        clickView: View?,
        operationEn: OperationEn,
        ovc: OperateV2Case,
        orderEn: OrderEn?
    ) {

        val context = clickView?.context ?: return
    }

    override fun doOrderListClick(
        clickView: View?,
        operationEn: OperationEn,
        ovc: OperateV2Case,
        orderEn: OrderEn?
    ) {
        val context = clickView?.context ?: return
        // isCommented is nullable and null counts as not commented, so only an explicit true goes
        // on.
        if (orderEn == null || orderEn.isCommented != true) {
            return
        }

        var properties = Bundle().apply {
            putString("orderOID", orderEn.orderOID)
            putBoolean("isCommenter", true)
            val mtlste = MTLScreenTrackEnum.SHOW_COMMENT_DETAIL
            putString("screenName", mtlste.getScreenName())

        }

        val mtlste = MTLScreenTrackEnum.SHOW_COMMENT_DETAIL
        Router.build("app_react")
            .with("module", mtlste.getScreenUrl())
            .with("properties", properties)
            .go(context)

    }
}

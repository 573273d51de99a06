/*
 * Sends the user from the order list or order detail screen to the "recentlyOrderInfoAdapter"
 * route with the order attached. After that it records a pick-ticket click tagged with a label
 * naming the source screen.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.view.View

import com.chenenyu.router.Router
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.helper.OrderTrackHelper

class OperateCode37Impl : OperateImplCallback() {
    override fun doOrderListClick(
        clickView: View?,
        operationEn: OperationEn,
        ovc: OperateV2Case,
        orderEn: OrderEn?
    ) {
        val context = clickView?.context
        // Navigation starts before tracking, and the label string passed below is the only
        // difference from doOrderDetailClick.
        doClickInner(clickView, orderEn, operationEn, ovc)
        OrderTrackHelper.trackClickOrderPickTicket(context, orderEn, "订单列表")
    }

    override fun doOrderDetailClick(
        clickView: View?,
        operationEn: OperationEn,
        ovc: OperateV2Case,
        orderEn: OrderEn?
    ) {
        val context = clickView?.context
        doClickInner(clickView, orderEn, operationEn, ovc)
        OrderTrackHelper.trackClickOrderPickTicket(context, orderEn, "订单详情")
    }


    private fun doClickInner(clickView: View?, orderEn: OrderEn?, operationEn: OperationEn, ovc: OperateV2Case){
        val context = clickView?.context
        // orderEntryType is fixed at 6 for both screens, and the operationEn and ovc parameters
        // are accepted but not used.
        Router.build("recentlyOrderInfoAdapter")
            .with("orderEntryType", 6)
            .with("order", orderEn)
            .go(context)
    }
}

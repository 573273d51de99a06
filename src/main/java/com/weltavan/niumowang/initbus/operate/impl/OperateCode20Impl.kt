/*
 * Opens the complaint route for an order, passing its orderOID, from both the order list and the
 * order detail. It then records a complaint-click event labelled with the source page. Both entry
 * points return early when there is no view, so then neither navigation nor tracking happens.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.view.View
import com.chenenyu.router.Router
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.helper.OrderTrackHelper

class OperateCode20Impl : OperateImplCallback() {

    override fun doOrderListClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        // Returning here also skips tracking, so an event is recorded only when navigation was
        // attempted.
        val context = clickView?.context ?: return
        doClickInner(clickView, orderEn, operationEn, ovc)
        OrderTrackHelper.trackClickOrderComplaint(context, orderEn, "订单列表")
    }

    override fun doOrderDetailClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        val context = clickView?.context ?: return
        doClickInner(clickView, orderEn, operationEn, ovc)
        OrderTrackHelper.trackClickOrderComplaint(context, orderEn, "订单详情")
    }

    private fun doClickInner(clickView: View?, orderEn: OrderEn?, operationEn: OperationEn, ovc: OperateV2Case) {
        // Repeats the caller's check because this method takes a nullable view.
        val context = clickView?.context ?: return
        // A null order still navigates, with a null orderId extra.
        Router.build("complaint").with("orderId", orderEn?.orderOID)
            .go(context)
    }
}

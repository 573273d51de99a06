/*
 * Handles a pick-address action from both the order list and the order detail. Each click opens
 * the venue-map route with a pick-ticket marker built from the order. It then records a tracking
 * event labelled with the page the click came from.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.view.View
import com.chenenyu.router.Router
import com.weltavan.module.route.info.MapV2Info
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.helper.OrderTrackHelper

class OperateCode18Impl : OperateImplCallback() {

    override fun doOrderListClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        doClickInner(clickView, orderEn, operationEn, ovc)
        // Tracking follows navigation and gets the context and order as they are, possibly null.
        OrderTrackHelper.trackClickOrderPickAddress(clickView?.context, orderEn, "订单列表")
    }

    override fun doOrderDetailClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        doClickInner(clickView, orderEn, operationEn, ovc)
        OrderTrackHelper.trackClickOrderPickAddress(clickView?.context, orderEn, "订单详情")
    }

    private fun doClickInner(clickView: View?, orderEn: OrderEn?, operationEn: OperationEn, ovc: OperateV2Case) {
        val context = clickView?.context
        // No null check happens here. A null view gives a null context, and both it and a null
        // order are passed on unchanged.
        Router.build("show_venue_map").with("map_v2_info", MapV2Info.getMapMarkerWithPickTicket(orderEn)).go(context)
    }
}

/*
 * Opens the venue map screen for an order from either the order list or the order detail, building
 * the map marker from the order's item. It then records a pick-address click with a label naming
 * the screen the click came from. Both entry points return early when the view has no context, so
 * neither navigation nor tracking happens then.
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

class OperateCode43Impl : OperateImplCallback() {

    override fun doOrderListClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        val context = clickView?.context?:return
        doClickInner(clickView, orderEn, operationEn, ovc);
        OrderTrackHelper.trackClickOrderPickAddress(context,orderEn,"订单列表")
    }

    override fun doOrderDetailClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        val context = clickView?.context?:return
        doClickInner(clickView, orderEn, operationEn, ovc);
        OrderTrackHelper.trackClickOrderPickAddress(context,orderEn,"订单详情")
    }

    private fun doClickInner(clickView: View?, orderEn: OrderEn?, operationEn: OperationEn?, ovc: OperateV2Case?) {
        // Checked again here so the helper stands on its own, even though both callers already
        // return when the context is null.
        val context = clickView?.context?:return
        Router.build("show_venue_map")
            .with("map_v2_info", MapV2Info.getMapMarkerWithVenue(orderEn?.orderItemEn))
            .go(context)
    }
}

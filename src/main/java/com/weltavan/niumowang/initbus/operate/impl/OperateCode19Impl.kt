/*
 * Opens the order-help route for an order from either the list or the detail page. It then records
 * a help-click event labelled with the source page. Both entry points share doClickInner and
 * differ only in that label.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.view.View
import com.chenenyu.router.Router
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.helper.OrderTrackHelper

class OperateCode19Impl : OperateImplCallback() {

    override fun doOrderListClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        // May be null; neither navigation nor tracking is skipped when it is.
        val context = clickView?.context
        doClickInner(clickView, orderEn, operationEn, ovc)
        OrderTrackHelper.trackOrderHelpClick(context, orderEn, "订单列表")
    }

    override fun doOrderDetailClick(clickView: View?, operationEn: OperationEn, ovc: OperateV2Case, orderEn: OrderEn?) {
        val context = clickView?.context
        doClickInner(clickView, orderEn, operationEn, ovc)
        OrderTrackHelper.trackOrderHelpClick(context, orderEn, "订单详情")
    }

    private fun doClickInner(clickView: View?, orderEn: OrderEn?, operationEn: OperationEn, ovc: OperateV2Case) {
        val context = clickView?.context

        // orderEntryType is fixed at 2 for both entry points, so this extra does not tell list
        // from detail; only the tracking label does.
        Router.build("recentlyOrderInfoAdapter")
            .with("order", orderEn)
            .with("orderEntryType", 2)
            .go(context)
    }
}

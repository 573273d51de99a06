/*
 * Opens the React-hosted invoice detail page for an order. List and detail clicks share
 * doClickInner, which takes its context from the clicked view.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.os.Bundle
import android.view.View
import com.chenenyu.router.Router
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn

/**
 * 发票详情
 */
class OperateCode59Impl : OperateImplCallback() {
    override fun doOrderListClick(
        clickView: View?,
        operationEn: OperationEn,
        ovc: OperateV2Case,
        orderEn: OrderEn?
    ) {
        doClickInner(clickView, orderEn, operationEn, ovc)
    }

    override fun doOrderDetailClick(
        clickView: View?,
        operationEn: OperationEn,
        ovc: OperateV2Case,
        orderEn: OrderEn?
    ) {
        doClickInner(clickView, orderEn, operationEn, ovc)
    }

    private fun doClickInner(clickView: View?, orderEn: OrderEn?, operationEn: OperationEn?, ovc: OperateV2Case?) {
        val context = clickView?.context
        // Silently does nothing without a view context, order or operation; apart from this check,
        // operationEn and ovc are unused.
        if (context != null && orderEn != null && operationEn != null) {
            val bundle = Bundle()
            // The order id is the only value sent, so a null orderOID is stored as null.
            bundle.putString("orderId", orderEn.orderOID)
            // The app_react route with module invoice_detail selects the page, and the bundle
            // travels under properties.
            Router.build("app_react")
                .with("module", "invoice_detail")
                .with("properties", bundle).go(context)
        }
    }
}

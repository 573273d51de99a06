/*
 * Opens the refund flow for an order. List and detail clicks both go through doClickInner, which
 * uses the clicked view's context.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.view.View
import com.weltavan.module.route.react.MF2ReactUtil
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn

/**
 * 退款
 */
class OperateCode58Impl : OperateImplCallback() {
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
        // Does nothing when there is no view (and so no context) or no order; ovc is not used.
        if (context != null && orderEn != null && operationEn != null) {
            // Navigation is delegated to MF2ReactUtil.toOrderRefund with the fixed flags false and
            // true.
            MF2ReactUtil.toOrderRefund(context, orderEn, false, true)
        }
    }
}

/*
 * Opens the payment dialog for an order from either the order list or the order detail screen. The
 * two overrides differ only in the PaymentFromEnum source passed to PayRequestEn.newInstance and
 * in which tracking call follows.
 */
package com.weltavan.niumowang.initbus.operate.impl

import android.view.View

import com.weltavan.module.MFModuleManager
import com.weltavan.module.api.apiconst.PaymentFromEnum
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.strata.operate.OperateImplCallback
import com.weltavan.module.strata.operate.OperateV2Case
import com.weltavan.niumowang.app.entity.api.OperationEn
import com.weltavan.niumowang.app.entity.api.OrderEn
import com.weltavan.niumowang.order.helper.OrderTrackHelper

class OperateCode34Impl : OperateImplCallback() {
    /**
     * 支付
     */
    override fun doOrderListClick(
        clickView: View?,
        operationEn: OperationEn,
        ovc: OperateV2Case,
        orderEn: OrderEn?
    ) {
        // There is no early return, so a null context and a null orderEn are passed on unchanged
        // to both calls below.
        val context = clickView?.context
        val enter: PayRequestEn? = PayRequestEn.newInstance(
            PaymentFromEnum.ORDER_LIST,
            orderEn
        )
        MFModuleManager.showPaymentDialog(context, enter)
        // The tracking call runs right after the dialog is requested and before any payment result
        // exists.
        OrderTrackHelper.trackClickOrderPayOrder(context, orderEn)
    }

    /**
     * 支付
     */
    override fun doOrderDetailClick(
        clickView: View?,
        operationEn: OperationEn,
        ovc: OperateV2Case,
        orderEn: OrderEn?
    ) {
        val context = clickView?.context
        val enter: PayRequestEn? = PayRequestEn.newInstance(
            PaymentFromEnum.ORDER_DETAIL,
            orderEn
        )
        MFModuleManager.showPaymentDialog(context, enter)
        OrderTrackHelper.trackClickOrderDetailPayOrder(context, orderEn)
    }
}

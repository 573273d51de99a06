/*
 * Routes the pay result for a third grab-ticket case. On both success and cancel it only dismisses
 * the host dialog and never finishes the activity. Success opens the order-success page after a
 * delay, and cancel opens the grab-ticket order detail.
 */
package com.weltavan.niumowang.order.orderpay.payresult

import com.weltavan.module.Lux
import com.weltavan.module.ktx.delayOnUiThread
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.route.react.MF2ReactUtil
import com.weltavan.module.third.react.OrderDetailIntent

internal class PayUICaseGrabList : AbsPayUICase() {
    override fun handlePaySuccess(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        delayOnUiThread(100) {
            MF2ReactUtil.gotoOrderSuccess(Lux.appContext, payRequest?.orderId)
            // Dismissal runs inside the delayed block, after the success page is started.
            hostCallback?.dismissAllowingStateLoss()
        }
    }

    override fun handlePayCancel(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        OrderDetailIntent.toGrabTicketOrderDetail(hostCallback?.getActivity(), payRequest?.orderId)
        hostCallback?.dismissAllowingStateLoss()
    }
}

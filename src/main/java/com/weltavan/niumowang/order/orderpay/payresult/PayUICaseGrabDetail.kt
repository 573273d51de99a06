/*
 * Routes the pay result for another grab-ticket case. Success matches the create case: a delayed
 * jump to the order-success page, then the host activity is finished. Cancel opens the grab-ticket
 * order detail and only dismisses the host dialog.
 */
package com.weltavan.niumowang.order.orderpay.payresult

import com.weltavan.module.Lux
import com.weltavan.module.ktx.delayOnUiThread
import com.weltavan.module.route.info.PayRequestEn
import com.weltavan.module.route.react.MF2ReactUtil
import com.weltavan.module.third.react.OrderDetailIntent

internal class PayUICaseGrabDetail : AbsPayUICase() {
    override fun handlePaySuccess(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        delayOnUiThread(100) {
            MF2ReactUtil.gotoOrderSuccess(Lux.appContext, payRequest?.orderId)
            hostCallback?.getActivity()?.finish()
        }
    }

    override fun handlePayCancel(hostCallback: IPayResultHostCallback?, payRequest: PayRequestEn?) {
        OrderDetailIntent.toGrabTicketOrderDetail(hostCallback?.getActivity(), payRequest?.orderId)
        // Unlike the create case, cancel leaves the activity running and closes the host instead.
        hostCallback?.dismissAllowingStateLoss()
    }
}
